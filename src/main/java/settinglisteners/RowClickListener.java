/*
 * Forwards a tap on a settings row to the adapter's listener, with the item and position given
 * when this listener was created. With no listener set, the tap is ignored.
 */
package settinglisteners;

import android.view.View;

import com.lorvizo.lock.ui.setting.adapter.SettingListAdapter;

import app.appinfo.SettingItem;

/**
 * A plain settings row (change password): reports the row as clicked.
 */
public class RowClickListener implements View.OnClickListener {

    public final SettingListAdapter adapter;
    public final SettingItem item;
    public final int position;

    public RowClickListener(SettingListAdapter adapter, SettingItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(item, position);
        }
    }
}
