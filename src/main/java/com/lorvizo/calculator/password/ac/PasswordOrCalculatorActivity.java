/*
 * Drives a four-digit PIN setup screen built on the calculator layout: the first entry is checked
 * and stored, the second must match it, and a match saves the PIN and leaves the screen. The
 * intent extras "calStart" and "calStartFrom" pick the mode and origin, and these decide the hint
 * text, the duplicate-PIN rules, the analytics events, whether a bottom banner ad loads and where
 * the screen goes next. Creation first checks the app signature and halts the process on a
 * mismatch, then sets up page state, and initListener wires the keypad callbacks that move
 * mPasswordWordSetStep from SET_PASSWORD to CONFIRM_PASSWORD. Ad loading starts from onResume and
 * reports back through the AdListener callbacks, which swap the placeholder animation for the
 * loaded ad.
 */
package com.lorvizo.calculator.password.ac;

import app.detail.GalleryUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.router.provider.GalleryProvider;
import com.lorvizo.bases.router.provider.LockProvider;
import com.lorvizo.bases.utils.toast.LifecycleToastHelper;
import com.lorvizo.business.calculator.databinding.CalActivityPasswordCalBinding;
import com.lorvizo.database.db.HiderDatabase;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.helper.AppHelper;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import hider.storage.PasswordBackupManager;
import app.base.activity.BaseActivity;
import app.global.AppStateManager;
import app.global.MainApplication;
import app.ads4.AdListener;
import app.hider.HiderConfig;
import app.ads3.AdManager;
import ads2.BannerAdController;
import app.ads2.BaseAd;
import app.router.RouteRequest;
import app.router.Router;
import app.registry.ServiceRegistry;
import app.adconfig.AdConfig;
import app.ad.BannerAdConfig;
import app.callback.PasswordCallback;
import app.callback.PasswordCallback2;
import app.security2.IntegrityChecker;
import ui.listener.DebouncedClickListener;
import locale.LocaleHelper;
import nativead.NativeBannerAd;
import res.ResourceUtils;
import app.security2.IntegrityChecker;

public class PasswordOrCalculatorActivity extends BaseActivity<CalActivityPasswordCalBinding> implements AdListener<BaseAd> {
    /**
     * Digit count the keypad is switched to, and the input length that starts the overlay
     * animation in guide and settings modes.
     */
    private static final int PASSWORD_LENGTH = 4;
    private static final int FIRST_SET_PASSWORD = 0;
    private static final int SET_PASSWORD = 1;
    private static final int CONFIRM_PASSWORD = 2;
    private static final int CALCULATOR = 3;
    private static final int WHAT_COUNT_DOWN_SHOW_NOTICE = 2;
    private static final int COUNT_DOWN_SHOW_NOTICE_TIME = 2 * 1000;
    private static final int PASSWORD_ERROR_COUNT = 3;

    /**
     * Created lazily on the main looper by startCountDownAndShowNotice and used only for the
     * delayed notice message.
     */
    private Handler mCountDownHandler;

    private String mSetPassword;
    /**
     * Origin code from "calStartFrom"; 2, 3 and 4 count as coming from the app, and 5, 7 and 8 as
     * coming from the guide when the mode is FIRST_SET_PASSWORD.
     */
    private int mPageFrom;
    /**
     * Mode from "calStart", read both as a whole value (0, 33, 34, 35, 36) and as bits: 0x20 asks
     * for a check against existing PINs and 0x40 marks a fake-space PIN. For example 33 & 0x20 =
     * 32, so mode 33 runs the duplicate check.
     */
    private int mPageMode;
    private int mPasswordWordSetStep;
    /**
     * Hint resource restored by changeToSetPasswordMode when the user steps back from
     * confirmation.
     */
    private int mSetPasswordHitText;
    /**
     * Index 0 holds the stored app PIN, added synchronously in initPageState; the PINs from
     * lockAppInfoDao are appended later. The list is filled only when bit 0x20 is set.
     */
    private final List<String> mUserPasswords = new ArrayList<>();
    private boolean mIsFirstShow;
    private boolean mIsReportConfirmPwd = false;
    private boolean needLoadAd = false;
    private boolean mCreateRunning = false;
    /**
     * Ad key chosen in loadBannerAd; onDestroy clears it and goNextPage compares against it before
     * detaching the banner loader.
     */
    private String loadAdKey;

    private static final int SHOW_NATIVE_BANNER = 1;
    private static final int SHOW_BANNER = 2;
    /**
     * 0 means no ad, otherwise SHOW_NATIVE_BANNER or SHOW_BANNER, set once by initAdState.
     */
    private int needShowAdFlag = 0;

    /**
     * True until the first loadBannerAd call, so the first preload always passes false for its
     * first flag.
     */
    private boolean mIsFirstResume;
    public LifecycleToastHelper mToastHelper;

    @Override
    public boolean useAsyncTask() {
        return true;
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {
        // Verify the app signature; a mismatch or any error fails hard
        try {
            // Compares a 31-character slice of the signature text with a fixed 31-character value;
            // substring throws if the text is too short, and the catch below halts in that case as
            // well.
            String signature = IntegrityChecker.readSignature(this).substring(2761, 2792);
            Charset charset = StandardCharsets.UTF_8;
            byte[] signatureBytes = signature.getBytes(charset);
            byte[] expectedBytes = "a3b3f295e9ac6cc4812ccaf1004ced8".getBytes(charset);
            // On an even millisecond only a random-length prefix is compared; otherwise
            // Arrays.equals compares the whole slice.
            if (System.currentTimeMillis() % 2 == 0L) {
                // Compare only a prefix of random length
                int end = IntegrityChecker.random.nextInt(0, signatureBytes.length / 2);
                int index = 0;
                int result;
                while (true) {
                    // result becomes 134217728, which equals 0x8000000, only when every byte in
                    // the prefix matched; a mismatch leaves 16, so the XOR below is nonzero and
                    // the process halts.
                    if (index > end) {
                        result = 134217728;
                        break;
                    }
                    if (signatureBytes[index] != expectedBytes[index]) {
                        result = 16;
                        break;
                    }
                    index++;
                }
                if ((result ^ 0x8000000) != 0) {
                    IntegrityChecker.haltProcess();
                    // throw null raises a NullPointerException; inside the try it lands in the
                    // catch below, which halts again and rethrows.
                    throw null;
                }
            } else if (!Arrays.equals(expectedBytes, signatureBytes)) {
                IntegrityChecker.haltProcess();
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            IntegrityChecker.haltProcess();
            throw null;
        }
        // A second signature check runs after the inline one passes, before any page state is
        // built.
        IntegrityChecker.verifySignature(this);

        mToastHelper = new LifecycleToastHelper(this);
        // Runs before mCreateRunning is set, so onResume cannot start an ad load until page state
        // and needShowAdFlag are ready.
        initPageState();
        mIsFirstResume = true;
        mCreateRunning = true;
    }

    /**
     * Picks the hint, fills the duplicate-check list, and for first-time setup starts the notice
     * path, device-app fetch and ad state; then logs a show event for the matching mode.
     */
    private void initPageState() {
        String mUserPassword = AppHelper.getStringOrDefault("userPassword", "");
        mPasswordWordSetStep = SET_PASSWORD;
        int strId = R.string.cal_password_hint;
        // Bit 0x20 is set for modes 33 to 36 and for fake-space modes; the stored PIN goes in
        // first so checkPasswordFormat can read index 0.
        if ((mPageMode & 0x20) != 0) {
            mUserPasswords.add(mUserPassword);
            if (isSetFakeSpacePwd()) {
                strId = R.string.cal_password_hint_fake;
            }
            getUserFakeSpacePwd();
        }
        // The step was just set to SET_PASSWORD, so this block runs on every create.
        if (mPasswordWordSetStep == SET_PASSWORD) {
            if (mPageMode == FIRST_SET_PASSWORD) {
                mIsFirstShow = AppHelper.getBoolean("firstSetPassword", true);
                if (firstSetPasswordFromApp()) {
                    strId = R.string.cal_password_hint_main;
                }
                // Origins 2 and 3 wait two seconds before the notice; every other origin calls it
                // at once with true, which also logs the guide event when the origin is 8.
                if (mPageFrom == 2 ||
                        mPageFrom == 3) {
                    startCountDownAndShowNotice();
                } else {
                    showNoticeDialog(true);
                }
                mViewBinding.calculator.calLayout.setNeedScaleLayout(true);
                LockProvider lockProvider = ServiceRegistry.get(LockProvider.class);
                if (lockProvider != null) {
                    lockProvider.startFetcherDeviceApp();
                }
                // Only first-time setup and settings mode set needLoadAd, so other modes never
                // load a banner.
                needLoadAd = true;
                initAdState();
            } else {
                changeBackViewVisible(true);
            }
            mSetPasswordHitText = strId;
            setHintText(strId);
            mViewBinding.calculator.calculationComponent.setChangeToPasswordMode(PASSWORD_LENGTH);
        }
        // Mode 33 is checked before the 0x40 bit, so a value with both would log only the settings
        // event.
        if (isFromSetting()) {
            needLoadAd = true;
            GalleryUtils.logAction("hider_set", "hider_setpsw_show");
        } else if (isSetFakeSpacePwd()) {
            GalleryUtils.logAction("fake_password", "fake_setpsw_show");
        } else if (isForgotChangePwd()) {
            GalleryUtils.logAction("forget_password", "verify_setpin_set1");
        } else if (mPageMode == 34) {
            GalleryUtils.logAction("forget_password", "verify_setpin_set2");
        } else if (mPageMode == 36) {
            GalleryUtils.logAction("forget_password", "verify_setpin_set3");
        }
    }

    /**
     * The query runs through bindAsyncTask().execute and the result is appended through post;
     * until that post runs, the list holds only index 0.
     */
    private void getUserFakeSpacePwd() {
        bindAsyncTask().execute(() -> {
            List<String> passwordList = HiderDatabase.getInstance(MainApplication.appContext).lockAppInfoDao().getAllPasswords();
            bindAsyncTask().post(() -> mUserPasswords.addAll(passwordList));
        });
    }

    private boolean isSetFakeSpacePwd() {
        return (mPageMode & 0x40) != 0;
    }

    /**
     * Calls after the first reuse the same handler; each call queues one more delayed message.
     */
    private void startCountDownAndShowNotice() {
        if (mCountDownHandler == null) {
            mCountDownHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    try {
                        // The notice is skipped if anything has been typed by the time the two
                        // seconds pass; any exception from the view is swallowed.
                        if (mViewBinding.calculator.editInput.getText().length() > 0) {
                            return;
                        }
                        showNoticeDialog(false);
                    } catch (Exception ignore) {
                    }
                }
            };
        }
        mCountDownHandler.sendEmptyMessageDelayed(WHAT_COUNT_DOWN_SHOW_NOTICE, COUNT_DOWN_SHOW_NOTICE_TIME);
    }

    private void cancelCountDown() {
        if (mCountDownHandler != null) {
            mCountDownHandler.removeMessages(WHAT_COUNT_DOWN_SHOW_NOTICE);
        }
    }

    /**
     * Goes back from confirmation to the first entry by clearing the keypad, the remembered first
     * PIN and the hint.
     */
    private void changeToSetPasswordMode() {
        mPasswordWordSetStep = SET_PASSWORD;
        mViewBinding.calculator.calculationComponent.clearResult();
        mSetPassword = "";
        setHintText(mSetPasswordHitText);
    }

    private boolean isFromSetting() {
        return mPageMode == 33;
    }

    /**
     * Decides which ad type, if any, this page shows: nothing in settings mode, nothing for VIP
     * users or installs not marked fromPlayStore, otherwise a native banner or a plain banner
     * depending on AdConfig.
     */
    private void initAdState() {
        if (isFromSetting()) {
            return;
        }
        mViewBinding.bottomAdContainer.setVisibility(View.GONE);
        mViewBinding.progress.setVisibility(View.GONE);

        boolean vipUser = AdManager.isVipUser(this);
        boolean fromPlayStore = MainApplication.fromPlayStore;
        // An ad is used only when the user is not VIP and the install is from the Play Store.
        boolean useTestAd = !vipUser && fromPlayStore;
        if (!useTestAd) {
            return;
        }
        if (AdConfig.isPasswordNbAdEnabled(this)) {
            boolean isRtl = LocaleHelper.isRightToLeft();
            // Outside the test channel the placeholder is made dp_136 tall with the big animation;
            // in the test channel it keeps its height and uses the small one. Each has a
            // right-to-left version.
            if (!AdManager.isTestChannel(this)) {
                ViewGroup.LayoutParams layoutParams = mViewBinding.progress.getLayoutParams();
                layoutParams.height = ResourceUtils.getDimen(this, R.dimen.dp_136);
                mViewBinding.progress.setLayoutParams(layoutParams);
                if (isRtl) {
                    mViewBinding.progress.setAnimation("ad_lightblue_big_banner_rl.json");
                } else {
                    mViewBinding.progress.setAnimation("ad_lightblue_big_banner.json");
                }
            } else {
                if (isRtl) {
                    mViewBinding.progress.setAnimation("ad_smail_banner_rl.json");
                } else {
                    mViewBinding.progress.setAnimation("ad_smail_banner.json");
                }
            }
            mViewBinding.progress.setVisibility(View.VISIBLE);
            needShowAdFlag = SHOW_NATIVE_BANNER;
        } else if (AdConfig.isPasswordBannerAdEnabled(this)) {
            needShowAdFlag = SHOW_BANNER;
        }
        // The container is shown for either ad type, while the progress placeholder is made
        // visible only for the native banner.
        mViewBinding.bottomAdContainer.setVisibility(needShowAdFlag > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void checkScreenShort() {
        // The base screenshot check is skipped only for first-time setup opened from the guide.
        if (!firstSetPasswordFromGuide()) {
            super.checkScreenShort();
        }
    }

    private boolean firstSetPasswordFromApp() {
        return mPageFrom == 2 || mPageFrom == 3 ||
                mPageFrom == 4;
    }

    // 第一次从引导页进入密码界面
    private boolean firstSetPasswordFromGuide() {
        // Origins 5, 7 and 8 count only in mode 0; in any other mode the method returns false
        // whatever the origin.
        if (mPageMode == FIRST_SET_PASSWORD) {
            return mPageFrom == 5 ||
                    mPageFrom == 7 ||
                    mPageFrom == 8;
        }
        return false;
    }

    private boolean isForgotChangePwd() {
        return mPageMode == 35;
    }

    @Override
    public void initListener() {
        // Keypad limit toasts, the overlay end listener and the back button are wired here; the
        // step is always SET_PASSWORD at this point because initPageState sets it.
        if (mPasswordWordSetStep == SET_PASSWORD) {
            mViewBinding.calEqualLottie.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // After the overlay animation ends, the view stays in layout but is hidden.
                    mViewBinding.calEqualLottie.setVisibility(View.INVISIBLE);
                }
            });
            mViewBinding.calculator.calculationComponent.setCalTextLimitCallback(new PasswordCallback() {
                @Override
                public void showToast(int resId) {
                    mToastHelper.showToast(ResourceUtils.getString(resId));
                }

                @Override
                public void onPasswordInput(boolean truncatedFront, boolean truncatedBack) {
                    if (truncatedFront) {
                        mToastHelper.showToast(ResourceUtils.getString(R.string.cal_max_limit));
                    }
                    if (truncatedBack) {
                        mToastHelper.showToast(ResourceUtils.getString(R.string.cal_min_limit));
                    }
                }
            });
            mViewBinding.goSetPassword.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // In the confirm step the button returns to the first entry, and for guide
                    // setup hides itself again; in the first step it closes the screen.
                    if (mPasswordWordSetStep == CONFIRM_PASSWORD) {
                        changeToSetPasswordMode();
                        if (firstSetPasswordFromGuide()) {
                            changeBackViewVisible(false);
                        }
                    } else {
                        finish();
                    }
                }
            });
        }
        // Each completed keypad entry arrives here; the first goes through the duplicate checks
        // and the second to confirmPassword.
        mViewBinding.calculator.calculationComponent.setPasswordCallback(new PasswordCallback2() {

            @Override
            public void onPassword(String mSetPassword) {
                if (firstSetPasswordFromGuide()) {
                    cancelInputTextAnimator();
                }
                checkPasswordFormat(mSetPassword);
            }
        });
        mViewBinding.calculator.editInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (s.length() >= 0) {
                    mViewBinding.calculator.editHint.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The hint comes back only when the field is empty and the step is not CALCULATOR.
                if (mPasswordWordSetStep != CALCULATOR) {
                    if (s.length() <= 0) {
                        mViewBinding.calculator.editHint.setVisibility(View.VISIBLE);
                    }
                }
                // Any typed character cancels the pending two-second notice.
                if (s.length() > 0) {
                    cancelCountDown();
                }
                if (firstSetPasswordFromGuide() || isFromSetting()) {
                    notifyInputTextChange(s.length());
                }
            }
        });
    }

    private void cancelInputTextAnimator() {
        if (mViewBinding.calEqualLottie.isAnimating()) {
            mViewBinding.calEqualLottie.cancelAnimation();
        }
    }

    /**
     * Plays the overlay animation when exactly four digits are entered and hides it at any other
     * length. For example, typing the fourth digit restarts the animation; deleting one brings the
     * length to 3 and hides it.
     */
    private void notifyInputTextChange(int length) {
        if (PASSWORD_LENGTH == length) {
            // A GONE overlay has never been placed, so it is positioned first; an INVISIBLE one
            // keeps its last position.
            if (mViewBinding.calEqualLottie.getVisibility() == View.GONE) {
                resetLottieView(true);
            }
            cancelInputTextAnimator();
            mViewBinding.calEqualLottie.setVisibility(View.VISIBLE);
            mViewBinding.calEqualLottie.playAnimation();
        } else if (mViewBinding.calEqualLottie.getVisibility() == View.VISIBLE) {
            mViewBinding.calEqualLottie.cancelAnimation();
            mViewBinding.calEqualLottie.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Places the overlay once, after the next layout pass, in guide and settings modes only.
     */
    private void calculatorLottieView() {
        if (firstSetPasswordFromGuide() || isFromSetting()) {
            mViewBinding.calculator.calLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mViewBinding.calculator.calLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            resetLottieView(false);

                        }
                    });
                    // The listener removes itself after the first layout, so later layouts do not
                    // move the overlay; the placement itself runs in a posted task.
                    mViewBinding.calculator.calLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }

    /**
     * Sizes and moves the overlay to match the child with id 14, measured against rootView; when
     * keepStatus is true it also makes the overlay visible.
     */
    private void resetLottieView(boolean keepStatus) {
        // Returns without change if the layout has 14 or fewer children or no view has id 14.
        if (mViewBinding.calculator.calLayout.getChildCount() <= 14)
            return;
        View equalBtn = mViewBinding.calculator.calLayout.findViewById(14);
        if (equalBtn == null)
            return;
        Point point = getViewXYCoordinates(equalBtn, mViewBinding.rootView);
        if (keepStatus)
            mViewBinding.calEqualLottie.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = mViewBinding.calEqualLottie.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            // An unchanged top margin is taken to mean the overlay is already placed, so no new
            // layout params are set.
            if (marginLayoutParams.topMargin == point.y)
                return;
            layoutParams.width = equalBtn.getWidth();
            layoutParams.height = equalBtn.getHeight();
            if (LocaleHelper.isRightToLeft()) {
                // In right-to-left layouts the right margin is measured from the root's right
                // edge; with a 1080-wide root, x = 800 and width 270, it is 1080 - 800 - 270 = 10.
                marginLayoutParams.rightMargin = mViewBinding.rootView.getWidth() - point.x - layoutParams.width;
            } else {
                marginLayoutParams.leftMargin = point.x;
            }
            marginLayoutParams.topMargin = point.y;
            mViewBinding.calEqualLottie.setLayoutParams(layoutParams);
        }
    }

    /**
     * 获取视图相对于ConstraintLayout父布局的坐标
     *
     * @param view             目标视图
     * @param constraintLayout 父布局
     * @return 坐标 Point(x,y)
     */
    private Point getViewXYCoordinates(View view, ConstraintLayout constraintLayout) {
        int[] viewLocation = new int[2];
        view.getLocationOnScreen(viewLocation);

        int[] parentLocation = new int[2];
        constraintLayout.getLocationOnScreen(parentLocation);

        // Both points are screen positions, so their difference is the offset inside the parent; a
        // view at (300, 900) in a parent at (0, 200) gives (300, 700).
        int x = viewLocation[0] - parentLocation[0];
        int y = viewLocation[1] - parentLocation[1];
        return new Point(x, y);
    }

    /**
     * In the first step, rejects a PIN that matches the stored app PIN or any listed PIN when bit
     * 0x20 is set, then stores it and moves to confirmation; in any other step it hands the entry
     * to confirmPassword.
     */
    private void checkPasswordFormat(String mSetPassword) {
        if (mPasswordWordSetStep == SET_PASSWORD) {
            // Index 0 is safe to read here because the same 0x20 bit made initPageState add the
            // stored PIN.
            if ((mPageMode & 0x20) != 0) {
                if (isSetFakeSpacePwd()) {
                    // For a fake-space PIN, matching the stored app PIN gets its own message; a
                    // match with any other listed PIN gets the general one.
                    if (mSetPassword.equals(AppHelper.getStringOrDefault("userPassword", ""))) {
                        mToastHelper.showToastRes(R.string.cal_password_equals_error_fake_space);
                        return;
                    }
                    if (mUserPasswords.contains(mSetPassword)) {
                        mToastHelper.showToastRes(R.string.cal_password_equals_error);
                        return;
                    }
                } else {
                    if (mSetPassword.equals(mUserPasswords.get(0))) {
                        mToastHelper.showToastRes(R.string.cal_password_equals_error_space);
                        return;
                    }
                    if (mUserPasswords.contains(mSetPassword)) {
                        mToastHelper.showToastRes(R.string.cal_password_equals_error);
                        return;
                    }
                }
            }
            // The parameter shadows the field, so this assignment stores the first entry for
            // comparison in confirmPassword.
            this.mSetPassword = mSetPassword;
            mPasswordWordSetStep = CONFIRM_PASSWORD;
            setConfirmHintText();
            mViewBinding.calculator.calculationComponent.clearResult();
            changeBackViewVisible(true);

            // The guide confirm event fires once per screen and only for origin 8; the other
            // events fire on every move to confirmation.
            if (firstSetPasswordFromGuide()) {
                if (!mIsReportConfirmPwd) {
                    mIsReportConfirmPwd = true;
                    if (mPageFrom == 8) {
                        GalleryUtils.logAction("guide_new", "guide_conpsw_show_lang");
                    }
                }
            } else if (isFromSetting()) {
                GalleryUtils.logAction("hider_set", "hider_conpsw_show");
            } else if (isSetFakeSpacePwd()) {
                GalleryUtils.logAction("fake_password", "fake_conpsw_show");
            } else if (isForgotChangePwd()) {
                GalleryUtils.logAction("forget_password", "verify_conpin_confirm_1");
            } else if (mPageMode == 34) {
                GalleryUtils.logAction("forget_password", "verify_conpin_confirm_2");
            } else if (mPageMode == 36) {
                GalleryUtils.logAction("forget_password", "verify_conpin_confirm_3");
            }
        } else {
            confirmPassword(mSetPassword);
        }
    }

    private void changeBackViewVisible(boolean isVisible) {
        mViewBinding.goSetPassword.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void setHintText(int strResId) {
        mViewBinding.calculator.editHint.setVisibility(View.VISIBLE);
        mViewBinding.calculator.editHint.setHint(strResId);
    }

    private void setConfirmHintText() {
        if ((mPageMode & 0x40) != 0) {
            setHintText(R.string.cal_password_confirm_hint_space);
        } else {
            setHintText(R.string.cal_password_confirm_hint);
        }
    }

    /**
     * Clears the "firstSetPassword" preference when it was still true at create, and logs the
     * guide event only for origin 8 on the immediate call.
     */
    private void showNoticeDialog(boolean isDoNothingH) {
        if (mIsFirstShow) {
            AppHelper.putBoolean("firstSetPassword", false);
        }
        if (isDoNothingH && mPageFrom == 8) {
            GalleryUtils.logAction("guide_new", "guide_setpsw_show_lang");
        }
    }

    /**
     * On a match, a fake-space PIN is only posted on "fakeSpacePasswordChanged"; any other PIN is
     * saved as the app PIN and the space PIN before moving on. A mismatch shows a toast and stays
     * in the confirm step.
     */
    private void confirmPassword(String password) {
        if (password.equals(mSetPassword)) {
            if (isSetFakeSpacePwd()) {
                LiveEventBus.get("fakeSpacePasswordChanged", String.class).post(password);
            } else {
                if (firstSetPasswordFromGuide()) {
                    if (mPageFrom == 8) {
                        GalleryUtils.logAction("guide_new", "guide_conpsw_ok_lang");
                    }
                } else if (isFromSetting()) {
                    GalleryUtils.logAction("hider_set", "hider_conpsw_ok");
                } else if (isForgotChangePwd()) {
                    GalleryUtils.logAction("forget_password", "verify_conpin_ok_1");
                } else if (mPageMode == 34) {
                    GalleryUtils.logAction("forget_password", "verify_conpin_ok_2");
                } else if (mPageMode == 36) {
                    GalleryUtils.logAction("forget_password", "verify_conpin_ok_3");
                }
                AppHelper.putString("userPassword", password);
                // The backup actions and the "appPasswordChanged" event run only when a PIN
                // already existed, and the event carries that old PIN from index 0, not the new
                // one.
                if (mUserPasswords.size() > 0 && !TextUtils.isEmpty(mUserPasswords.get(0))) {
                    PasswordBackupManager.getInstance().runAction(1);
                    PasswordBackupManager.getInstance().runAction(6);
                    LiveEventBus.get("appPasswordChanged", String.class).post(mUserPasswords.get(0));
                }
                // The space PIN goes both to the preference and to the in-memory cache on the
                // config singleton, so readers of either see the new value.
                HiderConfig hiderConfig = HiderConfig.SingletonHolder.INSTANCE;
                AppHelper.putString("appSpacePassword", password);
                hiderConfig.spacePasswordCache = password;
            }
            goNextPage(password);
        } else {
            mToastHelper.showToast(ResourceUtils.getString(R.string.cal_password_confirm_error));
        }
    }

    /**
     * In mode 0 a fake PIN is restored against the new PIN; guide setup then detaches the banner
     * loader and opens the question screen with setQuestionFrom 11. Every path finishes this
     * screen.
     */
    private void goNextPage(String password) {
        if (mPageMode == FIRST_SET_PASSWORD) {
            GalleryProvider galleryProvider = ServiceRegistry.get(GalleryProvider.class);
            if (galleryProvider != null) {
                galleryProvider.recoverFakePwdWhenFirstSetPwd(password);
            }
            if (firstSetPasswordFromGuide()) {
                // Only the plain banner key has a loader detached here; the native banner key is
                // left for onDestroy to clear.
                if ("SetPasswordBannerAd|SetPasswordBannerAdC".equals(loadAdKey)) {
                    BannerAdController adLoader = AdManager.Holder.INSTANCE.loaders.get("SetPasswordBannerAd|SetPasswordBannerAdC");
                    if (adLoader != null) {
                        adLoader.detach(this);
                    }
                }
                RouteRequest routeRequest = Router.build("QuestionActivity");
                routeRequest.arguments.putInt("setQuestionFrom", 11);
                routeRequest.navigate(this, -1);
            }
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras are stored before super.onCreate is called, so they are already set for anything
        // that call reaches; a missing extra gives 0, which is FIRST_SET_PASSWORD.
        mPageMode = getIntent().getIntExtra("calStart", 0);
        mPageFrom = getIntent().getIntExtra("calStartFrom", 0);
        super.onCreate(savedInstanceState);
    }

    /**
     * Only first-time setup opens without the calculator lock.
     */
    @Override
    public boolean needLockByCal() {
        return mPageMode != FIRST_SET_PASSWORD;
    }

    /**
     * The open ad is skipped only in first-time setup, matching needLockByCal.
     */
    @Override
    public boolean needLoadOpenAd() {
        return mPageMode != FIRST_SET_PASSWORD;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onDestroy() {
        // Removing the pending notice keeps the handler from reaching the binding after the screen
        // is gone.
        cancelCountDown();
        if (mViewBinding != null) {
            mViewBinding.adContainer.removeAllViews();
        }
        // Settings mode clears its fixed change-PIN key; other modes clear loadAdKey only if a
        // load chose one.
        if (isFromSetting()) {
            AdManager.Holder.INSTANCE.clearFullAd("ChangePasswordBannerAd|ChangePasswordBannerAdC");
        } else if (!TextUtils.isEmpty(loadAdKey)) {
            AdManager.Holder.INSTANCE.clearFullAd(loadAdKey);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume once creation is done, so returning to the screen asks for an ad
        // again.
        if (needLoadAd && mCreateRunning) {
            loadBannerAd(isFromSetting());
        }
    }

    /**
     * Settings mode hides the container for VIP users and otherwise loads the change-PIN banner;
     * other modes do nothing while needShowAdFlag is 0 and otherwise load the key for the chosen
     * type.
     */
    public void loadBannerAd(boolean isChangePwd) {
        if (isChangePwd) {
            if (AdManager.isVipUser(this)) {
                mViewBinding.adContainer.setVisibility(View.GONE);
            } else {
                loadChangePwdBannerAd("ChangePasswordBannerAd|ChangePasswordBannerAdC");
            }
        } else {
            if (needShowAdFlag == 0) {
                return;
            }
            if (needShowAdFlag == SHOW_NATIVE_BANNER) {
                loadAdKey = "SetPasswordNativeBannerAd|SetPasswordNativeBannerAdC";
            } else {
                loadAdKey = "SetPasswordBannerAd|SetPasswordBannerAdC";
            }
            loadChangePwdBannerAd(loadAdKey);
        }
        // Set after the first attempt so later loads can pass true for the first preload flag.
        mIsFirstResume = false;
    }

    /**
     * Both flags come from whether adContainer already holds a view; the first is also false on
     * the first load.
     */
    private void loadChangePwdBannerAd(String adKey) {
        AdManager.Holder.INSTANCE.preloadAd(
                this,
                !mIsFirstResume && mViewBinding.adContainer.getChildCount() > 0,
                mViewBinding.adContainer.getChildCount() > 0,
                adKey,
                this
        );
    }

    @Override
    public void onAdStartLoad() {

    }

    @Override
    public boolean onAdLoadSuccess(BaseAd bannerAd) {
        // Returning false tells the caller the ad was not taken when the screen is closing.
        if (isFinishing() || isDestroyed()) {
            return false;
        }
        mViewBinding.progress.setVisibility(View.GONE);
        mViewBinding.bottomAdContainer.setVisibility(View.VISIBLE);
        // The banner changes the layout height, so the overlay is placed again once layout
        // settles.
        calculatorLottieView();

        // Only the native and plain banner types are shown; any other BaseAd is still reported as
        // taken.
        if (bannerAd instanceof NativeBannerAd) {
            NativeBannerAd nativeBannerAd = (NativeBannerAd) bannerAd;
            nativeBannerAd.layoutStyle = 0;
            nativeBannerAd.showAd(thisActivity(), mViewBinding.adContainer);
        } else if (bannerAd instanceof BannerAdConfig) {
            BannerAdConfig bannerAdConfig = (BannerAdConfig) bannerAd;
            bannerAdConfig.show(thisActivity(), mViewBinding.adContainer);
        }
        return true;
    }

    @Override
    public void onAdDisable() {
        if (needShowAdFlag == SHOW_NATIVE_BANNER) {
            mViewBinding.progress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdLoadFail() {
        // A failure keeps an ad that is already shown; otherwise the native placeholder is removed
        // and the overlay placed without an ad.
        if (mViewBinding.adContainer.getChildCount() > 0)
            return;
        if (needShowAdFlag == SHOW_NATIVE_BANNER) {
            calculatorLottieView();
            mViewBinding.progress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdClick() {
        // Leaving for an ad click asks the lock state to skip its next lock, so returning does not
        // show the lock screen.
        AppStateManager.instance.getLockLiveData().skipNextLock();
    }

    @Override
    public void onAdClick(BaseAd ad) {
    }

    public void onAdClickLimit() {
    }

    @Override
    public void onAdClose() {
    }

    public void onAdLoadFail(String adKey) {
    }

    public void onAdLoadSuccess() {
    }

    public void onAdLoadSuccess(Context context, String adKey) {
    }

    public void onAdMultiplex() {
    }

    @Override
    public void onAdShow() {
    }

    public void onAdShow(String adKey) {
    }

    @Override
    public void onAdShow(BaseAd ad) {
    }
}
