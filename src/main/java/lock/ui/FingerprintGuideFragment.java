/*
 * Fingerprint opt-in screen. The cancel and confirm buttons both call setFingerprintEnabled, with
 * false and true respectively, and then log the choice. That method updates the shared
 * LockSettings, persists the flag and posts unlock event 1 to the shared view model.
 */
package lock.ui;

import android.os.Bundle;
import android.view.View;

import app.detail.GalleryUtils;
import app.helper.AppHelper;
import app.lock.LockSettings;

import com.lorvizo.lock.databinding.LockFragmentFingerprintBinding;

public class FingerprintGuideFragment extends BaseLockFragment<LockFragmentFingerprintBinding> {
    public boolean fingerprintEnabled;

    public static void setFingerprintEnabled(FingerprintGuideFragment fragment, boolean enabled) {
        LockSettings settings = LockSettings.Holder.INSTANCE;
        // The preference is written only when the value actually changes, while the in-memory flag
        // is set either way.
        if (settings.fingerprintEnabled != enabled) {
            AppHelper.putBoolean("enable_fingerprint", enabled);
        }
        settings.fingerprintEnabled = enabled;
        // mViewModel is null when the host is not a ViewModelStoreOwner; the setting is still
        // saved in that case.
        if (fragment.mViewModel != null) {
            fragment.mViewModel.postUnlockEvent(1);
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
            public void onClick(View view) {
                setFingerprintEnabled(FingerprintGuideFragment.this, false);
                GalleryUtils.logAction("fingerprint_set", "guide_fingerprint_skip");
            }
        });
        mViewBinding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setFingerprintEnabled(FingerprintGuideFragment.this, true);
                GalleryUtils.logAction("fingerprint_set", "guide_fingerprint_ok");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The show event is logged on resume only while this field is true.
        if (fingerprintEnabled) {
            GalleryUtils.logAction("fingerprint_set", "guide_fingerprint_show");
        }
    }
}
