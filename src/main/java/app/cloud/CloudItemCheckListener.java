/*
 * Relays a checkbox toggle on a cloud list item to the adapter's click callback. It first stores
 * the new checked state on the item with setLoaded, then calls onItemClick with position -1 so the
 * callback sees the updated state.
 */
package app.cloud;

import android.widget.CompoundButton;

import com.lorvizo.business.cloud.ui.adapter.JaldaVioAdapter;

import storage2.StorageInfo;

import kotlin.jvm.internal.Intrinsics;

public final class CloudItemCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final StorageInfo bean;
    public final JaldaVioAdapter adapter;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        StorageInfo jaldaVioListBean = this.bean;
        JaldaVioAdapter adapter = this.adapter;
        // Both checks throw if the captured item or adapter is null, before the item is changed.
        Intrinsics.checkNotNullParameter(jaldaVioListBean, "$jaldaVioListBean");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        jaldaVioListBean.setLoaded(isChecked);
        // Position -1 sets this call apart from a row tap, which CloudItemClickListener reports
        // with the position it was built with.
        adapter.clickCallback.onItemClick(jaldaVioListBean, -1);
    }

    public CloudItemCheckListener(StorageInfo jaldaVioListBean, JaldaVioAdapter adapter) {
        this.bean = jaldaVioListBean;
        this.adapter = adapter;
    }
}
