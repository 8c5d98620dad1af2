package click;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.Observer;

import com.lorvizo.lock.ui.dialog.ApplyPermissionDialog;

import app.security.PermissionManager;

/**
 * Answers a confirm tap on the guide page opened before the settings (guide flag 3, used where
 * the vendor screen needs the explanation first): opens usage access (type 1) or draw-over-apps
 * (type 2) settings and starts the dialog's polling for the grant.
 */
public class PageClickObserver implements Observer<Integer> {

    public final ApplyPermissionDialog dialog;

    public PageClickObserver(ApplyPermissionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(Integer type) {
        if (type == null || !dialog.isShowing()) {
            return;
        }
        Context context = dialog.getContext();
        Activity activity = dialog.getOwnerActivity();
        if (activity == null && context instanceof Activity) {
            activity = (Activity) context;
        }
        if (activity == null) {
            return;
        }
        if (type == 1) {
            PermissionManager.getInstance().showUsageAccessGuide(activity);
            dialog.handler.sendEmptyMessageDelayed(ApplyPermissionDialog.MESSAGE_CHECK_USAGE, 1000L);
        } else if (type == 2) {
            PermissionManager.getInstance().showOverlayGuide(activity);
            dialog.handler.sendEmptyMessageDelayed(ApplyPermissionDialog.MESSAGE_CHECK_OVERLAY, 1000L);
        }
    }
}
