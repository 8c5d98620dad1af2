/*
 * Routes a dialog button press to the fingerprint settings helper: a positive press shows the
 * helper's tip popup guide with both flags false, and any other press dismisses the helper's
 * dialog.
 */
package app.lock;

import android.view.View;

import com.lorvizo.lock.global.helper.SetFingerprintHelper;

import app.dialog.DialogClickListener;

public class FingerprintDialogListener implements DialogClickListener {
    public final SetFingerprintHelper helper;

    public FingerprintDialogListener(SetFingerprintHelper helper) {
        this.helper = helper;
    }

    @Override
    public void dialogClick(View view, int buttonIndex, boolean isPositive) {
        SetFingerprintHelper settingsHelper = this.helper;
        if (isPositive) {
            settingsHelper.tipPopup.showGuide(false, false);
        } else {
            settingsHelper.dialog.dismiss();
        }
    }
}
