/*
 * Runs the app-lock home screen: a ViewPager2 of app-list pages fed by LockHomeViewModel LiveData,
 * a bottom banner ad, a search fragment, permission prompts and a fingerprint-unlock suggestion.
 * initData starts a background sort on vm.asyncTask and works out a permission state, which it
 * writes into vm.tabIndex; initEvent observes that LiveData, the other view-model streams and
 * LiveEventBus channels, and sends their values to the pager adapter or to handlePermissionState.
 * Each lock or unlock toggle goes through handleLockApp, which saves the item, patches the
 * in-memory page lists and letter indexes, and logs analytics. Delayed dialogs go through
 * DispatcherHandler on the main looper, and onDestroy drops any that are still pending.
 */
package com.lorvizo.lock.ui.home;

import app.detail.GalleryUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.ads2.BaseAd;
import app.ads3.AdManager;
import app.ads4.AdListener;
import app.adconfig.AdConfig;
import app.animation.FingerprintHelper;
import app.animation.NotificationPermissions;
import app.appinfo.AppItem;
import nativead.NativeBannerAd;
import app.base.activity.BaseViewModelActivity;
import app.common.DeviceUtils;
import app.dialog3.DialogFactory;
import fingerprint.FingerprintConfig;
import app.global.AppStateManager;
import app.global.MainApplication;
import app.helper.AppHelper;
import app.hider.HiderConfig;
import app.lock.FingerprintGuide;
import app.lock.ItemPersistTask;
import app.lock.LockSettings;
import app.lock.adapter.GuideVisibilityRefresher;
import app.lock.adapter.GuideVisibilityTask;
import app.event.FingerprintEvent;
import event.LockStateEvent;
import lock.home.task.LockHomeGroupTask;
import lock.home.task.LockHomeReloadTask;
import lock.home.task.LockHomeSortTask;
import app.permission.PermissionDialogController;
import pinyin.PinyinHelper;
import app.recents.KeyboardUtils;
import app.registry.ServiceRegistry;
import res.ResourceUtils;
import app.search.AppSearchFragment;
import app.security.PermissionManager;
import app.security.SpecialPermissionChecker;

import veldaren.calculatorvault.photovault.hider.R;

import callback.StateCallback;

import com.lorvizo.bases.component.dialog.AppCommonDialog;
import com.lorvizo.bases.router.provider.GalleryProvider;
import com.lorvizo.bases.utils.task.SmartAsyncTask;
import com.lorvizo.lock.databinding.LockActivityMainBinding;
import com.lorvizo.lock.ui.home.adapter.LockAppAdapter;
import com.lorvizo.lock.ui.home.adapter.LockAppViewPager2Adapter;
import com.lorvizo.lock.ui.home.component.FingerprintNoticeComponent;
import com.lorvizo.lock.ui.home.vm.LockHomeViewModel;
import com.lorvizo.lock.ui.setting.LockSettingActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import hider.toast.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import locale.LocaleHelper;
import ui.listener.DebouncedClickListener;

/**
 * mViewBinding and mViewModel come from BaseViewModelActivity and are read throughout without null
 * checks, except in onDestroy.
 */
public class LockHomeActivity extends BaseViewModelActivity<LockActivityMainBinding, LockHomeViewModel> {

    /**
     * Dialog code passed to createPasswordDialog. checkDismissFingerprintDialog and
     * handleFingerprintNoticeAction compare getDialogCode against it to tell this dialog apart
     * from the fingerprint dialog, which is created with code 1.
     */
    private static final int ENABLE_FINGERPRINT_DIALOG_TYPE = 1001;
    /**
     * Message.what values handled by DispatcherHandler: 12 opens the usage-permission dialog and
     * 13 shows the fingerprint tip.
     */
    private static final int SHOW_APPLY_MORE_PERMISSION_DIALOG = 12;
    private static final int SHOW_FINGERPRINT_TIP = 13;

    private LockAppViewPager2Adapter mViewPager2Adapter;
    private PermissionDialogController mPermissionManager;
    /**
     * Created at field initialisation and bound to the main looper. It holds the activity only
     * weakly, so a queued message cannot keep a destroyed activity alive.
     */
    private final DispatcherHandler mDispatcherHandler = new DispatcherHandler(this);

    /**
     * mCurrentPosition follows onPageSelected. mNextUpdatePosition is -1 when no refresh is
     * pending; otherwise it holds the page whose adapter is reloaded from appLists on the next
     * page change.
     */
    private int mCurrentPosition = 0;
    private int mNextUpdatePosition = -1;
    /**
     * Stays false until the first onPageSelected, so the initial page selection is not logged as a
     * tab click.
     */
    private boolean mFirstIsReport = false;

    private FingerprintConfig mFingerprintIdentify;
    private FingerprintGuide mFingerprintUnlock;
    private AppCommonDialog mFingerprintUnlockDialog;
    /**
     * True while the fingerprint tip view sits in tipLayout. showFingerprintUnlockTip sets it and
     * dismissTipLayout clears it.
     */
    private boolean mIsShowingNoFingerprintTip;
    /**
     * Decides whether loadLockHomeAd asks the ad manager for a reset; it is cleared after the
     * first ad request.
     */
    private boolean mIsFirstResume = true;
    /**
     * loadLockHomeAd does nothing until initCreate has set this flag.
     */
    private boolean mIsCreate = false;

    /**
     * FLAG_ACTIVITY_CLEAR_TOP reuses an existing home instance and clears activities above it,
     * instead of stacking a second home screen.
     */
    public static void launcherFromPermission(Context context) {
        Intent intent = new Intent(context, LockHomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {
        // Built first because initData, onResume and needLockByCal dereference the controller
        // without a null check.
        mPermissionManager = new PermissionDialogController(this);
        mIsFirstResume = true;
        // The experiment level decides the tab layout (isAboveBase, isLevelTwo) and the adapter's
        // selectedPage. It must be set before initViewPage, which reads it.
        mViewModel.level = AdConfig.getLockExperimentPlan(this);
        initViewPage();
        mIsCreate = true;
        boolean isAdTest = AdManager.isTestChannel(this);
        boolean isOldUser = AdManager.isVipUser(this);
        // The ad area starts visible and is hidden for VIP users; the ad itself is requested later
        // from onResume through loadLockHomeAd.
        mViewBinding.bottomAdContainer.setVisibility(View.VISIBLE);
        boolean isRtl = LocaleHelper.isRightToLeft();
        if (isOldUser) {
            mViewBinding.bottomAdContainer.setVisibility(View.GONE);
        } else {
            // In the test channel the loading animation is resized to dp_72 and switched to the
            // small-banner animation, with an RTL variant. Outside the test channel only RTL
            // layouts change animation; LTR keeps whatever the view already has.
            if (isAdTest) {
                ViewGroup.LayoutParams layoutParams = mViewBinding.progress
                        .getLayoutParams();
                layoutParams.height = ResourceUtils.getDimenPixels(this, R.dimen.dp_72);
                mViewBinding.progress.setLayoutParams(layoutParams);
                if (isRtl) {
                    mViewBinding.progress.setAnimation("ad_smail_banner_rl.json");
                } else {
                    mViewBinding.progress.setAnimation("ad_smail_banner.json");
                }
            } else {
                if (isRtl) {
                    mViewBinding.progress.setAnimation("ad_big_banner_rl.json");
                }
            }
        }
    }

    @Override
    public void initData() {
        // The loading dialog stays up until setDataToViewPager hides it when sectionsLiveData
        // delivers.
        showLoadingDialog();
        LockHomeViewModel vm = mViewModel;
        if (vm.asyncTask != null) {
            // The sort task runs on the view model's task runner. When asyncTask is null, no load
            // is started here.
            vm.asyncTask.execute(new LockHomeSortTask(vm, true));
        }
        LockSettings lockSettings = LockSettings.Holder.INSTANCE;
        // the fingerprint tip is only suggested when nothing rules it out
        if (!(lockSettings.disableFingerprint || lockSettings.noFingerprintTipShown
                || lockSettings.fingerprintEnabled
                || !AppHelper.getBoolean("suggest_fingerprint_tip", false)
                || AppHelper.getLong("fingerprint_tip_show_time", 0L) <= 0L)) {
            // Besides the flags, this needs a positive fingerprint_tip_show_time, which only
            // showFingerprintUnlockTip writes. vm.loaded then becomes notifyOnSuccess below, which
            // can emit state 3 and show the tip again.
            vm.loaded = true;
        }
        PermissionDialogController manager = mPermissionManager;
        manager.notifyOnSuccess = vm.loaded;
        // The controller shares vm.tabIndex, so every state it sets reaches handlePermissionState
        // through the observer registered in initEvent.
        manager.stateLiveData = vm.tabIndex;
        SpecialPermissionChecker specialPermissionChecker = SpecialPermissionChecker.getInstance();
        boolean hasSpecialAccess = specialPermissionChecker.isGranted(MainApplication.appContext);
        boolean morePermissionsApplied = lockSettings.morePermissionsApplied;
        boolean needGuide = PermissionManager.getInstance().needsAnyGuide();
        PermissionManager permissionManager = PermissionManager.getInstance();
        boolean others = permissionManager.isProtectApplied(MainApplication.appContext)
                && permissionManager.isAutoStartApplied(MainApplication.appContext);
        // The branches below decide the state. Without special access the state is 1 (overlay
        // dialog). With access, if more permissions are still unapplied and a guide is needed, the
        // state is 2 when protect or auto-start is missing. Otherwise the more-permissions flag is
        // saved and the state may become 3. Example: access granted, not applied, guide needed,
        // both applied, loaded true: the flag is saved, state 3 queues the fingerprint tip, and
        // updateFirstEnterFlag runs.
        boolean shouldRequestPermission = true;
        if (!hasSpecialAccess) {
            manager.stateLiveData.setValue(1);
            if (!morePermissionsApplied && needGuide) {
                if (others) {
                    lockSettings.setMorePermissionsApplied(true);
                } else {
                    // 等用户授权后再考虑是否需要申请更多权限
                    manager.pendingAfterGrant = true;
                }
            }
        } else if (!morePermissionsApplied) {
            if (needGuide) {
                if (!others) {
                    manager.stateLiveData.setValue(2);
                } else {
                    lockSettings.setMorePermissionsApplied(true);
                    if (manager.notifyOnSuccess) {
                        manager.notifyOnSuccess = false;
                        manager.stateLiveData.setValue(3);
                    }
                    shouldRequestPermission = false;
                }
            } else {
                lockSettings.setMorePermissionsApplied(true);
                shouldRequestPermission = false;
            }
        } else {
            // In this branch state 3 and then state 2 can both be set in one call. If the observer
            // is not yet active, LiveData delivers only the last value set.
            if (manager.notifyOnSuccess) {
                manager.notifyOnSuccess = false;
                manager.stateLiveData.setValue(3);
            }
            if (!PermissionManager.getInstance().isBatteryOptimizationIgnored(MainApplication.appContext)
                    && AppHelper.getBoolean("has_apply_protect_app_success", false)) {
                manager.stateLiveData.setValue(2);
            } else {
                shouldRequestPermission = false;
            }
        }
        // The first-enter flag is updated only when no further permission dialog was requested
        // above.
        if (!shouldRequestPermission) {
            manager.updateFirstEnterFlag();
        }
    }

    @Override
    public void initEvent() {
        // Page 0's adapter gets the new list. GuideVisibilityRefresher is posted to the
        // RecyclerView so it runs on a later main-thread pass, after setItems has been applied.
        mViewModel.listItems.observe(this, list -> {
            LockAppViewPager2Adapter adapter = mViewPager2Adapter;
            // lockAdapters and the RecyclerView maps are looked up by page index. They return null
            // until that page has been bound, and in that case the update is dropped.
            LockAppAdapter firstAdapter = adapter.lockAdapters.get(0);
            if (firstAdapter != null) {
                firstAdapter.setItems(list);
                RecyclerView lockApps = adapter.recyclerViews.get(0);
                RecyclerView unlockApps = adapter.guideRecyclers.get(0);
                if (lockApps != null && unlockApps != null) {
                    lockApps.post(new GuideVisibilityRefresher(adapter, lockApps, firstAdapter, unlockApps));
                }
            }
        });
        // After new page data is pushed, an attached search fragment reloads its list and
        // re-applies the text already typed, so its results match the new data.
        mViewModel.sectionsLiveData.observe(this, data -> {
            setDataToViewPager(data);
            Fragment f = findFragmentByTag(getSupportFragmentManager());
            if (f instanceof AppSearchFragment) {
                AppSearchFragment searchFragment = (AppSearchFragment) f;
                searchFragment.refreshAppList();
                if (searchFragment.mViewBinding != null) {
                    searchFragment.filterApps(searchFragment.mViewBinding
                            .searchInput.getText().toString());
                }
            }
        });
        // nameCounts feeds the second page's letter index and badgeCounts feeds the first page's.
        // Both are maps of letter key to row position.
        mViewModel.nameCounts.observe(this, counts -> {
            mViewPager2Adapter.setSecondPageKeys(counts);
        });
        mViewModel.badgeCounts.observe(this, counts -> {
            mViewPager2Adapter.setFirstPageKeys(counts);
        });
        // The values are state codes that handlePermissionState turns into dialogs, the tip, the
        // loading dialog or hiding the search view.
        mViewModel.tabIndex.observe(this, permissionState -> {
            handlePermissionState(permissionState);
        });
        // clicked is false here, so in the base layout the current page is refreshed at once along
        // with the others.
        mViewModel.selectedItem.observe(this, pair -> {
            handleLockApp(pair, false, false);
        });
        // Any reScanApp event reloads every list in the background; the Integer payload is not
        // read.
        LiveEventBus.get("reScanApp", Integer.class).observe(this, status -> {
            LockHomeViewModel vm = mViewModel;
            if (vm.asyncTask != null) {
                vm.asyncTask.execute(new LockHomeReloadTask(vm));
            }
        });
        // A lock-state change re-sorts with the flag false. It does nothing until the pager
        // adapter exists.
        LiveEventBus.get(LockStateEvent.class.getSimpleName(), LockStateEvent.class)
                .observe(this, data -> {
                    LockAppViewPager2Adapter pagerAdapter = mViewPager2Adapter;
                    if (pagerAdapter != null) {
                        LockHomeViewModel vm = mViewModel;
                        if (vm.asyncTask != null) {
                            vm.asyncTask.execute(new LockHomeSortTask(vm, false));
                        }
                    }
                });
        // A fingerprint change may let the fingerprint dialog close; see
        // checkDismissFingerprintDialog.
        LiveEventBus.get(FingerprintEvent.class.getSimpleName(), FingerprintEvent.class)
                .observe(this, data -> {
                    checkDismissFingerprintDialog();
                });
        LiveEventBus.get("checkPermission").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object data) {
                checkBasePermission();
            }
        });
        // Enabling fingerprint removes the tip if it is showing; the dialog code is not read.
        LiveEventBus.get("fingerprintEnable", Integer.class).observe(this, dialogCode -> {
            if (mIsShowingNoFingerprintTip) {
                dismissTipLayout();
            }
        });
    }

    @Override
    public void initListener() {
        mViewBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Refreshes a page that handleLockApp left stale. Example: toggling an app on page
                // 2 by tap skips reloading page 2 so the tapped row does not jump, and sets this
                // value to 2; switching to page 3 then reloads page 2's adapter from
                // appLists.get(2).
                if (mNextUpdatePosition != -1) {
                    LockAppViewPager2Adapter adapter = mViewPager2Adapter;
                    if (adapter.appLists.get(mNextUpdatePosition) != null
                            && adapter.lockAdapters.get(mNextUpdatePosition) != null) {
                        adapter.lockAdapters.get(mNextUpdatePosition)
                                .setItems(adapter.appLists.get(mNextUpdatePosition));
                    }
                    mNextUpdatePosition = -1;
                }
                mCurrentPosition = position;
                // Any failure while logging, including a position past the end of categories, is
                // swallowed so that paging is never interrupted.
                try {
                    if (mFirstIsReport) {
                        GalleryUtils.logAction("applock_homepage", "applock_tab_click_"
                                + LockHomeViewModel.categories[position]);
                    }
                } catch (Exception ignored) {
                }
                mFirstIsReport = true;
            }
        });
        // Taps in any page adapter go to handleLockApp with clicked set to true; its result is
        // returned to the adapter.
        mViewPager2Adapter.lockRequestListener = new LockAppAdapter.OnLockRequestListener() {
            @Override
            public boolean onLockRequested(int position, AppItem item) {
                return handleLockApp(item, true, false);
            }
        };
        mViewBinding.titleBar.setLeftBack(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });
        mViewBinding.lockSearch.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                changeToSearchView(true);
                mViewModel.tabIndex.setValue(5);
                GalleryUtils.logAction("applock_homepage", "applock_search_click");
            }
        });
        mViewBinding.lockSetting.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                LockSettingActivity.start(thisActivity());
            }
        });
        // When the keyboard closes (height 0 or less), setNavaBarVisible(false) is called.
        KeyboardUtils.addKeyboardListener(getWindow(), this, new KeyboardUtils.OnKeyboardHeightListener() {
            @Override
            public void onKeyboardHeightChanged(int height) {
                if (height <= 0) {
                    setNavaBarVisible(false);
                }
            }
        });
    }

    /**
     * Called from every onResume. reset is true only on a later resume when an ad view is already
     * in the container; for example, the first resume sends reset false and a second resume with
     * an ad showing sends true. Whether the container is filled is also passed as its own flag.
     */
    public void loadLockHomeAd() {
        if (!mIsCreate) {
            return;
        }
        boolean reset = !mIsFirstResume && mViewBinding.adContainer.getChildCount() > 0;
        AdManager.Holder.INSTANCE.preloadAd(this, reset,
                mViewBinding.adContainer.getChildCount() > 0,
                "LockHomeBanner|LockHomeBannerC",
                mAdListener);
        mIsFirstResume = false;
    }

    /**
     * The listener is raw-typed, so onAdLoadSuccess gets an Object and casts it to BaseAd.
     */
    private final AdListener<BaseAd> mAdListener = new AdListener() {
        @Override
        public void onAdLoadFail() {
            // On failure an ad already on screen is kept; the ad area is hidden only when nothing
            // is shown.
            if (mViewBinding.adContainer.getChildCount() > 0) {
                // show old ad
                return;
            }
            mViewBinding.bottomAdContainer.setVisibility(View.GONE);
        }

        @Override
        public boolean onAdLoadSuccess(Object o) {
            // Returns false without touching views once the activity is finishing or destroyed.
            if (isFinishing() || isDestroyed()) {
                return false;
            }
            BaseAd baseAd = (BaseAd) o;
            mViewBinding.progress.setVisibility(View.GONE);
            mViewBinding.bottomAdContainer.setVisibility(View.VISIBLE);
            // Only NativeBannerAd is rendered here, with layoutStyle 0. Any other BaseAd just
            // makes the ad area visible and hides the loading animation.
            if (baseAd instanceof NativeBannerAd) {
                NativeBannerAd nativeBannerAd = (NativeBannerAd) baseAd;
                nativeBannerAd.layoutStyle = 0;
                nativeBannerAd.showAd(thisActivity(), mViewBinding.adContainer);
            }
            return true;
        }

        @Override
        public void onAdDisable() {
            mViewBinding.bottomAdContainer.setVisibility(View.GONE);
        }

        @Override
        public void onAdClick(BaseAd baseAd) {
            // Before the click is logged, the global lock state is told to skip its next lock.
            AppStateManager.instance.getLockLiveData().skipNextLock();
            if (baseAd instanceof NativeBannerAd) {
                GalleryUtils.logBanner("native_banner_click", "_applock");
            } else {
                GalleryUtils.logBanner("adaptive_banner_click", "_applock");
            }
        }

        @Override
        public void onAdShow(BaseAd baseAd) {
            if (baseAd instanceof NativeBannerAd) {
                GalleryUtils.logBanner("native_banner_show", "_applock");
            } else {
                GalleryUtils.logBanner("adaptive_banner_show", "_applock");
            }
        }

        // The no-argument callbacks are left empty; only the BaseAd overloads do any work.
        @Override
        public void onAdClick() {
        }

        @Override
        public void onAdClose() {
        }

        @Override
        public void onAdShow() {
        }

        @Override
        public void onAdStartLoad() {
        }
    };

    @Override
    public boolean useAsyncTask() {
        return true;
    }

    @Override
    public boolean needLockByCal() {
        if (mFingerprintUnlockDialog != null && mFingerprintUnlockDialog.isShowing()) {
            return false;
        }
        PermissionDialogController mng = mPermissionManager;
        if (mng.overlayDialog != null && mng.overlayDialog.isShowing()) {
            return false;
        }
        if (mng.usageDialog != null && mng.usageDialog.isShowing()) {
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        AdManager.Holder.INSTANCE.clearFullAd("LockHomeBanner|LockHomeBannerC");
        if (mPermissionManager != null) {
            mPermissionManager.stopWatching();
            mPermissionManager.activity = null;
        }
        if (mFingerprintIdentify != null) {
            mFingerprintIdentify.release();
        }
        if (mFingerprintUnlock != null) {
            mFingerprintUnlock.release();
        }
        if (mDispatcherHandler != null) {
            mDispatcherHandler.removeCallbacksAndMessages(null);
        }
        if (mViewBinding != null) {
            mViewBinding.adContainer.removeAllViews();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the search fragment is attached and visible, Back hides it instead of leaving the
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Fragment f = findFragmentByTag(getSupportFragmentManager());
            if (f == null) {
                return super.onKeyDown(keyCode, event);
            }
            if (f.isAdded() && !f.isHidden()) {
                changeToSearchView(false);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded so the notification-permission helper can act on the
        // request codes it knows.
        NotificationPermissions.handlePermissionResult(this, requestCode);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadLockHomeAd();
        PermissionDialogController manager = mPermissionManager;
        // Puts the activity back into the controller if its reference was cleared; onDestroy sets
        // it to null.
        if (manager.activity == null) {
            manager.activity = this;
        }
        manager.checkPermissions(this);
        // Only on device type B, coming back with the tip or dialog still up re-checks whether the
        // dialog can close, for example after fingerprint was enrolled in system settings.
        if (mIsShowingNoFingerprintTip || (mFingerprintUnlockDialog != null && mFingerprintUnlockDialog.isShowing())) {
            if (FingerprintHelper.isFingerprintDeviceTypeB(mFingerprintIdentify)) {
                checkDismissFingerprintDialog();
            }
        }
        if (mFingerprintUnlock != null) {
            mFingerprintUnlock.cancelMessages();
        }
        GalleryUtils.logAction("applock_homepage", "applock_show");
    }

    /**
     * If the showing dialog is the enable dialog (code 1001), it is replaced by the fingerprint
     * notice dialog. Any other showing dialog is dismissed only when fingerprint unlock is now
     * enabled; result becomes 1 and the success path below runs.
     */
    private void checkDismissFingerprintDialog() {
        if (mFingerprintUnlock != null) {
            mFingerprintUnlock.cancelMessages();
        }
        boolean fingerprintEnable = false;
        int result = 0;
        if (mFingerprintUnlockDialog != null && mFingerprintUnlockDialog.isShowing()) {
            if (mFingerprintUnlockDialog.getDialogCode() == ENABLE_FINGERPRINT_DIALOG_TYPE) {
                mFingerprintUnlockDialog.dismiss();
                showFingerprintNoticeDialog(true);
            } else {
                fingerprintEnable = LockSettings.Holder.INSTANCE.fingerprintEnabled;
                if (fingerprintEnable) {
                    mFingerprintUnlockDialog.dismiss();
                    result = 1;
                }
            }
        }
        // Success removes the tip, marks the no-fingerprint tip as shown so initData stops
        // suggesting it, and shows a confirmation toast.
        if (result != 0) {
            if (mIsShowingNoFingerprintTip) {
                dismissTipLayout();
            }
            LockSettings.Holder.INSTANCE.setNoFingerprintTipShown(true);
            ToastUtils.showToast(ResourceUtils.getString(R.string.lock_fingerprint_unlock_msg));
        }
    }

    private void initViewPage() {
        // The offscreen limit equals the number of visible titles, so every page stays alive once
        // it is created and keeps its entry in the adapter maps.
        mViewBinding.viewPager.setOffscreenPageLimit(mViewModel.getVisibleTitles().length);
        mViewPager2Adapter = new LockAppViewPager2Adapter(this);
        // setDataToViewPager reads selectedPage: a value of 1 or more builds two pages, anything
        // lower builds seven.
        mViewPager2Adapter.selectedPage = mViewModel.level;
        mViewBinding.lockTabLayout.setTabContainerGravity(Gravity.START);
        // The above-base layouts use tighter tab padding (dp_11 outside, dp_9 per tab) and a fixed
        // text size: sp_14 for level two and sp_18 otherwise.
        if (mViewModel.isAboveBase()) {
            int dimens = ResourceUtils.getDimenPixels(this, R.dimen.dp_11);
            mViewBinding.lockTabLayout.setPaddingRelative(dimens, 0, dimens, 0);
            int leftPadding = ResourceUtils.getDimenPixels(this, R.dimen.dp_9);
            mViewBinding.lockTabLayout.setTabPaddingLeft(leftPadding);
            mViewBinding.lockTabLayout.setTabPaddingRight(leftPadding);
            if (mViewModel.isLevelTwo()) {
                int size = ResourceUtils.getDimenPixels(this, R.dimen.sp_14);
                mViewBinding.lockTabLayout.setDefaultTabTextSize(size);
                mViewBinding.lockTabLayout.setSelectedTabTextSize(size);
            } else {
                int size = ResourceUtils.getDimenPixels(this, R.dimen.sp_18);
                mViewBinding.lockTabLayout.setDefaultTabTextSize(size);
                mViewBinding.lockTabLayout.setSelectedTabTextSize(size);
            }
        }
        String[] titles = mViewModel.getVisibleTitles();
        // Tabs are bound to the pager only when there is at least one title.
        if (titles != null && titles.length > 0) {
            mViewBinding.lockTabLayout.setViewPager(mViewBinding.viewPager, Arrays.asList(titles));
        }
    }

    /**
     * Saves the change first, then patches the on-screen lists for the current layout, notifies
     * the gallery provider, and shows a toast with analytics. It reaches the final return true
     * even if logging throws.
     */
    private boolean handleLockApp(AppItem item, boolean clicked, boolean isImmediately) {
        LockSettings lockSettings = LockSettings.Holder.INSTANCE;
        SmartAsyncTask asyncTask = mViewModel.asyncTask;
        ItemPersistTask persistTask = new ItemPersistTask(lockSettings, item);
        // The save runs on the task runner only when one exists and this is the main thread;
        // otherwise it runs inline on the calling thread.
        if (asyncTask != null && DeviceUtils.isMainThread()) {
            asyncTask.execute(persistTask);
        } else {
            persistTask.run();
        }
        // In the above-base layout, page 1 holds locked (pinned) apps in one sorted list. Page 0
        // holds unlocked apps in sections, where rows with priority 2 are section headers.
        if (mViewModel.isAboveBase()) {
            // A newly pinned item is added to page 1, the list is re-sorted with appComparator,
            // and the first-page letter index is rebuilt with positions counted in that same list.
            if (item.pinned) {
                LockAppViewPager2Adapter pagerAdapter = mViewPager2Adapter;
                LockAppAdapter lockedPageAdapter = pagerAdapter.lockAdapters.get(1);
                if (lockedPageAdapter != null) {
                    lockedPageAdapter.ensureItems();
                    List<AppItem> lockedItems = lockedPageAdapter.items;
                    lockedItems.add(item);
                    Collections.sort(lockedItems, pagerAdapter.appComparator);
                    LockAppAdapter lockedAdapter = pagerAdapter.lockAdapters.get(1);
                    if (lockedAdapter != null) {
                        lockedAdapter.setItems(lockedItems);
                    }
                    pagerAdapter.setFirstPageKeys(getNameCountsMap(lockedItems, lockedItems));
                }
                LockAppAdapter unlockedPageAdapter = pagerAdapter.lockAdapters.get(0);
                if (unlockedPageAdapter != null) {
                    unlockedPageAdapter.ensureItems();
                    List<AppItem> items = unlockedPageAdapter.items;
                    // A position of 0 or less (not found, or the first row) leaves page 0
                    // untouched.
                    int position = items.indexOf(item);
                    if (position > 0) {
                        int index = position - 1;
                        boolean general = items.get(position).tier == AppItem.AppTier.General;
                        boolean refreshGuide = true;
                        // Example: with rows [header, X, header], X at 1 has a header at 0 and at
                        // 2, so X is removed and then the header at 0.
                        if (items.get(index).priority == 2
                                && (items.size() == position + 1 || items.get(position + 1).priority == 2)) {
                            // the app was the only one of its section, so the header goes too
                            unlockedPageAdapter.removeAt(position);
                            unlockedPageAdapter.removeAt(index);
                            // When a General-tier section disappears, the second-page keys are
                            // cleared. Otherwise the rows after the other_system header are
                            // indexed, with positions taken from the whole list.
                            if (general) {
                                pagerAdapter.setSecondPageKeys(null);
                            } else {
                                int startIndex = -1;
                                for (int i = index; i < items.size(); i++) {
                                    if (items.get(i).priority == 2 && items.get(i).name.equals(ResourceUtils.getString(R.string.other_system))) {
                                        startIndex = i + 1;
                                        break;
                                    }
                                }
                                // Without an other_system header there is nothing to index, so the
                                // keys are cleared and the guide refresh is skipped.
                                if (startIndex < 0) {
                                    pagerAdapter.setSecondPageKeys(null);
                                    refreshGuide = false;
                                } else {
                                    pagerAdapter.setSecondPageKeys(getNameCountsMap(items.subList(startIndex, items.size()), items));
                                }
                            }
                        } else {
                            // Only the item is removed and the list is re-read. General items
                            // search backward from index for the other_system header and others
                            // search forward. Example: header at 3, rows A, B, C at 4 to 6;
                            // removing General B at 5 gives index 4, the backward scan stops at 3,
                            // startIndex is 4, and keys are built from sublist(4, end).
                            int startIndex = -1;
                            unlockedPageAdapter.removeAt(position);
                            unlockedPageAdapter.ensureItems();
                            items = unlockedPageAdapter.items;
                            if (general) {
                                for (int i = index; i >= 0; i--) {
                                    if (items.get(i).priority == 2 && items.get(i).name.equals(ResourceUtils.getString(R.string.other_system))) {
                                        startIndex = i + 1;
                                        break;
                                    }
                                }
                            } else {
                                for (int i = index; i < items.size(); i++) {
                                    if (items.get(i).priority == 2 && items.get(i).name.equals(ResourceUtils.getString(R.string.other_system))) {
                                        startIndex = i + 1;
                                        break;
                                    }
                                }
                            }

                            if (startIndex < 0) {
                                pagerAdapter.setSecondPageKeys(null);
                                refreshGuide = false;
                            } else {
                                pagerAdapter.setSecondPageKeys(getNameCountsMap(items.subList(startIndex, items.size()), items));
                            }
                        }
                        // The guide visibility task is posted after the list edits, so it runs on
                        // a later main-thread pass.
                        if (refreshGuide) {
                            RecyclerView lockApps = pagerAdapter.recyclerViews.get(0);
                            RecyclerView unlockApps = pagerAdapter.guideRecyclers.get(0);
                            if (lockApps != null && unlockApps != null) {
                                lockApps.post(new GuideVisibilityTask(pagerAdapter, lockApps, unlockedPageAdapter, unlockApps));
                            }
                        }
                    }
                }
            } else {
                // Unlocking in the above-base layout removes the item from page 1 when the list is
                // not empty. It then rebuilds page 1's letter index with the same rules as
                // getNameCountsMap, using positions from the adapter's own items.
                LockAppViewPager2Adapter pagerAdapter = mViewPager2Adapter;
                LockAppAdapter lockedPageAdapter = pagerAdapter.lockAdapters.get(1);
                if (lockedPageAdapter != null) {
                    if (lockedPageAdapter.items.size() > 0) {
                        lockedPageAdapter.removeAt(lockedPageAdapter.items.indexOf(item));
                    }
                    HashMap<String, Integer> nameCounts = new HashMap<>();
                    lockedPageAdapter.ensureItems();
                    for (AppItem appItem : lockedPageAdapter.items) {
                        String name = appItem.name.replaceAll("^\\s+", "");
                        if (PinyinHelper.hasChinese(name)) {
                            name = PinyinHelper.toPinyin(name).toUpperCase();
                        }
                        if (name.isEmpty()) {
                            continue;
                        }
                        char first = name.charAt(0);
                        if (first < 'A') {
                            if (nameCounts.containsKey("#")) {
                                continue;
                            }
                            lockedPageAdapter.ensureItems();
                            nameCounts.put("#", lockedPageAdapter.items.indexOf(appItem));
                            continue;
                        }
                        if (first > 'Z' && (first < 'a' || first > 'z')) {
                            lockedPageAdapter.ensureItems();
                            nameCounts.put("&", lockedPageAdapter.items.indexOf(appItem));
                            break;
                        }
                        String key = String.valueOf(name.toUpperCase().charAt(0));
                        if (nameCounts.containsKey(key)) {
                            continue;
                        }
                        lockedPageAdapter.ensureItems();
                        nameCounts.put(key, lockedPageAdapter.items.indexOf(appItem));
                    }
                    pagerAdapter.setFirstPageKeys(nameCounts);
                }
                LockHomeViewModel vm = mViewModel;
                if (vm.asyncTask != null) {
                    // Page 0's sections are rebuilt by a background regroup instead of being
                    // patched in place.
                    vm.asyncTask.execute(new LockHomeGroupTask(vm));
                }
            }
        } else {
            LockAppViewPager2Adapter pagerAdapter = mViewPager2Adapter;
            LockHomeViewModel vm = mViewModel;
            // In the base layout, every page list that holds the item is re-sorted: page 1 with
            // sortComparator and the others with appComparator. vm.items then points at page 0's
            // list.
            if (pagerAdapter.appLists.size() > 0) {
                for (int i = 0; i < pagerAdapter.appLists.size(); i++) {
                    int key = pagerAdapter.appLists.keyAt(i);
                    List<AppItem> items = pagerAdapter.appLists.get(key);
                    if (items == null) {
                        continue;
                    }
                    if (items.contains(item)) {
                        if (key == 1) {
                            Collections.sort(items, pagerAdapter.sortComparator);
                        } else {
                            Collections.sort(items, pagerAdapter.appComparator);
                        }
                    }
                }
                vm.items = pagerAdapter.appLists.get(0);
            }
            // refresh the other tabs that show this app
            mNextUpdatePosition = mCurrentPosition;
            for (int i = 0; i < mViewModel.getVisibleTitles().length; i++) {
                // A tapped change skips the current page, so the row the user touched does not
                // move while they are on it.
                if (mCurrentPosition == i && clicked) {
                    continue;
                }
                if (pagerAdapter.appLists.get(i) == null) {
                    continue;
                }
                if (pagerAdapter.lockAdapters.get(i) == null) {
                    continue;
                }
                LockAppAdapter pageAdapter = pagerAdapter.lockAdapters.get(i);
                if (pageAdapter != null) {
                    pageAdapter.ensureItems();
                    if (pageAdapter.items.contains(item)) {
                        pageAdapter.setItems(pagerAdapter.appLists.get(i));
                    }
                }
            }
        }
        // The gallery provider comes from the service registry and may be absent, so the null
        // check is needed.
        GalleryProvider provider = ServiceRegistry.get(GalleryProvider.class);
        if(provider != null) {
            provider.noticeSetEmail();
        }

        // Event names join the current page's category, the system country code and the item's
        // folderName.
        String country = LocaleHelper.getSystemLocale().getCountry();
        try {
            if (item.pinned) {
                ToastUtils.showToast(getResources().getString(R.string.lock_param, item.name));
                GalleryUtils.logAction("applock_homepage", "applock_lock_click_"
                        + LockHomeViewModel.categories[mViewBinding.viewPager.getCurrentItem()]
                        + "_" + country + "_" + item.folderName);
                GalleryUtils.logAction("applock_homepage", "applock_lock_click1");
                HiderConfig config = HiderConfig.SingletonHolder.INSTANCE;
                String userId = mViewModel.getLevelCode();
                GalleryUtils.logLockCore("lock_single_count", userId);
                // lock_count is sent at most once when firstEnterLock is 0, tracked by the saved
                // reportLocked flag. Otherwise it is sent only while config.importFlagTwo is set,
                // and the flag is then cleared.
                if(AppHelper.getInt("firstEnterLock", -1) == 0) {
                    if(!AppHelper.getBoolean("reportLocked", false)) {
                        GalleryUtils.logLockCore("lock_count", userId);
                        AppHelper.putBoolean("reportLocked", true);
                    }
                } else {
                    if(config.importFlagTwo) {
                        GalleryUtils.logLockCore("lock_count", userId);
                        config.importFlagTwo = false;
                    }
                }

            } else {
                ToastUtils.showToast(getResources().getString(R.string.unlock_param, item.name));
                GalleryUtils.logAction("applock_homepage", "applock_unlock_unlock_"
                        + LockHomeViewModel.categories[mViewBinding.viewPager.getCurrentItem()]
                        + "_" + country + "_" + item.folderName);
                GalleryUtils.logAction("applock_homepage", "applock_unlock_unlock1");

                HiderConfig config = HiderConfig.SingletonHolder.INSTANCE;
                String userId = mViewModel.getLevelCode();
                // unlock_single_count depends on hideFlagTwo. unlock_count depends on showFlagTwo,
                // which is cleared after the first send.
                if(config.hideFlagTwo) {
                    GalleryUtils.logLockCore("unlock_single_count", userId);
                }

                if(config.showFlagTwo) {
                    GalleryUtils.logLockCore("unlock_count", userId);
                    config.showFlagTwo = false;
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * Builds the letter index of {@code apps}; the positions are looked up in {@code items}.
     */
    private static HashMap<String, Integer> getNameCountsMap(List<AppItem> apps, List<AppItem> items) {
        // Rules: leading whitespace is stripped and Chinese names become upper-case pinyin. The
        // first name below 'A' sets "#"; a character above 'Z' that is not a to z sets "&" and
        // ends the scan; any other name keys its upper-cased first letter once. Example: ["Apple",
        // "  bank", "Bank2", "1Pass"] gives {A=0, B=1, #=3}. Positions come from indexOf on items,
        // so they are -1 for an app missing from items and the first equal match for duplicates.
        HashMap<String, Integer> nameCounts = new HashMap<>();
        for (AppItem appItem : apps) {
            String name = appItem.name.replaceAll("^\\s+", "");
            if (PinyinHelper.hasChinese(name)) {
                name = PinyinHelper.toPinyin(name).toUpperCase();
            }
            if (name.isEmpty()) {
                continue;
            }
            char first = name.charAt(0);
            if (first < 'A') {
                if (nameCounts.containsKey("#")) {
                    continue;
                }
                nameCounts.put("#", items.indexOf(appItem));
                continue;
            }
            if (first > 'Z' && (first < 'a' || first > 'z')) {
                nameCounts.put("&", items.indexOf(appItem));
                break;
            }
            String key = String.valueOf(name.toUpperCase().charAt(0));
            if (nameCounts.containsKey(key)) {
                continue;
            }
            nameCounts.put(key, items.indexOf(appItem));
        }
        return nameCounts;
    }

    /**
     * The tag must match the one used when changeToSearchView adds the fragment.
     */
    private Fragment findFragmentByTag(FragmentManager fm) {
        return fm.findFragmentByTag("LockSearchAppFragment");
    }

    private void checkBasePermission() {
        mPermissionManager.checkPermissions(this);
    }

    /**
     * State 1 opens the overlay-permission dialog and stores it where needLockByCal can see it.
     * State 2 queues the usage dialog, state 3 queues the fingerprint tip at once, state 4 shows
     * loading, and state 6 hides search. State 7 clears vm.loaded and shows the tip after 500 ms.
     */
    private void handlePermissionState(Integer state) {
        switch (state) {
            case 2:
                showMorePermissionDialog(true);
                break;
            case 1:
                PermissionDialogController mPermissionManager = this.mPermissionManager;
                Activity activity = mPermissionManager.activity;
                if (activity != null) {
                    mPermissionManager.overlayDialog = DialogFactory.createPermissionDialogWithCallback(activity, mPermissionManager, 1);
                }
                break;
            case 3:
                mDispatcherHandler.sendEmptyMessage(SHOW_FINGERPRINT_TIP);
                break;
            case 6:
                changeToSearchView(false);
                break;
            case 7:
                mViewModel.loaded = false;
                mDispatcherHandler.sendEmptyMessageDelayed(SHOW_FINGERPRINT_TIP, 500);
                break;
            case 4:
                showLoadingDialog();
                break;
        }
    }

    /**
     * The search fragment is created on first use and given the permission controller as its
     * filterHelper. true adds it over android.R.id.content, or shows it if already added; false
     * hides it if added. The transaction is committed in every case.
     */
    private void changeToSearchView(boolean changed) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment f = findFragmentByTag(fm);
        if (f == null) {
            AppSearchFragment searchFragment = new AppSearchFragment();
            searchFragment.filterHelper = mPermissionManager;
            f = searchFragment;
        }
        FragmentTransaction transaction = fm.beginTransaction();
        if (changed) {
            if (!f.isAdded()) {
                transaction.add(android.R.id.content, f, "LockSearchAppFragment");
            } else {
                transaction.show(f);
            }
        } else {
            if (f.isAdded()) {
                transaction.hide(f);
            }
        }
        transaction.commit();
    }

    private void showMorePermissionDialog(boolean changed) {
        // While a usage-dialog message is queued, no second one is added. handlePermissionState
        // always passes true, which gives a 100 ms delay.
        if (!mDispatcherHandler.hasMessages(SHOW_APPLY_MORE_PERMISSION_DIALOG)) {
            Message message = Message.obtain(mDispatcherHandler);
            message.what = SHOW_APPLY_MORE_PERMISSION_DIALOG;
            mDispatcherHandler.sendMessageDelayed(message, changed ? 100 : 0);
        }
    }

    /**
     * The checker is created on first use and shared with FingerprintGuide. The tip appears only
     * on device type A. The saved show time is the value initData needs to be positive before it
     * suggests the tip again.
     */
    private void showFingerprintUnlockTip() {
        if (mFingerprintIdentify == null) {
            mFingerprintIdentify = FingerprintHelper.createFingerprintChecker(this);
        }
        if (!FingerprintHelper.isFingerprintDeviceTypeA(mFingerprintIdentify)) {
            return;
        }
        dismissTipLayout();
        // The notice's callbacks either open the fingerprint notice dialog or remove the tip.
        FingerprintNoticeComponent.show(mViewBinding.tipLayout, this, new StateCallback() {
            @Override
            public void onStateChanged(boolean enable) {
                showFingerprintNoticeDialog(enable);
            }

            @Override
            public void reset() {
                dismissTipLayout();
            }
        });
        mIsShowingNoFingerprintTip = true;
        AppHelper.putLong("fingerprint_tip_show_time", System.currentTimeMillis());
        GalleryUtils.logAction("fingerprint_ask","home_fingerprint_show");
    }

    /**
     * Public because the fingerprintEnable event and checkDismissFingerprintDialog both call it;
     * it is a no-op on an empty layout apart from clearing the flag.
     */
    public void dismissTipLayout() {
        if (mViewBinding.tipLayout.getChildCount() > 0) {
            mViewBinding.tipLayout.removeAllViews();
        }
        mIsShowingNoFingerprintTip = false;
    }

    private void setDataToViewPager(SparseArray<List<AppItem>> data) {
        // Hides the loading dialog before the adapter check, so it closes even when the pager is
        // not built yet.
        hiddenLoadingDialog();
        if (mViewPager2Adapter == null) {
            return;
        }
        // vm.items takes page 2 in the above-base layout and page 0 otherwise.
        if (mViewModel.isAboveBase()) {
            mViewModel.items = data.get(2);
        } else {
            mViewModel.items = data.get(0);
        }
        LockAppViewPager2Adapter adapter = mViewPager2Adapter;
        // No page adapters exist before the first bind, so the page order list is set only on the
        // first delivery; later deliveries only replace each page's apps.
        boolean firstTime = adapter.lockAdapters.size() <= 0;
        boolean emptyPageArray = adapter.selectedPage >= 1;
        if (emptyPageArray) {
            adapter.setPageApps(data, 0);
            adapter.setPageApps(data, 1);
            if (firstTime) {
                List<Integer> orders = new ArrayList<>(2);
                orders.add(0);
                orders.add(1);
                adapter.setItems(orders);
            }
        } else {
            adapter.setPageApps(data, 0);
            adapter.setPageApps(data, 1);
            adapter.setPageApps(data, 2);
            adapter.setPageApps(data, 3);
            adapter.setPageApps(data, 4);
            adapter.setPageApps(data, 5);
            adapter.setPageApps(data, 6);
            if (firstTime) {
                List<Integer> orders = new ArrayList<>(7);
                orders.add(0);
                orders.add(1);
                orders.add(2);
                orders.add(3);
                orders.add(4);
                orders.add(5);
                orders.add(6);
                adapter.setItems(orders);
            }
        }
        // The adapter is attached to the ViewPager2 once, on the first delivery.
        if (mViewBinding.viewPager.getAdapter() == null) {
            mViewBinding.viewPager.setAdapter(adapter);
        }
    }

    /**
     * Passed as the fingerprint dialog's close handler; it only logs the close event.
     */
    private static void handleFingerprintNoticeClosed(View v, int code, boolean enable) {
        GalleryUtils.logAction("fingerprint_ask_on", "fingerprint_ask_on_close");
    }

    /** A fingerprint notice dialog action handed over by app.dispatch2.EventDispatcher. */
    public static void onFingerprintNoticeAction(LockHomeActivity activity, View v, int code, boolean enable) {
        activity.handleFingerprintNoticeAction(v, code, enable);
    }

    /**
     * Needs mFingerprintUnlock and mFingerprintUnlockDialog, which showFingerprintNoticeDialog
     * sets before any dialog action can arrive. Enable opens the guide, telling it whether the
     * dialog code is positive. Otherwise the dialog closes, and for codes above 1 (the enable
     * dialog) the cancel is logged.
     */
    private void handleFingerprintNoticeAction(View v, int code, boolean enable) {
        if (enable) {
            mFingerprintUnlock.showGuide(true, mFingerprintUnlockDialog.getDialogCode() > 0);
            return;
        }
        mFingerprintUnlockDialog.dismiss();
        if (mFingerprintUnlockDialog.getDialogCode() > 1) {
            GalleryUtils.logAction("fingerprint_ask_guide", "fingerprint_guide_cancel");
        }
    }

    /**
     * Releases any earlier guide, then picks the dialog. When isNotice is false and the device is
     * not type B, the enable dialog (code 1001) is used; otherwise the fingerprint dialog (code
     * 1). Example: isNotice false on a type A device gives 1001, so fingerprint_guide_show is
     * logged.
     */
    public void showFingerprintNoticeDialog(boolean isNotice) {
        if (mFingerprintUnlock != null) {
            mFingerprintUnlock.release();
        }
        mFingerprintUnlock = new FingerprintGuide(thisActivity(), mFingerprintIdentify);
        mFingerprintUnlockDialog = !isNotice && !FingerprintHelper.isFingerprintDeviceTypeB(mFingerprintIdentify) ?
                DialogFactory.createPasswordDialog(thisActivity(),
                        ENABLE_FINGERPRINT_DIALOG_TYPE, this::handleFingerprintNoticeAction)
                : DialogFactory.createFingerprintDialog(thisActivity(), 1,
                this::handleFingerprintNoticeAction, LockHomeActivity::handleFingerprintNoticeClosed);
        mFingerprintUnlockDialog.show();
        if (mFingerprintUnlockDialog.getDialogCode() == 1) {
            GalleryUtils.logAction("fingerprint_ask_on","fingerprint_ask_on_show");
        } else {
            GalleryUtils.logAction("fingerprint_ask_guide", "fingerprint_guide_show");
        }
    }

    /**
     * Static, so it holds no hidden reference to the outer activity; the activity is reached only
     * through the weak reference.
     */
    public static class DispatcherHandler extends Handler {
        public final WeakReference<LockHomeActivity> activityRef;

        public DispatcherHandler(LockHomeActivity activity) {
            super(Looper.getMainLooper());
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (activityRef == null) return;
            // The message is dropped when the activity has already been collected.
            if (activityRef.get() == null) return;
            LockHomeActivity activity = activityRef.get();
            switch (msg.what) {
                case SHOW_APPLY_MORE_PERMISSION_DIALOG:
                    PermissionDialogController manager = activity.mPermissionManager;
                    if (manager.activity != null) {
                        // The dialog is stored in usageDialog so needLockByCal can see it is
                        // showing.
                        manager.usageDialog = DialogFactory.createPermissionDialogWithCallback(manager.activity, manager, 2);
                    }
                    break;
                case SHOW_FINGERPRINT_TIP:
                    activity.showFingerprintUnlockTip();
                    break;
            }
        }
    }
}
