/*
 * Gates the space-management screen behind the calculator password. The calculator component
 * reports each entered password, which is checked against a list holding the main password at
 * index 0 and fake-space passwords loaded from the database afterwards. A match reports the unlock
 * and tries the slot-19 full-screen ad, then routes on when the ad callback or a later onResume
 * allows it. A miss counts the error and, when the intruder helper is enabled, takes a picture.
 * Event-bus observers keep the list current and re-tag a fake space's files when the main password
 * changes.
 */
package com.lorvizo.calculator.password.ac;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;

import veldaren.calculatorvault.photovault.hider.R;

import app.global.MainApplication;

import com.lorvizo.bases.router.provider.IntruderHelper;
import com.lorvizo.bases.router.provider.LockProvider;
import com.lorvizo.business.calculator.databinding.CalActivityPasswordCalBinding;
import com.lorvizo.database.db.HiderDatabase;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.helper.AppHelper;
import app.registry.ServiceRegistry;
import app.ads3.AdManager;
import app.callback.PasswordCallback2;
import app.base.activity.BaseActivity;
import app.cloud3.MediaIndexer;
import app.hider.HiderConfig;
import app.report.AppReporter;
import hider.toast.ToastUtils;
import ui.sheet.AdCloseCallback;
import app.router.Router;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 进入空间管理页面前的密码解锁界面。
 * 负责密码校验，密码错误时触发入侵者拍照。
 */
public class ManageSpaceUnlockActivity extends BaseActivity<CalActivityPasswordCalBinding> {


    /**
     * Bundle key under which hasShownFull survives recreation; initCreate reads it back.
     */
    private static final String SAVE_PARAMS = "has_shown_full_ad";
    // 标记当前视图对应计算器密码
    private static final int CALCULATOR = 3;
    private Handler mDelayHandler = new Handler(Looper.getMainLooper());
    /**
     * Set when the ad callback reports 32; onResume then routes on once no full ad is showing.
     */
    private boolean hasShownFull = false;
    private int mPasswordWordSetStep;
    private boolean mIsFirstFocus;
    /**
     * Counts wrong tries since creation or since the last main-password change. It is passed to
     * the intruder helper with each picture and again on success.
     */
    private int mErrorPasswordCount;
    private IntruderHelper mIntruderHelper;
    /**
     * Index 0 holds the main password, added first in initPageState; later entries are fake-space
     * passwords. Entries may repeat and are matched by exact string.
     */
    private final List<String> mUserPasswords = new ArrayList<>();

    @Override
    public boolean useAsyncTask() {
        return true;
    }

    /**
     * 将输入的密码与主密码及伪装空间密码比对，匹配则放行，否则记录错误次数并处理入侵者拍照。
     */
    private void confirmPassword(String inputPassword) {
        // A fake-space password typed before the background load has posted its results is not in
        // the list yet, so it counts as wrong.
        if (mUserPasswords.contains(inputPassword)) {
            goNextPage(inputPassword);
            return;
        }
        mErrorPasswordCount += 1;
        handleIntruder();
    }

    private void getUserFakeSpacePwd() {
        // The query runs through the async task, and its results are posted back before they are
        // added to the list.
        bindAsyncTask().execute(new Runnable() {
            @Override
            public void run() {
                final List<String> appInfos = HiderDatabase.getInstance(MainApplication.appContext).lockAppInfoDao().getAllPasswords();
                bindAsyncTask().post(new Runnable() {
                    @Override
                    public void run() {
                        mUserPasswords.addAll(appInfos);
                    }
                });
            }
        });
    }

    private void goNext() {
        int targetId = -1;
        // The same target id, -1, is used by initCreate's no-password route.
        Router.build("ManageSpaceActivity").start(this, targetId);
        finish();
    }

    /**
     * 密码验证通过后的处理
     */
    private void goNextPage(String inputPwd) {
        if (mIntruderHelper != null) {
            // Passes the number of wrong tries made before this success.
            mIntruderHelper.handleAskIntruder(mErrorPasswordCount);
        }
        AppReporter.getInstance().onUnlocked();
        // 展示全屏广告
        showFullAd();
    }


    private void handleIntruder() {
        if (mIntruderHelper == null){
            return;
        }
        if(!(mIntruderHelper.isEnableIntruder())) {
            return;
        }
        if (!mIntruderHelper.isAddCameraView()) {
            // A 2x2 pixel camera view is added to the root only once; the camera is then opened if
            // it is not already open.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(2, 2);
            mIntruderHelper.addCameraView(mViewBinding.rootView, layoutParams);
        }
        if (mIntruderHelper.isAddCameraView() && !mIntruderHelper.getCameraView().isOpened()) {
            mIntruderHelper.openCamera();
        }

        // Receives the updated count, for example 1 on the first wrong try.
        mIntruderHelper.takePicture(mErrorPasswordCount);
    }

    private void initPageState() {
        mPasswordWordSetStep = CALCULATOR;
        // A missing password reads as an empty string, which initCreate has already ruled out
        // before calling this.
        String pwd = AppHelper.getStringOrDefault("userPassword", "");
        mUserPasswords.add(pwd);
        getUserFakeSpacePwd();
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {
        String pwd = AppHelper.getStringOrDefault("userPassword", "");
        // With no password set, the management screen opens at once, and finishAffinity closes
        // this activity and those below it with the same affinity. The rest of setup is skipped,
        // and because mPasswordWordSetStep stays 0, the lock service is never started.
        if (TextUtils.isEmpty(pwd)) {
            Router.build("ManageSpaceActivity").start(this, -1);
            ActivityCompat.finishAffinity(this);
            return;
        }

        mIsFirstFocus = false;
        mErrorPasswordCount = 0;
        if (savedInstanceState != null) {
            // Restoring the flag lets onResume still route on when the activity is recreated
            // during the ad.
            hasShownFull = savedInstanceState.getBoolean(SAVE_PARAMS, false);
        }
        mIntruderHelper = ServiceRegistry.getOrCreate(IntruderHelper.class);
        initPageState();
        // 延后到视图消息队列中加载全屏广告
        mViewBinding.rootView.post(new Runnable() {
            @Override
            public void run() {
                loadFullAd();
            }
        });
    }

    private void loadFullAd() {
        // 预加载全屏广告
        mViewBinding.rootView.post(new Runnable() {
            @Override
            public void run() {
                AdManager.Holder.INSTANCE
                        .getFullAdManager()
                        .preload(thisActivity(), 19);
            }
        });
    }

    @Override
    public void initListener() {
        // Every password the calculator component reports is checked here.
        mViewBinding.calculator.calculationComponent.setPasswordCallback(
                new PasswordCallback2() {
                    @Override
                    public void onPassword(String inputPassword) {
                        confirmPassword(inputPassword);
                    }
                }
        );
        mViewBinding.calculator.editInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Length is never negative, so the hint is hidden before every text change.
                if (s.length() >= 0) {
                    mViewBinding.calculator.editHint.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs once per instance; mPasswordWordSetStep equals CALCULATOR only when initCreate got
        // past the no-password check.
        if (mPasswordWordSetStep == CALCULATOR && !mIsFirstFocus){
            // 首次获得焦点时启动锁服务
            mIsFirstFocus = true;
            LockProvider provider = ServiceRegistry.get(LockProvider.class);
            if (provider != null) {
                // If no provider is registered, the start is skipped.
                provider.startLockService(null);
            }
        }
    }

    @Override
    public int getNavigationBarColorId() {
        return R.color.c151927;
    }


    private void showFullAd() {
        AdManager adManagerInstance = AdManager.Holder.INSTANCE;
        // If a full ad is already on screen, no new one is requested and the page routes on at
        // once.
        if (adManagerInstance.getFullAdManager().isShowing()) {
            goNext();
        } else {
            adManagerInstance.tryShowFullAd(
                    ManageSpaceUnlockActivity.this,
                    false,
                    true,
                    19,
                    false,
                    new AdCloseCallback() {
                        @Override
                        public void onResult(int code) {
                            // Code 32 marks the ad as shown and hides the root, leaving navigation
                            // to onResume. Code 64 does nothing, and any other code routes on
                            // immediately.
                            if (code == 32) {
                                hasShownFull = true;
                                mViewBinding.rootView.setVisibility(View.INVISIBLE);
                            } else if (code != 64) {
                                goNext();
                            }
                        }
                    });
        }
    }

    /**
     * 监听密码变更事件
     */
    @Override
    public void initEvent() {
        LiveEventBus.get("appPasswordChanged", String.class).observe(this, password -> {
            // The error count restarts and set(0) replaces the main password, which depends on
            // index 0 holding it. The event's string is then passed to updateFileBelongTo.
            if (mPasswordWordSetStep == CALCULATOR){
                mErrorPasswordCount = 0;
                String pwd = AppHelper.getString("userPassword");
                mUserPasswords.set(0, pwd);
                updateFileBelongTo(password);
            }
        });

        LiveEventBus.get("fakeSpacePasswordChanged", String.class).observe(this, inputPassword ->
                mUserPasswords.add(inputPassword)
        );

        // List.remove drops only the first equal entry, so a password added twice still matches
        // once more.
        LiveEventBus.get("fakeSpacePasswordRemove", String.class).observe(this, s ->
                mUserPasswords.remove(s)
        );

    }

    private void updateFileBelongTo(String inputPassword) {
        // Nothing is re-tagged and no dialog is shown if either encoded value is empty.
        String userPwd = HiderConfig.getEncodedPassword();
        String fakePwd = HiderConfig.encodeSegments(inputPassword);
        if (TextUtils.isEmpty(userPwd) || TextUtils.isEmpty(fakePwd)) {
            return;
        }
        showLoadingDialog();
        bindAsyncTask().execute(new Runnable() {
            @Override
            public void run() {
                // Media, folder and cover records tagged with the encoded event value are
                // re-tagged with the encoded main password. The snapshot is then exported and the
                // default folder migrated, all through the async task.
                MediaIndexer.getMediaDao().updateBelongTo(fakePwd, userPwd);
                MediaIndexer.getFolderDao().updateBelongTo(fakePwd, userPwd);
                HiderDatabase.getInstance(MainApplication.appContext).fileCoverInfoDao().updateBelongTo(fakePwd, userPwd);
                MediaIndexer.exportSnapshot();
                HiderConfig.migrateDefaultFolder(userPwd, fakePwd);
                bindAsyncTask().post(new Runnable() {
                    @Override
                    public void run() {
                        // Once the work is posted back, listeners reload private data and the
                        // loading dialog opened above is closed.
                        LiveEventBus.get("reloadPrivateData").post(1);
                        hiddenLoadingDialog();
                        ToastUtils.showToastById(2131755663);
                    }
                });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Handles the return from an ad that reported 32, including after recreation through the
        // saved flag.
        if (hasShownFull && !AdManager.Holder.INSTANCE.getFullAdManager().isShowing()){
            // 全屏广告展示过且已不在展示时，继续跳转
            goNext();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(SAVE_PARAMS, hasShownFull);
    }

    @Override
    public void onStop() {
        // 关闭摄像头预览
        if (mIntruderHelper != null) {
            // The camera view is closed each time the screen stops, so the next wrong try passes
            // through handleIntruder's add and open checks again.
            mIntruderHelper.closeCameraView();
        }
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (mIntruderHelper != null) {
            // The helper is released and cleared, so handleIntruder and goNextPage skip it
            // afterwards.
            mIntruderHelper.onDestroy();
        }
        mIntruderHelper = null;
        super.onDestroy();
    }
}
