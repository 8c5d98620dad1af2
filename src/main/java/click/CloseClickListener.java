/*
 * Holds the one dialog it was built for and closes it on every click it gets.
 */
package click;

import android.view.View;

import com.lorvizo.lock.ui.dialog.ApplyPermissionDialog;

/**
 * The permission dialog's close button: dismisses the dialog.
 */
public class CloseClickListener implements View.OnClickListener {

    public final ApplyPermissionDialog dialog;

    public CloseClickListener(ApplyPermissionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Which view was tapped is ignored.
        dialog.dismiss();
    }
}
