package settinglisteners;

import android.view.View;

import com.lorvizo.lock.ui.setting.adapter.SettingListAdapter;

import app.appinfo.SettingItem;

/**
 * The value area of a choice row (password type, relock time): reports the row, which opens
 * its popup.
 */
public class ValueClickListener implements View.OnClickListener {

    public final SettingListAdapter adapter;
    public final SettingItem item;
    public final int position;

    public ValueClickListener(SettingListAdapter adapter, SettingItem item, int position) {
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
