/*
 * Runs the screen that sets or resets the app's lock. The password type in the launching intent
 * decides which pages are built and stored by key: a fingerprint guide, a gesture pattern page and
 * a PIN page. Step-change events from the view model's live data drive the flow. One event key
 * swaps the visible page in the container, another moves the "n/total" step indicator, and a
 * finish key saves the outcome and closes the activity. The event handlers depend on the page map
 * and the fingerprint flag that initCreate fills.
 */
package com.lorvizo.lock.ui.password;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import app.base.activity.BaseViewModelActivity;
import app.animation.FingerprintHelper;
import app.common.StringUtils;
import fingerprint.FingerprintConfig;
import app.global.MainApplication;
import app.helper.AppHelper;
import app.lockstate.LockPasswordState;
import lock.ui.FingerprintGuideFragment;
import lock.ui.GesturePatternFragment;
import lock.ui.PinLockFragment;
import crash.CrashReporter;
import res.ResourceUtils;
import app.lock.LockSettings;
import hider.toast.ToastUtils;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.lock.databinding.LockActivityLockPwdNewBinding;
import com.lorvizo.lock.ui.password.vm.LockPasswordViewModel;

public class LockSetPasswordActivity extends BaseViewModelActivity<LockActivityLockPwdNewBinding, LockPasswordViewModel> {
    /**
     * Pages by key: 0 is the fingerprint guide, 1 the gesture pattern and 2 the PIN page; key 0 is
     * dropped once the pattern page is shown.
     */
    private final SparseArray<Fragment> mPages = new SparseArray<>(3);
    /**
     * Set only in create mode (type 0) and decides whether the indicator counts 3 steps or 2; it
     * is false for every reset type.
     */
    private boolean mIsSupportFingerprint;
    /**
     * Last step number written to the indicator, so that key-8 events can advance relative to it.
     */
    private int mSetPasswordStep = 0;
    /**
     * Created only in create mode, so it stays null for reset types; onDestroy releases it.
     */
    private FingerprintConfig mFingerprintIdentify;

    /**
     * Replace fragment.
     */
    private void changeFragments(int state) {
        // Only create mode shows the step indicator; reset types hide it in initCreate.
        boolean isCreateMode = (mViewModel.passwordType == 0);
        if (isCreateMode) {
            Fragment f = mPages.get(state);
            // The step is updated only the first time a page goes in. With fingerprint support,
            // the guide (state 0) is step 1 and any later page is step 2; without it, every page
            // is step 1.
            if (f != null && !f.isAdded()) {
                if (mIsSupportFingerprint && (state != 0)) {
                    setIndicateStep(2);
                } else {
                    setIndicateStep(1);
                }
            }
        }
        // The pattern page hides the PIN page behind it. With fingerprint support it replaces the
        // container's contents, which also clears the guide, instead of being added.
        if (1 == state) {
            showOrHideFragment(!mIsSupportFingerprint, state, 2);
        } else {
            showOrHideFragment(true, state, 1);
        }
    }

    /**
     * Start SetPasswordActivity
     *
     * @param passwordType pwd type
     */
    public static void setStart(Context context, int passwordType) {
        Intent intent = new Intent(context, LockSetPasswordActivity.class);
        // Read back in initCreate, where a missing value defaults to 0, the create mode.
        intent.putExtra("intentParams", passwordType);
        context.startActivity(intent);
    }

    private void handleGestureFinish() {
        boolean isCreateMode = (mViewModel.passwordType == 0);
        if (isCreateMode) {
            // Marks that a fingerprint tip should be suggested later, but only for this device
            // type and only while fingerprint unlock is still off.
            if (FingerprintHelper.isFingerprintDeviceTypeA(mFingerprintIdentify) && !LockSettings.Holder.INSTANCE.fingerprintEnabled) {
                AppHelper.putBoolean("suggest_fingerprint_tip", true);
            }
            AppHelper.putBoolean("has_set_pwd", true);
            ToastUtils.showToastById(R.string.set_password_successful);
            RecommendLockAppActivity.start(thisActivity());
        } else {
            ToastUtils.showToastById(R.string.lock_add_photos_successful);
        }
        finish();
    }

    /**
     * proceed next step when a step changed event was posted
     */
    private void handlerEventIntent(@NonNull LockPasswordState state) {
        // Key 4 finishes the flow, key 1 shows the page whose key is in value, and key 8 advances
        // the indicator by value. Other keys are ignored.
        switch (state.key) {
            case 4:
                handleGestureFinish();
                break;

            case 1:
                changeFragments(state.value);
                break;

            case 8:
                // Relative step, e.g. a stored step of 2 plus a value of 1 gives "3/3" when
                // fingerprint is supported.
                setIndicateStep(mSetPasswordStep + state.value);
                break;

            default:
                break;

        }
    }

    /**
     * Go to next password setup step
     */
    private void setIndicateStep(int step) {
        // Builds "step/total", e.g. step 2 with fingerprint gives "2/3" and without it "2/2".
        String next = StringUtils.joinObjects(step, "/", mIsSupportFingerprint?3:2);
        final int fontSize = ResourceUtils.getDimenPixelSize(R.dimen.sp_28);
        final SpannableString spannableString;
        if (!TextUtils.isEmpty(next) && 1 <= next.length()) {
            spannableString = new SpannableString(next);
            // Only the first character, the step digit, gets the larger size and the accent colour
            // below.
            spannableString.setSpan(new AbsoluteSizeSpan(fontSize), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString = new SpannableString(next);
        }
        spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.c5351F9)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mViewBinding.guideIndicate.setText(spannableString);
        // Saved after the text is set so that a later key-8 event can add to it.
        mSetPasswordStep = step;
    }


    @Override
    public void initCreate(Bundle savedInstanceState) {
        final int passwordType = getIntent().getIntExtra("intentParams", 0);
        // Type 0 creates a new password. Types 1 and 5 reset the pattern, 2 and 3 reset the PIN,
        // and any other type builds no page.
        boolean isCreatePage = (passwordType == 0);
        if (isCreatePage) {
            mFingerprintIdentify = FingerprintHelper.createFingerprintChecker(MainApplication.appContext);
            // Fingerprint is offered only when the hardware check passes and the setting does not
            // turn it off.
            mIsSupportFingerprint = FingerprintHelper.isFingerprintAvailable(MainApplication.appContext, mFingerprintIdentify) && !LockSettings.Holder.INSTANCE.disableFingerprint;
        } else {
            mIsSupportFingerprint = false;
            mViewBinding.back.setTitle(R.string.reset_pattern);
            mViewBinding.guideIndicate.setVisibility(View.GONE);
        }

        mViewModel.passwordType = passwordType;
        if (passwordType == 0) {
            PinLockFragment pinFragment = new PinLockFragment();
            pinFragment.state = passwordType;
            GesturePatternFragment patternFragment = new GesturePatternFragment();
            patternFragment.state = mViewModel.passwordType;
            mPages.put(2, pinFragment);
            mPages.put(1, patternFragment);
            if (mIsSupportFingerprint) {
                // Both entry pages are told the flow runs in change mode whenever the fingerprint
                // guide is part of it.
                patternFragment.changeMode = true;
                pinFragment.changeMode = true;
                boolean isFirstSet = AppHelper.getBoolean("firstSetPermissionPw", Boolean.TRUE);
                // The flag is cleared right after it is read, so only the first visit passes true
                // to the guide.
                AppHelper.putBoolean("firstSetPermissionPw", false);
                FingerprintGuideFragment guideFragment = new FingerprintGuideFragment();
                guideFragment.fingerprintEnabled = isFirstSet;
                mPages.put(0, guideFragment);
                // The flow starts on the guide page (key 0) when fingerprint is offered, and
                // otherwise on the PIN page (key 2).
                mViewModel.postUnlockEvent(0);
            } else {
                mViewModel.postUnlockEvent(2);
            }
        } else if (passwordType != 1 && passwordType != 5) {
            if (passwordType == 2 || passwordType == 3) {
                PinLockFragment pinFragment = new PinLockFragment();
                pinFragment.state = passwordType;
                mPages.put(2, pinFragment);
                mViewModel.postUnlockEvent(2);
            }
        } else {
            GesturePatternFragment patternFragment = new GesturePatternFragment();
            patternFragment.state = passwordType;
            mPages.put(1, patternFragment);
            mViewModel.postUnlockEvent(1);
        }
    }

    @Override
    public void initEvent() {
        mViewModel.eventLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // Every emitted value is cast to LockPasswordState; anything else posted to this
                // live data would fail here.
                handlerEventIntent((LockPasswordState)o);
            }
        });
    }

    @Override
    public void initListener() {
        mViewBinding.back.setLeftBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        if(mFingerprintIdentify != null){
            mFingerprintIdentify.release();
        }
        // Drops the page references once the activity goes away.
        mPages.clear();
        super.onDestroy();
    }

    /**
     * Show or hide fragment
     *
     * @param isShow   Fragment does not exist,true to add ,false to replace
     * @param current  Fragment show
     * @param previous previous Fragment
     */
    private void showOrHideFragment(boolean isShow, int current, int previous) {
        try {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            Fragment currentFragment = mPages.get(current);
            Fragment previousFragment = mPages.get(previous);

            // A page not yet attached is either removed and re-added (isShow true) or swapped in
            // with replace, which clears the container. A page already attached is just shown
            // again.
            if (!currentFragment.isAdded()) {
                if (isShow) {
                    ft.remove(currentFragment);
                    ft.add(R.id.container, currentFragment);
                } else {
                    ft.replace(R.id.container, currentFragment, null);
                }
            } else {
                ft.show(currentFragment);
            }
            if (previousFragment != null && previousFragment.isAdded()) {
                ft.hide(previousFragment);
            }
            if (current == 1) {
                // The guide page is no longer reachable once the pattern page is up, so its key is
                // dropped from the map.
                mPages.remove(0);
            }
            ft.commit();
        } catch (Exception e) {
            // Any failure while building or committing the transaction is recorded instead of
            // crashing the activity.
            CrashReporter.getInstance().recordException(e);
        }
    }

    @Override
    public boolean needLockByCal() {
        // Returns true to the base class hook with this name.
        return true;
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }
}
