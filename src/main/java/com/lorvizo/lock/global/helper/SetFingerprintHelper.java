/*
 * Drives turning on fingerprint unlock for an activity whose lifecycle it observes.
 * requestFingerprint lazily creates the checker. If isFingerprintDeviceTypeA passes, it either
 * reports success to the listener at once or shows a setup dialog and keeps it in dialog. When the
 * activity resumes with that dialog still showing, onResume re-checks and on success closes the
 * dialog, releases the guide and notifies the listener. onDestroy releases the guide and checker
 * and drops the activity and listener.
 */
package com.lorvizo.lock.global.helper;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.animation.FingerprintHelper;
import app.dialog3.DialogFactory;
import app.lock.FingerprintDialogListener;
import app.lock.FingerprintGuide;
import app.lock.LockSettings;

import com.lorvizo.bases.component.dialog.AppCommonDialog;
import com.lorvizo.lock.ui.setting.LockSettingActivity;

import fingerprint.FingerprintConfig;

import hider.toast.ToastUtils;

public  class SetFingerprintHelper implements DefaultLifecycleObserver {
    /**
     * Set only when requestFingerprint shows the setup dialog; onResume treats a showing dialog as
     * a pending setup.
     */
    public AppCommonDialog dialog;
    public Callback listener;
    public FingerprintGuide tipPopup;
    public FingerprintConfig fingerprintManager;
    public Activity activity;

    public SetFingerprintHelper(AppCompatActivity activity) {
        // Registering here ties onResume and onDestroy to this activity's lifecycle.
        activity.getLifecycle().addObserver(this);
        this.activity = activity;
    }



    /**
     * Returns true only when the setup dialog was shown; the immediate-success path and the
     * unsupported path both return false, so the result does not mean success. After onDestroy,
     * activity is null and this returns false at once.
     */
    public boolean requestFingerprint() {
        if (activity == null) {
            return false;
        }
        if (fingerprintManager == null) {
            fingerprintManager = FingerprintHelper.createFingerprintChecker(activity);
        }
        if (isFingerprintSupported()) {
            if (FingerprintHelper.isFingerprintDeviceTypeB(fingerprintManager)) {
                if (listener != null) {
                    listener.onSuccess();
                }
            } else {
                // Not ready yet: show the setup dialog and wait for the user to come back
                tipPopup = new FingerprintGuide(activity, fingerprintManager);
                final AppCommonDialog passwordDialog = DialogFactory.
                        createPasswordDialog(activity,
                                0,
                                new FingerprintDialogListener(this));
                dialog = passwordDialog;
                passwordDialog.show();
                return true;
            }
        } else {
            // The toast is shown only when a listener is set; with no listener the unsupported
            // case is silent.
            if (listener != null) {
                ToastUtils.showToast("不支持");
            }
        }
        return false;
    }

    /**
     * Does not create the checker itself; the other methods in this class create
     * fingerprintManager before calling it.
     */
    public boolean isFingerprintSupported() {
        return FingerprintHelper.isFingerprintDeviceTypeA(fingerprintManager);
    }

    public boolean isFingerprintUnlockEnabled() {
        if (fingerprintManager == null) {
            fingerprintManager = FingerprintHelper.createFingerprintChecker(activity);
        }
        // All three must hold. Because && stops at the first false, the settings flag is read only
        // when both device checks pass.
        return isFingerprintSupported()
                && FingerprintHelper.isFingerprintDeviceTypeB(fingerprintManager)
                && LockSettings.Holder.INSTANCE.fingerprintEnabled;
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if (tipPopup != null) {
            tipPopup.release();
        }
        if (fingerprintManager != null) {
            fingerprintManager.release();
        }
        // With activity cleared, later requestFingerprint calls return false at their first check,
        // and clearing listener stops any further success callbacks.
        activity = null;
        listener = null;
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        // Close the setup dialog once fingerprint became usable while the user was away
        if (dialog != null && this.dialog.isShowing()) {
            // fingerprintManager is already set here, because a dialog only exists after
            // requestFingerprint created the checker.
            if (FingerprintHelper.isFingerprintDeviceTypeB(fingerprintManager)) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (tipPopup != null) {
                    tipPopup.release();
                }
                if (listener != null) {
                    listener.onSuccess();
                }
            }
        }
    }

    /**
     * Told when fingerprint unlock became usable (set up now, or found set up on return).
     */
    public interface Callback {
        void onSuccess();
    }
}
