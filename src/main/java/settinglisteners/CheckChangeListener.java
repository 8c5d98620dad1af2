/*
 * Switch listener bound to one settings row's item and position. The new checked state is written
 * to the SettingItem before the adapter's listener is called, so that handler reads the updated
 * value.
 */
package settinglisteners;

import android.widget.CompoundButton;

import com.lorvizo.lock.ui.setting.adapter.SettingListAdapter;

import app.appinfo.SettingItem;

/**
 * A settings switch: stores the new state on the row and reports the row as clicked.
 */
public class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingListAdapter adapter;
    public final SettingItem item;
    public final int position;

    public CheckChangeListener(SettingListAdapter adapter, SettingItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Written even when no listener is set, so the row keeps the switch's state.
        item.checked = isChecked;
        if (adapter.listener != null) {
            adapter.listener.onItemClick(item, position);
        }
    }
}
