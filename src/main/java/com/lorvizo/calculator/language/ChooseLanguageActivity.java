/*
 * Shows a list of app languages, previews the tapped language in the page title, and on save
 * stores the choice and moves on to the next screen. The intent extra read in onCreate picks one
 * of two paths: the settings path (value 3), with a back button, screen-lock and open-ad
 * behaviour, or any other value, which uses the title layout and asks the Flutter bridge for an
 * interstitial. initData builds the options and posts them through languageLiveData, and the
 * observer in initEvent fills the adapter and previews any preselected row. onItemClick and
 * changeSystemLanguage share the adapter's selectedPosition. Ad callbacks only toggle the
 * progress, mask and container views, and a network-change event or a resume retries an ad load
 * that was deferred.
 */
package com.lorvizo.calculator.language;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.activity.BaseViewModelActivity;
import app.ads2.BaseAd;
import app.ads2.NativeAdLoader;
import app.ads3.AdManager;
import app.ads4.AdListener;
import app.ads.bridge.AdLoader;
import app.ads.bridge.CardAdListener;
import app.ads.bridge.FlutterBridge;
import app.adconfig.AdConfig;
import app.banner.NullResult;
import netreceiver.NetworkReceiverHolder;
import app.detail.GalleryUtils;
import app.global.AppStateManager;
import app.global.MainApplication;
import app.helper.AppHelper;
import app.hider.HiderConfig;
import app.model.Option;
import app.model2.ItemList;
import app.network.NetworkStateReceiver;
import app.notification.NotificationActions;
import app.registry.ServiceRegistry;
import locale.LocaleHelper;
import ui.listener.DebouncedClickListener;
import ui.listener.ItemClickListener;
import flags.FlagReporter;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.router.provider.LockProvider;
import com.lorvizo.business.calculator.databinding.CalActivityLanguageBinding;
import com.lorvizo.calculator.language.adapter.ChooseLanguageAdapter;
import com.lorvizo.calculator.language.vm.ChooseLanguageViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import res.ResourceUtils;
import net.ixrino.NetworkUtils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Acts as the list's item-click handler, the native-ad listener and the card-ad listener. mClickAd
 * and mHavePendingLoadIntent carry state into onResume, and mlanguageContext holds the last
 * previewed locale for later localized text.
 */
public class ChooseLanguageActivity extends BaseViewModelActivity<CalActivityLanguageBinding, ChooseLanguageViewModel> implements ItemClickListener<Option>, AdListener<NativeAdLoader>, CardAdListener {
    private static final String AR_ABBR = "ar";
    private boolean mClickAd = false;
    private boolean mHavePendingLoadIntent = false;
    private int mFrom;
    private ChooseLanguageAdapter mChooseLanguageAdapter;
    private LanguageFloatGuideComponent mFloatGuideView;

    private Context mlanguageContext;

    /**
     * The back button gets its own direction only while visible, so it follows the chosen language
     * on the settings path and is left alone on the other path.
     */
    private void changeLayoutDirection(boolean isArabic) {
        getWindow().getDecorView().setLayoutDirection(isArabic ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        if (mViewBinding.languageBack.getVisibility() == View.VISIBLE) {
            mViewBinding.languageBack.setLayoutDirection(isArabic ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        }
    }

    /**
     * The settings path gets a back button that finishes the page; the other path has no back
     * button. languageChanged is set to the same test, and initData reads it to decide whether to
     * preselect the current language.
     */
    private void changePageUi() {
        if (isFromSetting()) {
            mViewBinding.languageBack.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    finish();
                }
            });
            changeUiVisible(true);
        } else {
            changeUiVisible(false);
        }
        mViewBinding.languageList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mChooseLanguageAdapter = new ChooseLanguageAdapter(this, this);
        mViewBinding.languageList.setAdapter(mChooseLanguageAdapter);
        mViewModel.languageChanged = isFromSetting();
    }

    @Override
    public void showCardAd() {
        languageShowAd();
    }

    /**
     * Turns the adapter's selection into an index into LocaleHelper.languageNames by matching the
     * display name. The loop has no break, so the last matching name wins. The index stays -1 when
     * nothing is selected, the "system" row is selected, or no name matches, and
     * guideChangeLanguage then stores -1.
     */
    private void changeSystemLanguage() {
        Option selectedOption = null;
        int curPosition = mChooseLanguageAdapter.selectedPosition;
        if (curPosition >= 0) {
            mChooseLanguageAdapter.validateSelection();
            if (curPosition < mChooseLanguageAdapter.items.size()) {
                mChooseLanguageAdapter.validateSelection();
                selectedOption = mChooseLanguageAdapter.items.get(mChooseLanguageAdapter.selectedPosition);
            }
        }
        int languageCodePosition = -1;
        if (selectedOption != null && !"system".equals(selectedOption.value)) {
            String[] languageArray = LocaleHelper.languageNames;
            for (int i = 0; i < languageArray.length; i++) {
                if (languageArray[i].equals(selectedOption.name)) {
                    languageCodePosition = i;
                }
            }
        }
        guideChangeLanguage(languageCodePosition);
    }

    /**
     * Writes and reapplies the locale only when the stored index differs, so saving the current
     * language again skips the notification broadcast and the activity teardown. Navigation
     * happens either way.
     */
    private void guideChangeLanguage(int languageCode) {
        if (AppHelper.getInt("language_index", -1) != languageCode) {
            AppHelper.putInt("language_index", languageCode);
            // The application context is replaced with one built for the saved locale, so later
            // lookups through MainApplication.appContext use the new language.
            MainApplication.appContext = LocaleHelper.applySavedLocale(MainApplication.appContext);
            LockProvider lockProvider = ServiceRegistry.get(LockProvider.class);
            if (lockProvider != null) lockProvider.updatePermissionData(this);
            // On the settings path every open activity is finished, so screens that were already
            // built do not keep the old language. The notification is rebuilt through the local
            // broadcast.
            if (isFromSetting()) {
                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(NotificationActions.CREATE_NOTIFICATION_ACTION));
                AppStateManager.instance.finishAllActivities();
            }
        }
        // The settings path sets the switched flag and reopens the gallery home; the other path
        // opens the calculator and closes this page.
        if (isFromSetting()) {
            HiderConfig.SingletonHolder.INSTANCE.languageSwitched = true;
            GalleryUtils.openGalleryHomeFrom(this, 0);
        } else {
            GalleryUtils.openCalculatorFrom(this, 0, 8);
            finish();
        }
    }

    private boolean isFromSetting() {
        return mFrom == 3;
    }

    /**
     * The base screenshot check runs only on the settings path.
     */
    @Override
    public void checkScreenShort() {
        if (isFromSetting()) {
            super.checkScreenShort();
        }
    }

    /**
     * Each view is shown on exactly one path: the settings path uses languageTitle, languageBack,
     * languageTitleOk and languageTitleDot, and the other path uses titleDot, titleText, spaceTop
     * and titleOk.
     */
    private void changeUiVisible(boolean fromSetting) {
        mViewBinding.languageTitle.setVisibility(fromSetting ? View.VISIBLE : View.GONE);
        mViewBinding.languageBack.setVisibility(fromSetting ? View.VISIBLE : View.GONE);
        mViewBinding.languageTitleOk.setVisibility(fromSetting ? View.VISIBLE : View.GONE);
        mViewBinding.titleDot.setVisibility(fromSetting ? View.GONE : View.VISIBLE);
        mViewBinding.titleText.setVisibility(fromSetting ? View.GONE : View.VISIBLE);
        mViewBinding.spaceTop.setVisibility(fromSetting ? View.GONE : View.VISIBLE);
        mViewBinding.titleOk.setVisibility(fromSetting ? View.GONE : View.VISIBLE);
        mViewBinding.languageTitleDot.setVisibility(fromSetting ? View.VISIBLE : View.GONE);
    }

    /**
     * from Setting page when local Ar
     */
    private void checkLocalLanguage() {
        // A stored "system" falls back to the device's default locale language. Any language
        // beginning with "ar" then asks for an ad to be shown or loaded.
        String curLanguage = LocaleHelper.getLanguageCode();
        if ("system".equals(curLanguage)) {
            curLanguage = Locale.getDefault().getLanguage();
        }
        if (TextUtils.isEmpty(curLanguage)) return;
        if (curLanguage.startsWith(AR_ABBR)) {
            checkLoadOrShowAd(true, true);
        }
    }

    /**
     * position is a row in the adapter list. When the system row was left out (autoSelectFirst
     * false), the index is shifted by one into supportedLocales, so row 0 (English) reads
     * supportedLocales[1]. Out-of-range values return without changing the title.
     */
    public void changePageLocal(int position) {

        if (!mViewModel.autoSelectFirst) {
            position++;
        }
        if (position < 0 || position >= mViewModel.supportedLocales.length) return;
        Locale locale = mViewModel.supportedLocales[position];
        Context ctx = MainApplication.appContext;
        try {
            Configuration config = new Configuration(ctx.getResources().getConfiguration());
            LocaleList activeKeyboardList = null;
            // mlanguageContext becomes a new configuration context in the chosen locale, made from
            // a copy of the application's configuration, so the unsaved preview leaves the
            // application's own locale as it was.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                activeKeyboardList = new LocaleList(locale);
                config.setLocales(activeKeyboardList);
                config.setLayoutDirection(locale);
            } else {
                config.setLocale(locale);
                config.setLayoutDirection(locale);
            }
            // If building the context throws, the exception is printed and mlanguageContext falls
            // back to the unmodified application context.
            ctx = ctx.createConfigurationContext(config);

            DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
            ctx.getResources().updateConfiguration(config, dm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mlanguageContext = ctx;
        // Only the title that is visible on the current path is relocalized.
        if (isFromSetting()) {
            mViewBinding.languageTitle.setText(ResourceUtils.getLocalizedString(mlanguageContext, 2131755444));
        } else {
            mViewBinding.titleText.setText(ResourceUtils.getLocalizedString(mlanguageContext, 2131755444));
        }
    }

    @Override
    public boolean isNavVisible() {
        return false;
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {
        // The page layout and adapter are set up before the ad check, because checkNeedLoadAd
        // reads isFromSetting and changes the same views.
        changePageUi();
        checkNeedLoadAd(savedInstanceState != null);
        if (isFromSetting()) {
            GalleryUtils.logAction("lang", "lang_choose_show_set");
        } else {
            GalleryUtils.logAction("lang", "lang_choose_show_splash");
        }
        // The receiver is registered only when the device starts offline. It is kept in a static
        // holder, so one instance is reused, and onDestroy unregisters it and ignores the error
        // when it was never registered here.
        if (!NetworkUtils.isNetworkConnected(this)) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            if (NetworkReceiverHolder.receiver == null) {
                NetworkReceiverHolder.receiver = new NetworkStateReceiver();
            }
            if (android.os.Build.VERSION.SDK_INT >= 33) registerReceiver(NetworkReceiverHolder.receiver, intentFilter, 2); else registerReceiver(NetworkReceiverHolder.receiver, intentFilter);
        }
    }

    private void checkNeedLoadAd(boolean savedStateNotNull) {
        // VIP users and builds not marked as Play Store builds never show the bottom ad area. For
        // everyone else, the test channel gets a 72dp placeholder with the small-banner animation,
        // and right-to-left locales get the mirrored animation.
        if (AdManager.isVipUser(this) || !MainApplication.fromPlayStore) {
            mViewBinding.bottomContainer.setVisibility(View.GONE);
        } else {
            boolean languageDir = LocaleHelper.isRightToLeft();
            boolean isTest = AdManager.isTestChannel(this);
            if (isTest) {
                ViewGroup.LayoutParams params = mViewBinding.progress.getLayoutParams();
                params.height = ResourceUtils.getDimenPx(this, R.dimen.dp_72);
                mViewBinding.progress.setLayoutParams(params);
                if (languageDir) {
                    mViewBinding.progress.setAnimation("ad_smail_banner_rl.json");
                } else {
                    mViewBinding.progress.setAnimation("ad_smail_banner.json");
                }
            } else {
                if (languageDir) {
                    mViewBinding.progress.setAnimation("ad_language_rl.json");
                }
            }
            // On the test channel the adjust-background button replaces the title OK button, on
            // whichever path is active.
            if (isFromSetting()) {
                mViewBinding.languageAdjustBg.setVisibility(isTest ? View.VISIBLE : View.GONE);
                mViewBinding.languageTitleOk.setVisibility(isTest ? View.GONE : View.VISIBLE);
            } else {
                mViewBinding.titleAdjustBg.setVisibility(isTest ? View.VISIBLE : View.GONE);
                mViewBinding.titleOk.setVisibility(isTest ? View.GONE : View.VISIBLE);
            }
        }
        // The settings path checks the stored language, then shows or loads the open ad. The other
        // path registers this activity as the card-ad listener, which onDestroy clears, and
        // requests an interstitial when a bridge loader exists.
        if (isFromSetting()) {
            checkLocalLanguage();
            checkLoadOrShowAd(true, true);
        } else {
            FlagReporter.report("EnAdThd3", "testflag");
            CardAdListener.Registry.listener = this;
            AdLoader adLoader = FlutterBridge.adLoader;
            if (adLoader != null) {
                adLoader.loadInterstitial("ChooseLanguageActivity", savedStateNotNull, NullResult.INSTANCE);
            }
        }
    }

    @Override
    public void initData() {
        // languageName, languageCode and languageIcon are parallel arrays of 19 entries, and index
        // 0 is the "system" option.
        String[] languageName = new String[]{ResourceUtils.getString(2131755732), "English", "العربية", "Español", "Português", "Français", "Indonesia", "Italiano", "Deutsch", "Türkçe", "Русский", "हिंदी", "日本語", "한국어", "Melayu", "Tiếng Việt", "繁體中文", "简体中文", "ภาษาไทย"};
        String[] languageCode = new String[]{"system", "en", "ar", "es", "pt_BR", "fr", "in_ID", "it", "de", "tr", "ru", "hi", "ja", "ko", "ms", "vi", "zh_TW", "zh_CN", "th"};
        int[] languageIcon = new int[]{R.drawable.cal_img_language_system, R.drawable.cal_img_language_en, R.drawable.cal_img_language_ar, R.drawable.cal_img_language_es, R.drawable.cal_img_language_ptbr, R.drawable.cal_img_language_fr, R.drawable.cal_img_language_id, R.drawable.cal_img_language_it, R.drawable.cal_img_language_de, R.drawable.cal_img_language_tr, R.drawable.cal_img_language_ru, R.drawable.cal_img_language_hi, R.drawable.cal_img_language_ja, R.drawable.cal_img_language_ko, R.drawable.cal_img_language_ms, R.drawable.cal_img_language_vi, R.drawable.cal_img_language_hk, R.drawable.cal_img_language_cn, R.drawable.cal_img_language_th};
        ItemList itemList = new ItemList();
        ArrayList<Option> languageList = new ArrayList<>(19);

        int languageIndex = -1;
        // When a language is already stored, the row whose code starts with the current code is
        // checked, and its list position goes into count. If the system row is skipped because the
        // locale is unsupported, positions shift down by one: with "ar" at i=2, the row is 1.
        if (mViewModel.languageChanged) {
            String curLanguage = LocaleHelper.getLanguageCode();
            boolean supportedLocale = LocaleHelper.isSupportedLocale();
            for (int i = 0; i < languageCode.length; i++) {
                // The system row is dropped when LocaleHelper reports the locale as unsupported.
                // This is the only place autoSelectFirst is changed, and it is only ever set to
                // false.
                if (i == 0 && (!supportedLocale)) {
                    mViewModel.autoSelectFirst = false;
                    continue;
                }
                Option option = new Option(languageName[i], languageCode[i], languageIcon[i]);
                if ((languageIndex == -1) && languageCode[i].startsWith(curLanguage)) {
                    option.checked = true;
                    languageIndex = mViewModel.autoSelectFirst ? (i) : i - 1;
                }
                languageList.add(option);
            }
        } else {
            // Without a stored language, the first list row is checked and count stays -1, so the
            // observer previews no row and scrolls nowhere.
            boolean supportedLocale = LocaleHelper.isSupportedLocale();
            for (int i = 0; i < languageCode.length; i++) {
                if (i == 0 && (!supportedLocale)) {
                    mViewModel.autoSelectFirst = false;
                    continue;
                }
                languageList.add(new Option(languageName[i], languageCode[i], languageIcon[i]));
            }
            Option option = languageList.get(0);
            option.checked = true;
        }
        itemList.items = languageList;
        itemList.count = languageIndex;
        mViewModel.languageLiveData.setValue(itemList);
    }

    @Override
    public void initEvent() {
        // Updates are ignored until the adapter exists and the list is non-null.
        mViewModel.languageLiveData.observe(this, (Observer<ItemList>) itemList -> {
            if (mChooseLanguageAdapter != null && itemList.items != null) {
                mChooseLanguageAdapter.setItems(itemList.items);

                // A negative count means no preselected row. Otherwise the row is previewed,
                // selected and passed to scrollToPosition.
                if (itemList.count >= 0) {
                    changePageLocal(itemList.count);
                    mChooseLanguageAdapter.selectedPosition = itemList.count;
                    mViewBinding.languageList.scrollToPosition(itemList.count);
                }
            }
        });
        // Each network-state event retries the ad load, or defers it while the page is in the
        // background.
        LiveEventBus.get("netWorkStateChange", Integer.class).observe(this, netState -> {
            reloadAdWhenNetWorkAvailable();
        });
    }

    @Override
    public void initListener() {
        // All four save controls apply the selection and log the same event for the path. The two
        // title-row buttons pass 1000 to DebouncedClickListener, and the other two use its
        // default.
        mViewBinding.titleOk.setOnClickListener(new DebouncedClickListener(1000) {
            @Override
            public void onDebouncedClick(View view) {
                languageGoNextPage();
                if (isFromSetting()) {
                    GalleryUtils.logAction("lang", "lang_choose_save_set");
                } else {
                    GalleryUtils.logAction("lang", "lang_choose_save_splash");
                }
            }
        });
        mViewBinding.titleAdjustBg.setOnClickListener(new DebouncedClickListener(1000) {
            @Override
            public void onDebouncedClick(View view) {
                languageGoNextPage();
                if (isFromSetting()) {
                    GalleryUtils.logAction("lang", "lang_choose_save_set");
                } else {
                    GalleryUtils.logAction("lang", "lang_choose_save_splash");
                }
            }
        });
        mViewBinding.languageTitleOk.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                languageGoNextPage();
                if (isFromSetting()) {
                    GalleryUtils.logAction("lang", "lang_choose_save_set");
                } else {
                    GalleryUtils.logAction("lang", "lang_choose_save_splash");
                }
            }
        });
        mViewBinding.languageAdjustBg.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                languageGoNextPage();
                if (isFromSetting()) {
                    GalleryUtils.logAction("lang", "lang_choose_save_set");
                } else {
                    GalleryUtils.logAction("lang", "lang_choose_save_splash");
                }
            }
        });
    }

    public void languageGoNextPage() {
        changeSystemLanguage();
    }

    /**
     * Attaches this activity to the shared open-ad manager, then requests a load.
     */
    public void languageLoadAd() {
        AdManager adManager = AdManager.Holder.INSTANCE;
        adManager.getOpenAdManager().attach(this);
        adManager.getOpenAdManager().load(this, false);
    }

    /**
     * Only attaches to the open-ad manager; unlike languageLoadAd it requests no load.
     */
    public void languageShowAd() {
        AdManager adManager = AdManager.Holder.INSTANCE;
        adManager.getOpenAdManager().attach(this);
    }

    @Override
    public boolean needLockByCal() {
        return isFromSetting();
    }

    @Override
    public boolean needLoadOpenAd() {
        return isFromSetting();
    }

    /**
     * Tapping a checked row does nothing. Otherwise the old row is unchecked and refreshed, the
     * new row becomes selectedPosition, the layout direction follows the language, and the title
     * is previewed in the new locale.
     */
    @Override
    public void onItemClick(Option option, final int position) {
        if (option.checked) {
            return;
        }
        ChooseLanguageAdapter adapter = mChooseLanguageAdapter;
        option.checked = true;
        int mSelectedPosition = adapter.selectedPosition;
        if (mSelectedPosition >= 0) {
            adapter.validateSelection();
            if (mSelectedPosition < adapter.items.size()) {
                adapter.validateSelection();
                adapter.items.get(adapter.selectedPosition).checked = false;
                adapter.refreshItem(adapter.selectedPosition);
            }
        }
        adapter.selectedPosition = (position);
        adapter.notifyItemRangeChanged(position, 1);
        String lang = option.value;
        boolean isAr = false;
        // "system" is resolved to the device language, so choosing it on an Arabic device also
        // switches the page to right-to-left.
        if ("system".equals(lang)) {
            lang = LocaleHelper.getSystemLocale().getLanguage();
        }
        if (AR_ABBR.equals(lang)) {
            isAr = true;
        }
        // Arabic passes isLoad true, so a missing ad may be requested. Other languages pass false
        // for both flags, so checkLoadOrShowAd does nothing for them.
        if (isAr) {
            changeLayoutDirection(true);
            checkLoadOrShowAd(false, true);
        } else {
            changeLayoutDirection(false);
            checkLoadOrShowAd(false, false);
        }
        changePageLocal(position);
    }

    /**
     * In the foreground the load is forced whenever the network is connected, so the non-settings
     * path also loads. In the background the request is remembered and onResume runs it again.
     */
    private void reloadAdWhenNetWorkAvailable() {
        if (!mInBackground) {
            if (NetworkUtils.isNetworkConnected(this)) {
                mHavePendingLoadIntent = false;
                checkLoadOrShowAd(true, true, true);
            }
        } else {
            mHavePendingLoadIntent = true;
        }
    }

    @Override
    public void onAdShow(BaseAd ad) {
    }

    public void onAdShow(String adGroupName) {
    }

    public void onAdLoadSuccess(Context context, String productAdvId) {
    }

    public void onAdClickLimit() {
    }

    public void onAdMultiplex() {
    }

    @Override
    public void onAdClose() {

    }

    @Override
    public void onAdClick() {
        // The guide is hidden here and shown again from onResume, because mClickAd marks a return
        // from the ad.
        showFloatGuideView(false);
        mClickAd = true;
        GalleryUtils.logBanner("native_card_click", "_lang");
    }

    @Override
    public void onAdShow() {
        GalleryUtils.logBanner("native_card_show", "_lang");
    }

    @Override
    public void onAdDisable() {
        onAdLoadFail();
    }

    public void onAdLoadSuccess() {

    }

    /**
     * The progress placeholder is removed before the ad is placed in adContainer. The test channel
     * uses the configured background colour, other channels use 0 (transparent), and an error
     * while reading the colour is ignored.
     */
    @Override
    public boolean onAdLoadSuccess(NativeAdLoader ad) {
        mViewBinding.progress.setVisibility(View.GONE);
        boolean isTest = AdManager.isTestChannel(this);
        try {
            if (isTest) {
                int color = AdConfig.getBackgroundColor(this);
                mViewBinding.adContainer.setBackgroundColor(color);
            } else {
                mViewBinding.adContainer.setBackgroundColor(0);
            }
        } catch (Exception e) {
        }
        ad.layoutStyle = isTest ? 1 : 3;
        ad.showAd(this, mViewBinding.adContainer);
        return false;
    }

    @Override
    public void onAdClick(BaseAd baseAd) {
    }

    public void onAdLoadFail(String adManagerName) {

    }

    /**
     * Collapses the whole bottom ad area, including the loading mask.
     */
    @Override
    public void onAdLoadFail() {
        mViewBinding.progress.setVisibility(View.GONE);
        mViewBinding.bottomContainer.setVisibility(View.GONE);
        mViewBinding.adMask.setVisibility(View.GONE);
    }

    /**
     * The loading placeholder appears only on the settings path and only for non-VIP users.
     */
    @Override
    public void onAdStartLoad() {
        if (isFromSetting()) {
            if (!AdManager.isVipUser(this)) {
                mViewBinding.bottomContainer.setVisibility(View.VISIBLE);
                mViewBinding.progress.setVisibility(View.VISIBLE);
                mViewBinding.adMask.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void hideCardViewWhenFailed() {
        onAdLoadFail();
    }

    /**
     * mFrom is set before super.onCreate, so overrides the base calls during creation already see
     * the right path. The non-settings path turns off automatic status-bar adjustment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        mFrom = getIntent().getIntExtra("paramsChangeLanguage", 0);
        if (!isFromSetting()) {
            autoAdapterStatusBarG = false;
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Only the non-settings path registers as the card-ad listener, so only that path clears
        // it.
        if (!isFromSetting()) CardAdListener.Registry.listener = null;
        AdManager.Holder.INSTANCE.releaseOpenAdManager(this);
        if (mViewBinding != null && mViewBinding.adContainer.getChildCount() > 0) {
            mViewBinding.adContainer.removeAllViews();
        }
        NetworkStateReceiver receiver = NetworkReceiverHolder.receiver;
        if (receiver != null) {
            try {
                unregisterReceiver(receiver);
            } catch (Exception e) {
            }
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The guide is shown only when the page resumes right after an ad click, and the flag is
        // cleared so a later resume does not show it again.
        if (mClickAd) {
            showFloatGuideView(true);
        }
        mClickAd = false;
        if (mHavePendingLoadIntent) {
            reloadAdWhenNetWorkAvailable();
        }
    }

    public void checkLoadOrShowAd(boolean isShow, boolean isLoad) {
        checkLoadOrShowAd(isShow, isLoad, false);
    }

    /**
     * Without force, only the settings path acts. A loaded ad is shown when isShow is true;
     * otherwise the call returns. With no loaded ad and isLoad true, an ad is requested when
     * AdConfig allows it; when it does not, the ad views are hidden.
     */
    public void checkLoadOrShowAd(boolean isShow, boolean isLoad, boolean force) {
        if (force || isFromSetting()) {
            NativeAdLoader openAd = AdManager.Holder.INSTANCE.getOpenAdManager().loadedAd;
            boolean adLoad = openAd != null && openAd.isLoaded();
            if (adLoad) {
                if (isShow) {
                    languageShowAd();
                    return;
                }
                return;
            }
            if (!isLoad) return;
            if (AdConfig.isEnabled(this) && AdConfig.canRequest(this)) {
                languageLoadAd();
            } else {
                mViewBinding.progress.setVisibility(View.GONE);
                mViewBinding.adMask.setVisibility(View.GONE);
                mViewBinding.bottomContainer.setVisibility(View.GONE);
            }
            return;
        }
    }

    /**
     * While the guide is up, the visible save button on the current path becomes INVISIBLE, which
     * keeps its layout space, and it returns to VISIBLE when the guide is hidden. A control that
     * is GONE is left untouched.
     */
    private void showFloatGuideView(boolean show) {
        if (!this.isFromSetting()) {
            if (mViewBinding.titleOk.getVisibility() != View.GONE) {
                mViewBinding.titleOk.setVisibility((show) ? View.INVISIBLE : View.VISIBLE);
            } else if (mViewBinding.titleAdjustBg.getVisibility() != View.GONE) {
                mViewBinding.titleAdjustBg.setVisibility((show) ? View.INVISIBLE : View.VISIBLE);
            }
        } else {
            if (mViewBinding.languageTitleOk.getVisibility() != View.GONE) {
                mViewBinding.languageTitleOk.setVisibility((show) ? View.INVISIBLE : View.VISIBLE);
            } else if (mViewBinding.languageAdjustBg.getVisibility() != View.GONE) {
                mViewBinding.languageAdjustBg.setVisibility((show) ? View.INVISIBLE : View.VISIBLE);
            }
        }
        if (show) {
            // The guide is inflated from its stub only the first time; later calls reuse the same
            // view.
            if (mFloatGuideView == null) {
                mFloatGuideView = (LanguageFloatGuideComponent) mViewBinding.guide.inflate();
            }
            if (mFloatGuideView == null) return;
            mFloatGuideView.setVisibility(View.VISIBLE);

            // Align the guide's content with the title row
            if (isFromSetting()) {
                int top = mViewBinding.placeHolder.getTop();
                // The padding is applied only when the anchor view reports a top of zero or more.
                if (top >= 0) {
                    mFloatGuideView.setPadding(0, top, 0, 0);
                }
            } else {
                int top = mViewBinding.titleText.getTop();
                if (top >= 0) {
                    mFloatGuideView.setPadding(0, top, 0, 0);
                }
            }

            // Show the guide text in the currently previewed language
            if (mlanguageContext != null) {
                TextView guideText = mFloatGuideView.findViewById(R.id.guide_text);
                if (guideText != null) {
                    guideText.setText(ResourceUtils.getLocalizedString(mlanguageContext, 2131755124));
                }
            }
            // Tapping the guide background dismisses it, and its save button applies the language
            // like the page's own save controls.
            mFloatGuideView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getVisibility() == View.VISIBLE) {
                        showFloatGuideView(false);
                    }
                }
            });

            mFloatGuideView.findViewById(R.id.save_choose).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getVisibility() == View.VISIBLE) {
                        changeSystemLanguage();
                        if (isFromSetting()) {
                            GalleryUtils.logAction("lang", "lang_choose_save_set");
                        } else {
                            GalleryUtils.logAction("lang", "lang_choose_save_splash");
                        }
                    }
                }
            });
            if (isFromSetting()) {
                GalleryUtils.logAction("lang", "lang_choose_save_guide_show_set");
            } else {
                GalleryUtils.logAction("lang", "lang_choose_save_guide_show_splash");
            }
        } else {
            if (mFloatGuideView != null) {
                mFloatGuideView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
