package click;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.Observer;

import com.lorvizo.lock.ui.dialog.ApplyPermissionDialog;
import com.lorvizo.lock.ui.dialog.DelayedStepTask;

import app.security.PermissionManager;

/**
 * Answers a confirm tap on the guide page opened before the settings (guide flag 3, used where
 * the vendor screen needs the explanation first): opens usage access (type 1) or draw-over-apps
 * (type 2) settings, then DelayedStepTask starts host's polling for the grant.
 */
public class PageClickObserver implements Observer<Integer> {

    public final ApplyPermissionDialog host;

    public PageClickObserver(ApplyPermissionDialog host) {
        this.host = host;
    }

    @Override
    public void onChanged(Integer type) {
        if (type == null || (type != 1 && type != 2) || !host.isShowing()) {
            return;
        }
        Context context = host.getContext();
        Activity activity = host.getOwnerActivity();
        if (activity == null && context instanceof Activity) {
            activity = (Activity) context;
        }
        if (activity == null) {
            return;
        }
        if (type == 1) {
            PermissionManager.getInstance().showUsageAccessGuide(activity);
        } else {
            PermissionManager.getInstance().showOverlayGuide(activity);
        }
        host.handler.post(new DelayedStepTask(this, type));
    }
}
