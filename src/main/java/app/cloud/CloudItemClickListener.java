/*
 * Forwards a tap on a cloud list row to the adapter's click callback, passing the item and the row
 * position captured when the listener was created.
 */
package app.cloud;

import android.view.View;

import com.lorvizo.business.cloud.ui.adapter.JaldaVioAdapter;

import storage2.StorageInfo;

import kotlin.jvm.internal.Intrinsics;

public final class CloudItemClickListener implements View.OnClickListener {
    public final JaldaVioAdapter adapter;
    public final StorageInfo bean;
    public final int position;

    @Override
    public final void onClick(View view) {
        JaldaVioAdapter adapter = this.adapter;
        StorageInfo jaldaVioListBean = this.bean;
        int i = this.position;
        // Either check throws on a null field before the callback runs.
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(jaldaVioListBean, "$jaldaVioListBean");
        // The position is the one fixed at construction, so it can be stale if rows move before
        // the listener is rebuilt.
        adapter.clickCallback.onItemClick(jaldaVioListBean, i);
    }

    public CloudItemClickListener(JaldaVioAdapter adapter, StorageInfo jaldaVioListBean, int position) {
        this.adapter = adapter;
        this.bean = jaldaVioListBean;
        this.position = position;
    }
}
