package settinglisteners;

import android.view.View;

import com.lorvizo.lock.ui.setting.adapter.SettingListAdapter;

import app.appinfo.SettingItem;

/**
 * The cover over the fingerprint row's unset switch: asks to turn fingerprint on (the row is
 * reported with checked set, as a switch tap would).
 */
public class InfoClickListener implements View.OnClickListener {

    public final SettingListAdapter adapter;
    public final SettingItem item;
    public final int position;

    public InfoClickListener(SettingListAdapter adapter, SettingItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        item.checked = true;
        if (adapter.listener != null) {
            adapter.listener.onItemClick(item, position);
        }
    }
}
