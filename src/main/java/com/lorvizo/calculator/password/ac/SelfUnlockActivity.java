/*
 * Shows a calculator screen that works as the unlock gate: entries reported by the calculator
 * component reach confirmPassword, which checks them against a reset code, the stored user
 * password and the passwords read from the lock-app database. A match updates the active space in
 * HiderConfig, leaves through selfFinish and may then show a full-screen ad. A miss raises the
 * error count, triggers an intruder photo and, from the third miss on, can offer a
 * forgotten-password dialog whose answer comes back through dialogClick. The launch mode and
 * source are read from the intent before super.onCreate. One banner kind is chosen in initAdState,
 * loaded after each resume and destroyed under the same key in onDestroy.
 */
package com.lorvizo.calculator.password.ac;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import app.adconfig.AdConfig;
import app.ads2.BaseAd;
import app.ads4.AdListener;
import ui.sheet.AdCloseCallback;
import app.ads3.AdManager;
import hider.storage.PasswordBackupManager;
import app.ads2.BannerAd;
import app.base.activity.BaseActivity;
import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.router.provider.GalleryProvider;
import com.lorvizo.bases.router.provider.IntruderHelper;
import com.lorvizo.bases.router.provider.LockProvider;
import com.lorvizo.bases.router.provider.SettingProvider;
import com.lorvizo.business.calculator.databinding.CalActivityPasswordCalBinding;
import com.lorvizo.calculator.email.EmailConfigActivity;
import com.lorvizo.calculator.password.dialog.NoticePasswordForgetDialog;
import com.lorvizo.calculator.password.dialog.ResetPasswordTypeDialog;
import com.lorvizo.database.db.HiderDatabase;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.detail.GalleryUtils;
import app.global.MainApplication;
import app.global.AppStateManager;
import app.cloud3.MediaIndexer;
import app.dialog.DialogClickListener;
import display.DisplayAdapter;
import kotlin.text.Charsets;
import ads2.FullAdManager;
import locale.LocaleHelper;
import nativead.NativeBannerAd;
import app.callback.PasswordCallback2;
import app.helper.AppHelper;
import app.registry.ServiceRegistry;
import app.router.RouteRequest;
import app.router.Router;
import app.security2.IntegrityChecker;
import app.hider.HiderConfig;
import hider.toast.ToastUtils;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelfUnlockActivity extends BaseActivity<CalActivityPasswordCalBinding> implements DialogClickListener {
    private static final int CALCULATOR = 3;
    private static final int FIRST_SET_PASSWORD = 0;
    private static final int PASSWORD_ERROR_COUNT = 3;
    private static final int SHOW_BANNER = 2;
    private static final int SHOW_NATIVE_BANNER = 1;
    /**
     * Wrong entries since creation; reset in initCreate and on a password change, and passed to
     * the intruder helper for photos and the final report.
     */
    private int mErrorPasswordCount;
    private NoticePasswordForgetDialog mForgetPasswordDialog;
    private IntruderHelper mIntruderHelper;
    /**
     * Becomes true after the first window focus, so the lock service is started only once per
     * instance.
     */
    private boolean mIsFirstFocus;
    /**
     * Set only when loadFullAd actually asks for a full ad; needCheckShowAd returns false without
     * it.
     */
    private boolean mNeedLoadFullAd;
    private int mPageFrom;
    /**
     * Bit flags from the "calStart" extra: 0x10 makes Back go to the home screen, 0x40 marks an
     * app-start launch, and selfFinish also compares the whole value with 8.
     */
    private int mPageMode;
    /**
     * Always set to 3 in initPageState; that value gates password-change handling and the lock
     * service start.
     */
    private int mPasswordWordSetStep;
    private String mResetPasswordCode;
    private String mUserEmail;
    private String mUserQuestion;
    private boolean mInterceptorBackAction = false;
    /**
     * Entries of exactly this length are treated only as a reset code and never reach the password
     * list or the error count.
     */
    private int mResetPasswordCodeLength = 6;
    public boolean isHandleIntruder = false;
    private boolean mIsFirstResume = true;
    private boolean mCreateRunning = false;
    /**
     * Index 0 holds the main user password and is replaced on "appPasswordChanged"; the other
     * entries are added later from the database, so a lookup only needs contains.
     */
    private final List<String> mUserPasswords = new ArrayList<>();
    /**
     * 0 means no banner, 1 a native banner and 2 a plain banner; the value picks the ad key in
     * loadAd and onDestroy.
     */
    private int needShowAdFlag = 0;
    private final AdListener<BaseAd> mAdListener = new AdListener<BaseAd>() {
        @Override
        public void onAdClick(BaseAd ad) {
            // Clicking an ad leaves the app, so the next lock is skipped and the user is not
            // locked out on return.
            AppStateManager.instance.getLockLiveData().skipNextLock();
        }

        @Override
        public void onAdDisable() {
            mViewBinding.bottomAdContainer.setVisibility(View.GONE);
        }

        @Override
        public void onAdLoadFail() {
            // If an earlier ad is still in the container, a failed reload keeps the area visible.
            if (mViewBinding.adContainer.getChildCount() > 0) {
                return;
            }
            mViewBinding.bottomAdContainer.setVisibility(View.GONE);
        }

        @Override
        public boolean onAdLoadSuccess(BaseAd ad) {
            // Returns true only when the ad was placed; a finishing or destroyed activity reports
            // false and shows nothing.
            boolean finishing = isFinishing();
            boolean shown = false;
            if (!finishing && !isDestroyed()) {
                mViewBinding.progress.setVisibility(View.GONE);
                mViewBinding.bottomAdContainer.setVisibility(View.VISIBLE);
                if (ad instanceof NativeBannerAd) {
                    NativeBannerAd nativeAd = (NativeBannerAd) ad;
                    nativeAd.layoutStyle = 0;
                    nativeAd.showAd(thisActivity(), mViewBinding.adContainer);
                } else if (ad instanceof BannerAd) {
                    ((BannerAd) ad).show(thisActivity(), mViewBinding.adContainer);
                }
                shown = true;
            }
            return shown;
        }

        @Override
        public void onAdClick() {}

        @Override
        public void onAdClose() {}

        @Override
        public void onAdShow() {}

        @Override
        public void onAdShow(BaseAd ad) {}

        @Override
        public void onAdStartLoad() {}
    };

    /**
     * Checks one entry from the calculator. Example: with a reset code of "123456", typing 123456
     * opens the calculator via openCalculator with 34 and clears the display; with no stored code,
     * any six-character entry is dropped silently and counts as no error.
     */
    private void confirmPassword(String s) {
        if (TextUtils.isEmpty(s)) {
            return;
        }
        // Input as long as the reset code is only checked against the reset code
        if (s.length() == mResetPasswordCodeLength) {
            if (!TextUtils.isEmpty(mResetPasswordCode) && s.equals(mResetPasswordCode)) {
                GalleryUtils.openCalculator(this, 34);
                mViewBinding.calculator.calculationComponent.clearResult();
            }
            return;
        }
        // A main or fake-space password unlocks and goes to goNextPage with the typed value.
        if (mUserPasswords.contains(s)) {
            goNextPage(s);
            return;
        }
        // On the third miss (count 3), and every miss after, the forget dialog appears if an email
        // or a security question exists; a dialog already showing is not stacked.
        mErrorPasswordCount++;
        if (isCanResetPassword() && mErrorPasswordCount >= 3) {
            Dialog forgetPasswordDialog = this.mForgetPasswordDialog;
            if (forgetPasswordDialog == null || !forgetPasswordDialog.isShowing()) {
                NoticePasswordForgetDialog dialog = new NoticePasswordForgetDialog(this);
                dialog.listener = this;
                dialog.show();
                this.mForgetPasswordDialog = dialog;
            }
        }
        // Every miss, whatever the dialog did, tries an intruder photo.
        handleIntruder();
    }

    /**
     * Queries the database on a background thread and adds the results on the main thread, so
     * until then only the main password can match.
     */
    private void getUserFakeSpacePwd() {
        bindAsyncTask().executeOnBackground(new Runnable() {
            @Override
            public void run() {
                List<String> passwords = HiderDatabase.getInstance(MainApplication.appContext).lockAppInfoDao().getAllPasswords();
                bindAsyncTask().post(new Runnable() {
                    @Override
                    public void run() {
                        mUserPasswords.addAll(passwords);
                    }
                });
            }
        });
    }

    /**
     * Makes the typed password the current space. spaceChanged becomes true only when a different
     * space password was already stored; then the old one goes to onSpaceSwitched.
     */
    private void goNextPage(String password) {
        HiderConfig spaceManager = HiderConfig.SingletonHolder.INSTANCE;
        boolean hasShareImport = false;
        spaceManager.spaceChanged = false;
        String currentPassword = spaceManager.getSpacePassword();
        if (!TextUtils.isEmpty(currentPassword) && !password.equals(spaceManager.getSpacePassword())) {
            spaceManager.spaceChanged = true;
            if (password.equals(spaceManager.getUserPassword())) {
                spaceManager.onSpaceSwitched(currentPassword);
            } else {
                spaceManager.onSpaceSwitched(currentPassword);
            }
        }
        // Saved and cached so later reads see the new space.
        AppHelper.putString("appSpacePassword", password);
        spaceManager.spacePasswordCache = password;
        IntruderHelper intruderHelper = this.mIntruderHelper;
        if (intruderHelper != null) {
            // Marks the intruder report as done so onPause does not report again.
            isHandleIntruder = true;
            intruderHelper.handleAskIntruder(mErrorPasswordCount);
        }
        GalleryProvider provider = ServiceRegistry.get(GalleryProvider.class);
        if (provider != null && provider.hasShareImport()) {
            hasShareImport = true;
        }
        // Finishing happens first; the full ad is tried only when no share import is pending.
        selfFinish(hasShareImport, provider);
        if (!hasShareImport && needCheckShowAd()) {
            showFullAd();
        }
    }

    /**
     * Does nothing unless a helper exists and the intruder feature is on; it adds the camera view
     * once, opens the camera if it is closed and takes a picture tagged with the current miss
     * count.
     */
    private void handleIntruder() {
        IntruderHelper intruderHelper = this.mIntruderHelper;
        if (intruderHelper == null) {
            return;
        }
        if (!intruderHelper.isEnableIntruder()) {
            return;
        }
        if (!this.mIntruderHelper.isAddCameraView()) {
            // Tiny camera preview used to take the intruder picture
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(2, 2);
            this.mIntruderHelper.addCameraView(mViewBinding.rootView, params);
        }
        if (this.mIntruderHelper.isAddCameraView() && !this.mIntruderHelper.getCameraView().isOpened()) {
            this.mIntruderHelper.openCamera();
        }
        this.mIntruderHelper.takePicture(mErrorPasswordCount);
    }

    /**
     * Starts with the ad area and progress hidden; premium users and builds not from the store
     * keep them hidden. A native banner is preferred over a plain banner when both are enabled.
     */
    private void initAdState() {
        FrameLayout adLayout = mViewBinding.bottomAdContainer;
        int hiddenVisibility = View.GONE;
        adLayout.setVisibility(View.GONE);
        mViewBinding.progress.setVisibility(View.GONE);
        boolean adsEnabled = MainApplication.fromPlayStore;
        if (AdManager.isPremium(this) || !adsEnabled) {
            return;
        }
        if (AdConfig.isNativeBannerEnabled(this)) {
            mViewBinding.progress.setVisibility(View.VISIBLE);
            needShowAdFlag = 1;
            if (LocaleHelper.isRightToLeft()) {
                // Right-to-left layouts get a mirrored loading animation.
                mViewBinding.progress.setAnimation("ad_smail_banner_rl.json");
            }
        } else if (AdConfig.isBannerEnabled(this)) {
            needShowAdFlag = 2;
        }
        mViewBinding.bottomAdContainer.setVisibility(needShowAdFlag > 0 ? View.VISIBLE : hiddenVisibility);
    }

    private void initPageState() {
        // Bit 0x10 of the launch mode sends Back to the home screen.
        mInterceptorBackAction = (mPageMode & 0x10) != 0;
        mPasswordWordSetStep = 3;
        // Adds "" when no password is stored, so index 0 always exists for the later set(0, ...).
        mUserPasswords.add(AppHelper.getStringOrDefault("userPassword", ""));
        isHandleIntruder = false;
        getUserFakeSpacePwd();
    }

    private boolean isCanResetPassword() {
        return !TextUtils.isEmpty(mUserEmail) || !TextUtils.isEmpty(mUserQuestion);
    }

    /**
     * Bit 0x40 of the launch mode marks a launch at app start.
     */
    private boolean isFormApplicationStart() {
        return (mPageMode & 0x40) != 0;
    }

    /**
     * Type 1 opens question verification, type 0 opens email setup, and any other value only logs
     * the close.
     */
    private void onResetTypeChosen(View view, int type, boolean checked) {
        if (type == 1) {
            Activity activity = thisActivity();
            Router.build("verifyQuestionActivity").navigate(activity, -1);
            GalleryUtils.logAction("forget_password", "fgtpsd_forget_choose_qst");
        } else if (type == 0) {
            EmailConfigActivity.start(thisActivity());
            GalleryUtils.logAction("forget_password", "fgtpsd_forget_choose_mail");
        } else {
            GalleryUtils.logAction("forget_password", "fgtpsd_forget_choose_close");
        }
    }

    /**
     * Runs only for app-start launches that are not blocked. The load is posted to the root view
     * so it runs after the current frame, using the same 19 that showFullAd later passes.
     */
    private void loadFullAd() {
        if (!isFormApplicationStart()) {
            return;
        }
        if (AdManager.isFullAdBlocked()) {
            return;
        }
        mNeedLoadFullAd = true;
        mViewBinding.rootView.post(new Runnable() {
            @Override
            public void run() {
                AdManager adManager = AdManager.Holder.INSTANCE;
                SelfUnlockActivity activity = SelfUnlockActivity.this;
                adManager.getFullAdLoader().load(activity, 19);
            }
        });
    }

    /**
     * All four checks must pass in order: a load was asked for, no full ad is showing, the loader
     * allows showing, and an ad is ready; the rate and ask-like checks come last.
     */
    private boolean needCheckShowAd() {
        if (!mNeedLoadFullAd) {
            return false;
        }
        FullAdManager loader = AdManager.Holder.INSTANCE.getFullAdLoader();
        if (loader.isShowing()) {
            return false;
        }
        if (!loader.canShow(this, 3, false)) {
            return false;
        }
        if (!loader.isReady()) {
            return false;
        }
        return checkRateAndOtherConditions();
    }

    /**
     * Routes after a successful unlock. Source 12 opens the question screen and 1026 the startup
     * guide; otherwise, outside app-lock mode or from source 15, it picks the home or event path
     * and marks the space unlocked. Every path ends in finish().
     */
    private void selfFinish(boolean hasShareImport, GalleryProvider provider) {
        int mPageFrom = this.mPageFrom;
        if (mPageFrom == 12) {
            RouteRequest request = Router.build("QuestionActivity");
            request.arguments.putInt("setQuestionFrom", mPageFrom);
            request.navigate(this, -1);
        } else if (mPageFrom == 1026) {
            GalleryUtils.openStartupGuide(this, mPageFrom);
        } else if (!HiderConfig.isAppLockMode() || this.mPageFrom == 15) {
            if (hasShareImport) {
                // With no home activity and an activity count other than one, home is opened with
                // "homeFrom" 1 and FLAG_ACTIVITY_CLEAR_TASK added to the request's flags.
                if (!provider.checkHomeActivity() && AppStateManager.instance.getActivityCount() != 1) {
                    RouteRequest request = Router.build("galleryHomeActivity");
                    request.arguments.putInt("homeFrom", 1);
                    request.intentFlags = Intent.FLAG_ACTIVITY_CLEAR_TASK | request.intentFlags;
                    request.navigate(this, -1);
                } else {
                    GalleryUtils.openGalleryHome(this);
                }
            } else if (HiderConfig.SingletonHolder.INSTANCE.spaceChanged) {
                GalleryUtils.openGalleryHome(this);
            } else {
                LockProvider lockProvider = ServiceRegistry.get(LockProvider.class);
                if (lockProvider != null && lockProvider.hasShowIntruderDialog()) {
                    LiveEventBus.get("homeCheckIntruder").post(1);
                    GalleryUtils.openGalleryHome(this);
                } else if (mPageMode == 8) {
                    GalleryUtils.openGalleryHome(this);
                } else {
                    // Otherwise only "appUnlockSuccess" is posted and this screen finishes.
                    LiveEventBus.get("appUnlockSuccess").post(1);
                }
            }
            // These unlock flags, the open event and the backup password cleanup happen only on
            // this branch, not for sources 12 or 1026.
            HiderConfig spaceManager = HiderConfig.SingletonHolder.INSTANCE;
            spaceManager.unlocked = true;
            spaceManager.unlockChecked = true;
            spaceManager.unlockShown = true;
            sendAppOpenEvent();
            SettingProvider settingProvider = ServiceRegistry.get(SettingProvider.class);
            if (settingProvider != null && spaceManager.isRealSpace()) {
                settingProvider.triggerAskLikeDialog();
            }
            AppHelper.removeKey("userBackupPassword");
            PasswordBackupManager.getInstance().release();
        }
        finish();
    }

    private void sendAppOpenEvent() {
        LockProvider provider = ServiceRegistry.get(LockProvider.class);
        if (provider != null) {
            provider.sendAppOpenEvent();
        }
    }

    private void showFullAd() {
        AdManager.Holder.INSTANCE.showFullAd(this, false, true, 19, false, new AdCloseCallback() {
            @Override
            public void onResult(int result) {}
        });
    }

    /**
     * Runs only when both the stored encoded password and the encoding of the new one are
     * non-empty. It passes the two values in the same order to the media, folder and cover DAOs,
     * then exports a snapshot and migrates the default folder. The loading dialog is hidden and
     * the reload posted back on the main thread.
     */
    private void updateFileBelongTo(String s) {
        String currentBelong = HiderConfig.getEncodedPassword();
        String newBelong = HiderConfig.encodeSegments(s);
        if (!TextUtils.isEmpty(currentBelong) && !TextUtils.isEmpty(newBelong)) {
            showLoadingDialog();
            bindAsyncTask().executeOnBackground(new Runnable() {
                @Override
                public void run() {
                    MediaIndexer.getMediaDao().updateBelongTo(newBelong, currentBelong);
                    MediaIndexer.getFolderDao().updateBelongTo(newBelong, currentBelong);
                    Context context = MainApplication.appContext;
                    String from = newBelong;
                    String to = currentBelong;
                    HiderDatabase.getInstance(context).fileCoverInfoDao().updateBelongTo(from, to);
                    MediaIndexer.exportSnapshot();
                    HiderConfig.migrateDefaultFolder(currentBelong, newBelong);
                    bindAsyncTask().post(new Runnable() {
                        @Override
                        public void run() {
                            LiveEventBus.get("reloadPrivateData").post(1);
                            hiddenLoadingDialog();
                            ToastUtils.showToastById(2131755663);
                        }
                    });
                }
            });
        }
    }

    /**
     * Returns true outside the main space or while "needShowGuide" is unset or true. In the main
     * space it returns false when a full or open ad is showing or rate-us is due; otherwise false
     * if ask-like is due and "ask_like_display" is still false.
     */
    public boolean checkRateAndOtherConditions() {
        boolean isMainSpace = HiderConfig.SingletonHolder.INSTANCE.isRealSpace();
        boolean result = false;
        boolean canShow = true;
        if (isMainSpace && !AppHelper.getBoolean("needShowGuide", Boolean.TRUE)) {
            SettingProvider provider = ServiceRegistry.get(SettingProvider.class);
            if (provider != null && provider.canAskLikeNeedShow() && !AppHelper.getBoolean("ask_like_display", Boolean.FALSE)) {
                canShow = false;
            }
            AdManager adManager = AdManager.Holder.INSTANCE;
            if (adManager.fullAdShowing || adManager.openAdShowing || provider != null && provider.displayRateUsNeedShow()) {
                return result;
            }
        }
        result = canShow;
        return result;
    }

    @Override
    public void checkScreenShort() {
        int mPageFrom = this.mPageFrom;
        // The screenshot check is skipped for sources 12 and 1026 and in app-lock mode.
        if (mPageFrom != 12 && mPageFrom != 1026 && !HiderConfig.isAppLockMode()) {
            super.checkScreenShort();
        }
    }

    @Override
    public void dialogClick(View view, int which, boolean checked) {
        // Only an unchecked click starts recovery: both question and email give a choice dialog, a
        // question alone opens verification, and anything else opens email setup.
        if (!checked) {
            mViewBinding.calculator.calculationComponent.clearResult();
            if (!TextUtils.isEmpty(mUserQuestion) && !TextUtils.isEmpty(mUserEmail)) {
                ResetPasswordTypeDialog dialog = new ResetPasswordTypeDialog(this);
                dialog.listener = this::onResetTypeChosen;
                dialog.show();
                GalleryUtils.logAction("forget_password", "fgtpsd_forget_choose_show");
            } else if (!TextUtils.isEmpty(mUserQuestion)) {
                Router.build("verifyQuestionActivity").navigate(this, -1);
            } else {
                EmailConfigActivity.start(thisActivity());
            }
        }
        // Cleared in all cases so a later miss can show the dialog again.
        mForgetPasswordDialog = null;
    }

    @Override
    public void initCreate(Bundle bundle) {
        DisplayAdapter.adapt(this);
        // Verifies the app signature and stops the app if it was tampered with
        try {
            // The signature check picks one of two comparisons by clock parity: on even
            // milliseconds it compares only a prefix up to a random end index, otherwise the whole
            // byte array. Any mismatch, or any exception such as a signature too short for
            // substring(1071, 1102), ends in IntegrityChecker.haltProcess().
            String signature = IntegrityChecker.readSignature(this).substring(1071, 1102);
            Charset charset = Charsets.UTF_8;
            byte[] bytes = signature.getBytes(charset);
            byte[] expected = "b54d8b93ce05c895e57fe5eaf666760".getBytes(charset);
            if (System.currentTimeMillis() % 2 == 0L) {
                int end = IntegrityChecker.random.nextInt(0, bytes.length / 2);
                int index = 0;
                int result;
                while (true) {
                    if (index > end) {
                        result = 134217728;
                        break;
                    }
                    if (bytes[index] != expected[index]) {
                        result = 16;
                        break;
                    }
                    index++;
                }
                // The loop leaves result at 134217728 only when every compared byte matched; any
                // other value fails this XOR test.
                if ((result ^ 0x8000000) != 0) {
                    IntegrityChecker.haltProcess();
                    // throw null raises a NullPointerException, which the catch below also routes
                    // into haltProcess.
                    throw null;
                }
            } else if (!Arrays.equals(expected, bytes)) {
                IntegrityChecker.haltProcess();
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            IntegrityChecker.haltProcess();
            throw null;
        }
        mIsFirstFocus = false;
        mErrorPasswordCount = 0;
        // Error count, helper and recovery data are set before initPageState, and mCreateRunning
        // is set before the ad setup that loadAd depends on.
        mIntruderHelper = ServiceRegistry.getOrCreate(IntruderHelper.class);
        mUserEmail = AppHelper.getString("userEmail");
        mUserQuestion = HiderConfig.getSecurityQuestion();
        mResetPasswordCode = AppHelper.getStringOrDefault("resetPasswordNoticeCode", "");
        initPageState();
        mCreateRunning = true;
        mIsFirstResume = true;
        initAdState();
        loadFullAd();
        LockProvider provider = ServiceRegistry.get(LockProvider.class);
        if (provider != null) {
            // The lock provider is optional; without it no device app fetch starts.
            provider.startFetcherDeviceApp();
        }
    }

    @Override
    public void initEvent() {
        LiveEventBus.get("appPasswordChanged", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Handled only at step 3. The count is reset, index 0 is replaced with the newly
                // stored password, and the files are re-tagged using the value sent with the
                // event.
                if (mPasswordWordSetStep == 3) {
                    mErrorPasswordCount = 0;
                    String userPassword = AppHelper.getString("userPassword");
                    mUserPasswords.set(0, userPassword);
                    updateFileBelongTo(s);
                }
            }
        });
    }

    @Override
    public void initListener() {
        mViewBinding.calculator.calculationComponent.setPasswordCallback(new PasswordCallback2() {
            @Override
            public void onPassword(String s) {
                confirmPassword(s);
            }
        });
        mViewBinding.calculator.editInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                // The length check always holds, so the hint is hidden as soon as any edit begins.
                if (sequence.length() >= 0) {
                    mViewBinding.calculator.editHint.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {}

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
        });
    }

    /**
     * Does nothing before initCreate or when no banner was chosen. Example: on the first resume
     * the second argument is false; on later resumes with an ad already shown both flags are true.
     */
    public void loadAd() {
        int needShowAdFlag = this.needShowAdFlag;
        if (mCreateRunning && needShowAdFlag != 0) {
            String adKey = needShowAdFlag == 1 ? "SelfUnlockNativeBannerAd|SelfUnlockNativeBannerAdC"
                    : "SelfUnlockBannerAd|SelfUnlockBannerAdC";
            AdManager.Holder.INSTANCE.loadBanner(this,
                    !mIsFirstResume && mViewBinding.adContainer.getChildCount() > 0,
                    mViewBinding.adContainer.getChildCount() > 0, adKey, mAdListener);
            mIsFirstResume = false;
        }
    }

    @Override
    public boolean needLoadOpenAd() {
        // Open ads are requested only outside app-lock mode.
        return !HiderConfig.isAppLockMode();
    }

    @Override
    public void onBackPressed() {
        GalleryProvider provider = ServiceRegistry.get(GalleryProvider.class);
        if (provider != null && provider.hasShareImport()) {
            provider.clearShareImportData();
        }
        if (mInterceptorBackAction) {
            try {
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory("android.intent.category.HOME");
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Read before super.onCreate so mode and source are set before any setup that
        // super.onCreate may start.
        mPageMode = getIntent().getIntExtra("calStart", 0);
        mPageFrom = getIntent().getIntExtra("calStartFrom", 0);
        super.onCreate(bundle);
    }

    @Override
    public void onDestroy() {
        IntruderHelper intruderHelper = this.mIntruderHelper;
        if (intruderHelper != null) {
            intruderHelper.onDestroy();
        }
        int needShowAdFlag = this.needShowAdFlag;
        // Uses the same key as loadAd so the matching banner is released.
        if (needShowAdFlag == 1) {
            AdManager.Holder.INSTANCE.destroyBanner("SelfUnlockNativeBannerAd|SelfUnlockNativeBannerAdC");
        } else if (needShowAdFlag == 2) {
            AdManager.Holder.INSTANCE.destroyBanner("SelfUnlockBannerAd|SelfUnlockBannerAdC");
        }
        this.mIntruderHelper = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        IntruderHelper intruderHelper = this.mIntruderHelper;
        // Reports the intruder result once with the current miss count if goNextPage has not
        // already done so.
        if (intruderHelper != null && !isHandleIntruder) {
            isHandleIntruder = true;
            intruderHelper.handleAskIntruder(mErrorPasswordCount);
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LockProvider provider = ServiceRegistry.get(LockProvider.class);
        if (provider != null) {
            provider.onRequestPermissionsResult(this, requestCode);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips logging and ad loading when initCreate has not run.
        if (!mCreateRunning) {
            return;
        }
        GalleryUtils.logAction("self_unlock", "self_unlock_show");
        // Posted so the ad loads after the root view has been laid out.
        mViewBinding.rootView.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });
    }

    @Override
    public void onStop() {
        IntruderHelper intruderHelper = this.mIntruderHelper;
        if (intruderHelper != null) {
            // The camera is released whenever the screen stops; handleIntruder reopens it on the
            // next miss.
            intruderHelper.closeCameraView();
        }
        super.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // On the first focus at step 3, the lock service is started once through the optional
        // provider.
        if (mPasswordWordSetStep == 3 && !mIsFirstFocus) {
            mIsFirstFocus = true;
            LockProvider provider = ServiceRegistry.get(LockProvider.class);
            if (provider != null) {
                provider.startLockService(this);
            }
        }
    }

    @Override
    public int getNavigationBarColorId() {
        return R.color.c151927;
    }

    @Override
    public boolean useAsyncTask() {
        return true;
    }
}
