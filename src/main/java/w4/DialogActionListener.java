package w4;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import app.dialog.DialogClickListener;
import net.ixrino.NetworkUtils;

/**
 * Click listener of the cloud pages' dialogs, chosen by kind. Kind 7 is the "no network" dialog:
 * its confirm button opens the system network settings while the device is still offline.
 */
public final class DialogActionListener implements DialogClickListener {
    public final Object target;
    public final int kind;

    public DialogActionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void dialogClick(View view, int position, boolean checked) {
        if (kind == 7 && checked && target instanceof Activity) {
            Activity activity = (Activity) target;
            if (activity.isFinishing() || NetworkUtils.isNetworkConnected(activity)) {
                return;
            }
            try {
                activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
            } catch (Exception e) {
                // No settings screen to open on this device
            }
        }
    }
}
