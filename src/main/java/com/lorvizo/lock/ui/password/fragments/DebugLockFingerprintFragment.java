/*
 * Fingerprint step of the lock flow: both buttons record the choice in the shared lock settings
 * and then move the flow on by posting an unlock event on the view model.
 */
package com.lorvizo.lock.ui.password.fragments;

import android.os.Bundle;
import android.view.View;

import app.lock.LockSettings;
import app.helper.AppHelper;

import com.lorvizo.lock.databinding.LockFragmentFingerprintBinding;

import lock.ui.BaseLockFragment;

public class DebugLockFingerprintFragment extends BaseLockFragment<LockFragmentFingerprintBinding> {

    /**
     * The stored preference is written only when the value differs from memory, but memory is
     * always set. The unlock event fires for both choices, so cancel and confirm both advance the
     * flow.
     */
    private void goNextStep(boolean enabled) {
        LockSettings settings = LockSettings.Holder.INSTANCE;
        if (settings.fingerprintEnabled != enabled) {
            AppHelper.putBoolean("enable_fingerprint", enabled);
        }
        settings.fingerprintEnabled = enabled;
        if (mViewModel != null) {
            mViewModel.postUnlockEvent(1);
        }
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
    }

    @Override
    public void initListener() {
        super.initListener();
        mViewBinding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goNextStep(false);
            }
        });
        mViewBinding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goNextStep(true);
            }
        });
    }
}
