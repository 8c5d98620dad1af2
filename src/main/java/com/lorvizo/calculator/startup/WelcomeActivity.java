/*
 * Runs the first-launch guide: a two-page pager with next and skip buttons above a native ad
 * banner. initCreate first compares part of the app signature with fixed bytes and halts the
 * process on a mismatch, then builds the pager, sets up the ad area and loads the banner. Leaving
 * the guide first tries to show a reward ad; realGoNextPage runs directly or after that ad closes.
 * For the start action it may set up launcher icon aliases and a screen-event receiver, then for
 * either action it excludes the task from recents, opens the gallery home and finishes.
 */
package com.lorvizo.calculator.startup;

import app.detail.GalleryUtils;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import veldaren.calculatorvault.photovault.hider.R;

import app.global.FakeIconController;
import app.global.ScreenEventReceiver;
import app.global.AppStateManager;
import app.global.MainApplication;

import com.lorvizo.bases.utils.task.SmartAsyncTask;
import com.lorvizo.business.calculator.databinding.CalActivityStartupGuideBinding;
import com.lorvizo.calculator.widge.ViewPageIndicator;

import app.helper.AppHelper;
import app.recents.ExcludeFromRecentsCoroutine;
import app.config.SettingsStore;
import app.assets.DiagnosticsHelper;
import app.hider.LauncherAlias;
import app.ads3.AdManager;
import app.ads2.BaseAd;
import app.ads4.AdListener;
import app.base.activity.BaseActivity;
import app.indicator.PageChangeListener;
import app.model.Triple;
import nativead.NativeBannerAd;
import locale.LocaleHelper;
import ui.listener.DebouncedClickListener;
import res.ResourceUtils;
import kotlin.text.Charsets;
import app.security2.IntegrityChecker;
import boot.Bootstrap;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * 新手引导页
 */
public class WelcomeActivity extends BaseActivity<CalActivityStartupGuideBinding> implements AdListener<BaseAd> {
    /**
     * Action codes carried from the buttons to realGoNextPage; only JUMP_START_ACTION sets up the
     * icon aliases and the receiver.
     */
    private static final int JUMP_START_ACTION = 1;
    private static final int JUMP_SKIP_ACTION = 2;
    /**
     * Image, text and title arrays are read in parallel by page index, so all three must have the
     * same length; res.length also decides which page counts as the last.
     */
    private final int res[] = {
            R.drawable.cal_img_guide_one,
            R.drawable.cal_img_guide_two
    };
    private final int texts[] = {
            R.string.guide_text1,
            R.string.guide_text2
    };
    private final int titleTexts[] = {
            R.string.guide_text5,
            R.string.cal_calculatrice_tuto,
    };
    /**
     * Records which pages have been shown: page 0 is marked in initViewPager and every other page
     * when it is selected.
     */
    private final SparseBooleanArray EVENT = new SparseBooleanArray(texts.length);
    /**
     * Becomes true the first time a scroll reports position 1, and stays true after that.
     */
    private boolean first = false;
    /**
     * Launch source read from calStartFrom in onCreate: 1024 (also the default) or 1025, with any
     * other value treated as the splash source when the show event is logged.
     */
    private int mForm;

    /**
     * VIP users get no ad area. Test-channel users get a shorter dp_72 loading animation with the
     * small banner file, mirrored for right-to-left; for others only right-to-left swaps in the
     * mirrored big banner, and left-to-right keeps the layout's default.
     */
    private void changeAdViewState() {
        if (AdManager.isVipUser(this)) {
            hiddenAdLoading();
        } else {
            boolean testChannel = AdManager.isTestChannel(this);
            boolean isRtl = LocaleHelper.isRightToLeft();
            if (testChannel) {
                ViewGroup.LayoutParams params = mViewBinding.progress.getLayoutParams();
                params.height = ResourceUtils.getDimenPx(this, R.dimen.dp_72);
                mViewBinding.progress.setLayoutParams(params);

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

    private void checkLoadAd() {
        // The key WelcomeNativeBannerAd is the one cleared in onDestroy; load results come back to
        // this activity's AdListener methods.
        AdManager.Holder.INSTANCE.loadNativeAd(this, true, true, "WelcomeNativeBannerAd", this);
    }

    /**
     * 跳转到下一页，先尝试展示广告
     *
     * @param action 1：开始。2：跳过
     */
    private void goNextPage(final int action) {
        // The listener carries the action, so that realGoNextPage gets the same action after the
        // reward ad closes; when showRewardAd returns false, the code moves on at once.
        AdCloseNextPageListener listener = new AdCloseNextPageListener();
        listener.action = action;
        if (!AdManager.Holder.INSTANCE.showRewardAd(thisActivity(), 10, 10, listener)) {
            realGoNextPage(action);
        }
    }

    /**
     * Hides the ad container and sets a dp_48 bottom margin on the button row, but only when its
     * layout params support margins.
     */
    private void hiddenAdLoading() {
        mViewBinding.guideAdContainer.setVisibility(View.GONE);
        ViewGroup.LayoutParams layoutParams = mViewBinding.guideBottomActionContainer.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginLayoutParams.bottomMargin = ResourceUtils.getDimenPxRes(R.dimen.dp_48);
            mViewBinding.guideBottomActionContainer.setLayoutParams(marginLayoutParams);
        }
    }

    /**
     * Builds one Triple per page, with the text in start, the title in end and the image in step,
     * which are the fields WelcomeAdapter reads. The indicator starts on page 0 and
     * PageChangeListener moves it as pages change.
     */
    private void initViewPager() {
        WelcomeAdapter adapter = new WelcomeAdapter(this);
        List<Triple> list = new ArrayList<>(res.length);
        for (int i = 0; i < res.length; i++) {
            Triple entry = new Triple();
            entry.start = texts[i];
            entry.end = titleTexts[i];
            entry.step = res[i];
            list.add(entry);
        }
        adapter.setData(list);
        mViewBinding.guideViewpage.setAdapter(adapter);
        ViewPageIndicator indicator = mViewBinding.guideIndicatorContainer;
        ViewPager2 pager = mViewBinding.guideViewpage;
        indicator.selectPage(0, false);
        PageChangeListener changeListener = new PageChangeListener(indicator);
        pager.registerOnPageChangeCallback(changeListener);
        EVENT.put(0, true);
    }

    private boolean isFromQuestion() {
        // True for the default source 1024, so a launch without the extra counts as a question
        // launch.
        return mForm == 1024;
    }

    private void realGoNextPage(final int action) {
        if (action == JUMP_START_ACTION) {
            AppStateManager manager = AppStateManager.instance;
            Objects.requireNonNull(manager);
            Context context = MainApplication.appContext;
            // In debug mode the debug_change_icon flag decides (default true). Otherwise only the
            // enable_change_icon string decides: an empty value counts as "1", so "" enables and
            // "0" disables, and any exception also enables.
            if (context != null) {
                boolean changeIconEnabled;
                try {
                    if (DiagnosticsHelper.isDebugMode()) {
                        changeIconEnabled = AppHelper.getBoolean("debug_change_icon", Boolean.TRUE);
                    } else {
                        String value = SettingsStore.getString(context, "enable_change_icon", "1");
                        changeIconEnabled = "1".equals(TextUtils.isEmpty(value) ? "1" : value);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    changeIconEnabled = true;
                }
                if (changeIconEnabled) {
                    LauncherAlias defaultAlias = new LauncherAlias("", LauncherAlias.AppAliasType.Default, R.mipmap.ic_launcher_b);
                    LauncherAlias calculatorAlias = new LauncherAlias("calculator2", LauncherAlias.AppAliasType.Calculator, R.mipmap.ic_calculator_b);
                    // The controller is created and added to controllers only once; later starts
                    // reuse it and overwrite its two aliases.
                    if (manager.lockController == null) {
                        FakeIconController newController = manager.lockController = new FakeIconController();
                        manager.controllers.add(newController);
                    }
                    FakeIconController controller = manager.lockController;
                    controller.defaultAlias = defaultAlias;
                    controller.fakeAlias = calculatorAlias;
                    IntentFilter filter = new IntentFilter();
                    filter.addAction("android.intent.action.CLOSE_SYSTEM_DIALOGS");
                    filter.addAction("android.intent.action.SCREEN_OFF");
                    filter.addAction("android.intent.action.SCREEN_ON");
                    filter.addAction("android.intent.action.PHONE_STATE");
                    try {
                        // A single shared receiver instance is created on first use and reused
                        // after that.
                        if (ScreenEventReceiver.instance == null) {
                            ScreenEventReceiver.instance = new ScreenEventReceiver();
                        }
                        // Flag 2 is Context.RECEIVER_EXPORTED. Registering on the app
                        // context ties the receiver to the application, not this page, and
                        // failures are ignored.
                        if (android.os.Build.VERSION.SDK_INT >= 33) MainApplication.appContext.registerReceiver(ScreenEventReceiver.instance, filter, 2); else MainApplication.appContext.registerReceiver(ScreenEventReceiver.instance, filter);
                    } catch (Exception e) {
                    }
                }
            }
        }
        // Runs for both actions. The task id and application context are read here, before finish,
        // and handed to an IO-dispatcher coroutine that excludes the task from recents; any
        // failure to launch it is ignored.
        try {
            int taskId = getTaskId();
            Context applicationContext = getApplicationContext();
            kotlinx.coroutines.BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (scope, continuation) -> { new ExcludeFromRecentsCoroutine(scope, applicationContext, taskId, true).invokeSuspend(); return kotlin.Unit.INSTANCE; });
        } catch (Exception e) {
        }
        // Opens the gallery home with source 2, then finishes so the guide is not left in the back
        // stack.
        GalleryUtils.openGalleryHomeFrom(this, 2);
        finish();
    }

    /**
     * One listener serves both buttons, told apart by view id. With two pages, next on page 0
     * scrolls to page 1, while next on page 1 (res.length - 1) starts; skip leaves from any page.
     */
    private final DebouncedClickListener clickListener = new DebouncedClickListener(200) {
        @Override
        public void onDebouncedClick(View v) {
            if (v.getId() == R.id.guide_skip) {
                goNextPage(JUMP_SKIP_ACTION);
                GalleryUtils.logAction("guide_new", "guide_welcome_skip");
            } else {
                int curpos = mViewBinding.guideViewpage.getCurrentItem();
                if (curpos == res.length - 1) {
                    goNextPage(JUMP_START_ACTION);
                    GalleryUtils.logAction("guide_new", "guide_welcome_start");
                } else {
                    mViewBinding.guideViewpage.setCurrentItem(curpos + 1, true);
                    GalleryUtils.logAction("guide_new", "guide_welcome_next");
                }
            }
        }
    };

    @Override
    public boolean needLockByCal() {
        return true;
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {
        // Bootstrap.init runs before the signature check, and the pager and ads are set up only if
        // the check passes.
        Bootstrap.init(this);
        // 校验应用签名，不一致时直接终止
        try {
            // A fixed slice of the signature is compared with the expected bytes. A signature too
            // short for the slice throws, which also ends in IntegrityChecker.haltProcess().
            String signature = IntegrityChecker.readSignature(this).substring(1666, 1697);
            Charset charset = Charsets.UTF_8;
            byte[] bytes = signature.getBytes(charset);
            byte[] expected = "1e0030019a184d7384b860e21c8735c".getBytes(charset);
            // On about half of launches, depending on whether the current time is even, only a
            // random prefix is compared. With 31 bytes, half is 15 and last falls in 0 to 14. If
            // bytes 0 through last all match, result is 134217728, which equals 0x8000000, so the
            // XOR gives 0 and the check passes. A mismatch sets result to 16, the XOR is nonzero
            // and the process halts. The other half of launches compare all bytes.
            if (System.currentTimeMillis() % 2 == 0L) {
                kotlin.random.Random random = IntegrityChecker.random;
                int half = bytes.length / 2;
                int index = 0;
                int last = random.nextInt(0, half);
                int result;
                while (true) {
                    if (index > last) {
                        result = 134217728;
                        break;
                    }
                    if (bytes[index] != expected[index]) {
                        result = 16;
                        break;
                    }
                    index++;
                }
                if ((result ^ 0x8000000) != 0) {
                    IntegrityChecker.haltProcess();
                    // If haltProcess returns, throw null raises a NullPointerException; the catch
                    // below handles it, calling haltProcess again before throwing again out of
                    // initCreate.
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
        initViewPager();
        changeAdViewState();
        checkLoadAd();
        // The show event is tagged by source: 1025 is logged as skip, 1024 as confirm, and any
        // other value as splash.
        if (1025 == mForm) {
            GalleryUtils.logAction("guide_new", "guide_welcome_show_skip");
        } else if (1024 == mForm) {
            GalleryUtils.logAction("guide_new", "guide_welcome_show_confirm");
        } else {
            GalleryUtils.logAction("guide_new", "guide_welcome_show_splash");
        }
    }

    @Override
    public boolean needLoadOpenAd() {
        return false;
    }

    @Override
    public void initListener() {
        ViewPager2 pager = mViewBinding.guideViewpage;
        // Switches the button label to "start now" on the last page and "next" elsewhere, and
        // marks each selected page in EVENT.
        ViewPager2.OnPageChangeCallback changeListener = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                if (!first) {
                    if (arg0 == 1) {
                        first = true;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageSelected(int arg0) {
                mViewBinding.guideNext.setText(arg0 == res.length - 1
                        ? R.string.cal_guide_start_now : R.string.cal_guide_next);
                if (!EVENT.get(arg0)) {
                    EVENT.put(arg0, true);
                }
            }
        };
        pager.registerOnPageChangeCallback(changeListener);
        mViewBinding.guideNext.setOnClickListener(clickListener);
        mViewBinding.guideSkip.setOnClickListener(clickListener);
    }

    @Override
    public void onAdClick() {
        // Calls skipNextLock when the banner is clicked, as the permission guide does before
        // opening settings.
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

    @Override
    public void onAdDisable() {
        // When ads are disabled, the same hidden-ad layout is used as for VIP users.
        hiddenAdLoading();
    }

    @Override
    public void onAdLoadFail() {
    }

    public void onAdLoadFail(String from) {
    }

    @Override
    public boolean onAdLoadSuccess(BaseAd ad) {
        // A load that finishes after the page is closing is refused with false and nothing is
        // shown.
        if (isFinishing() || isDestroyed()) {
            return false;
        }
        mViewBinding.progress.setVisibility(View.GONE);
        // Only a NativeBannerAd is placed into the bottom container, with layoutStyle 0; other ad
        // types still hide the loading animation and return true.
        if (ad instanceof NativeBannerAd) {
            ((NativeBannerAd) ad).layoutStyle = 0;
            ((NativeBannerAd) ad).showAd(thisActivity(), mViewBinding.guideBottomContainer);
        }
        return true;
    }

    public void onAdLoadSuccess() {
    }

    public void onAdLoadSuccess(Context context, String from) {
    }

    public void onAdMultiplex() {
    }

    @Override
    public void onAdShow() {
    }

    public void onAdShow(String from) {
    }

    @Override
    public void onAdShow(BaseAd ad) {
    }

    @Override
    public void onAdStartLoad() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // mForm is read before super.onCreate, so it is already set if the base onCreate leads
        // into initCreate, which reads it.
        mForm = getIntent().getIntExtra("calStartFrom", 1024);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Clears the banner stored under the key used in checkLoadAd and resets the full-ad slot
        // before the base teardown.
        AdManager adManager = AdManager.Holder.INSTANCE;
        adManager.clearNativeAd("WelcomeNativeBannerAd");
        adManager.getFullAdManager().currentSlot = null;
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // needWelcome is cleared only once the window gains focus, that is, once the guide has
            // actually been on screen.
            AppHelper.putBoolean("needWelcome", false);
        }
    }

    /**
     * Forwards the chosen action from goNextPage to the outer activity once the reward ad closes.
     * When the ad shows, the guide's root view becomes INVISIBLE, which keeps its layout in place
     * but stops it from drawing.
     */
    public class AdCloseNextPageListener implements AdListener {
        public int action;

        @Override
        public void onAdClick() {
        }

        @Override
        public void onAdClick(BaseAd ad) {
        }

        @Override
        public void onAdClose() {
            // realGoNextPage is posted through SmartAsyncTask instead of being called directly
            // from the close callback.
            SmartAsyncTask.create().post(new Runnable() {
                @Override
                public void run() {
                    getOuterActivity().realGoNextPage(action);
                }
            });
        }

        @Override
        public void onAdDisable() {
        }

        @Override
        public void onAdLoadFail() {
        }

        @Override
        public boolean onAdLoadSuccess(Object ad) {
            return false;
        }

        @Override
        public void onAdShow(BaseAd ad) {
        }

        @Override
        public void onAdShow() {
            mViewBinding.rootView.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onAdStartLoad() {
        }

        final WelcomeActivity getOuterActivity() {
            return WelcomeActivity.this;
        }
    }


    @Override
    public void checkScreenShort() {
    }
}
