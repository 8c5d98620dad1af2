/*
 * Builds and runs the settings screen. Rows come from the parallel titles and icons arrays, are
 * filtered by password state, stored preferences and locale rules, and are shown through a
 * RecyclerView adapter. Taps are routed by each row's rows resource id to other screens, dialogs,
 * toggles or sharing. Event-bus observers and onResume keep rows in sync after password recovery,
 * purchases, rating and email or question edits. An upgrade checker kept in a shared tracker calls
 * back through needShowUpdateItem to insert an update row at updatePosition. A password change
 * re-tags stored media, folder and cover records on a background task.
 */
package com.lorvizo.business.setting.settings;

import app.base.activity.BaseVmPermissionActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import kotlinx.coroutines.CoroutineScope;

import veldaren.calculatorvault.photovault.hider.R;

import app.global.MainApplication;

import com.dordanix.core.activity.PolicyActivity;
import com.lorvizo.bases.global.dialog.RequestFeatureDialog;
import com.lorvizo.bases.router.provider.GalleryProvider;
import com.lorvizo.business.setting.camouflage.CamouflageActivity;
import com.lorvizo.business.setting.databinding.SettingActivitySettingsBinding;
import com.lorvizo.business.setting.faq.FaqActivity;
import com.lorvizo.business.setting.feedback.FeedbackActivity;
import com.lorvizo.business.setting.password.FakePasswordActivity;
import com.lorvizo.business.setting.question.QuestionActivity;
import com.lorvizo.business.setting.settings.adapter.SettingsRvAdapter;
import com.lorvizo.business.setting.settings.dialog.ThanksForRateDialog;
import com.lorvizo.database.db.HiderDatabase;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.helper.AppHelper;

import app.detail.GalleryUtils;
import app.ads.callback.PremiumManager;
import premium.SkuDetailsCallback;
import app.registry.ServiceRegistry;
import app.consent.ConsentManager;
import app.rate2.RateHelper;
import app.rate2.RateDismissListener;
import app.adconfig.AdConfig;
import app.assets.DiagnosticsHelper;
import androidx.core.os.ConfigurationCompat;
import locale.LocaleHelper;
import ui.item.LabelItem;
import ui.listener.ItemClickListener;
import ui.listener.DebouncedClickListener;
import app.update2.UpdateListener;
import app.update2.UpgradeTracker;
import app.update2.SetUpgradeChecker;
import app.hider.HiderConfig;
import hider.toast.CustomToast;
import hider.toast.ToastUtils;
import app.router.RouteRequest;
import app.cloud3.MediaIndexer;
import core.UpgradeCallback;
import app.update2.UpgradeDialogHelper;
import components.UpgradeObserver;
import res.ResourceUtils;
import net.ixrino.NetworkUtils;
import app.feedback.MailUtils;
import app.lifecycle.Disposable;
import app.router.Router;
import billing.BillingHelper;
import billing.SkuDetailsQuery;
import com.lorvizo.business.setting.utils.NoticeDialogs;
import decoration.SpacingDecoration;
import kotlin.collections.CollectionsKt;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implements ItemClickListener so the adapter reports row taps to onItemClick, and UpdateListener
 * so the upgrade checker can ask for the update row.
 */
public class SettingsActivity extends BaseVmPermissionActivity<SettingActivitySettingsBinding, com.lorvizo.business.setting.settings.vm.SettingViewModel> implements ItemClickListener<LabelItem>, UpdateListener {

    /**
     * Set just before the set-password dialog is shown from the fake password row. The
     * pwdRecoverFinish observer then opens FakePasswordActivity. It is cleared at the start of
     * every row tap.
     */
    private boolean mIsClickFakePassword;
    /**
     * Set when the email row is tapped. The next onResume re-checks that row's badge against the
     * stored email and then clears the flag.
     */
    private boolean mIsClickSetEmail;
    /**
     * Set when the security question screen is opened. While it is true, each onResume calls
     * changeQuestionUi.
     */
    private boolean mIsClickSetQuestion;

    private SettingsRvAdapter mAdapter;

    /**
     * The current row list. It is replaced by getItems in initCreate and rebuildItems, and rows
     * are inserted in place by changeUiVisible and needShowUpdateItem; each change is followed by
     * setItems or refreshItem so the adapter redraws.
     */
    private List<LabelItem> settingsItemBeans;

    private int mVersionTouchNum;
    /**
     * List index where the update row is inserted. getItems sets it, and changeUiVisible adds one
     * for each row it inserts above it.
     */
    private int updatePosition;

    /**
     * Parallel to icons: titles[i] is shown with icons[i], and both arrays hold 16 entries in
     * display order. An icon of 0 means no drawable id is given for that row.
     */
    private final int[] titles = {R.string.main_hide, R.string.main_change_password, R.string.main_security_questions,
                    R.string.main_email_addr, R.string.main_add_user, R.string.main_set_password,
                    R.string.veils_title, R.string.set_functional, R.string.action_instructions,
                    R.string.settings_current_lang,R.string.set_feat, R.string.feedback,
                    R.string.faq, R.string.rate_cell, R.string.set_item_try, R.string.privacy_policy};

    private final int[] icons = {0, R.drawable.setting_ic_change_password, R.drawable.setting_ic_security,
            R.drawable.setting_ic_email, 0, R.drawable.setting_ic_fake_password,
            R.drawable.setting_ic_icon_comfluage, R.drawable.setting_ic_screenshot,0,
            R.drawable.setting_ic_language, R.drawable.setting_ic_feature, R.drawable.setting_ic_feedback,
            R.drawable.setting_ic_faq,R.drawable.setting_ic_rate_us, R.drawable.setting_ic_share_us,
            R.drawable.setting_ic_privacy_policy};

    /**
     * These are indexes into titles/icons and also the list slots where changeUiVisible re-inserts
     * the email and question rows. They line up only while the first two list rows come from
     * titles[0] and titles[1].
     */
    private int setEmailPosition = 3;
    private int setQuestionPosition = 2;

    /**
     * Makes the remove_ad_show event log at most once per activity instance.
     */
    private boolean hasReportShowPurchase = false;
    /**
     * Set by the purchase-changed event when a toast was asked for; checkPurchaseState consumes it
     * on the next resume.
     */
    private boolean needShowPurchaseToast = false;
    /**
     * Target of PremiumManager.queryPurchases. Its observer in initEvent reacts to each result,
     * but the String value itself is not read.
     */
    private MutableLiveData<String> purchaseLiveData = new MutableLiveData<>();

    /**
     * Runs after the question screen returns. Once a security question is stored, it moves the
     * notice_question flag from 1 to 2. getItems badges the question row only when the flag equals
     * 1, so the badge stays off after that. It also clears the badge on the visible row.
     */
    private void changeQuestionUi(){
        if(!TextUtils.isEmpty(HiderConfig.getSecurityQuestion())){

            if(AppHelper.getInt("notice_question", 0) == 1){
                AppHelper.putInt("notice_question", 2);
            }

            // Index 2 holds the question row only when a password exists. The rows check keeps the
            // code from clearing the badge on whatever row sits there otherwise.
            LabelItem item = settingsItemBeans.get(setQuestionPosition);
            if(item != null && item.rows == R.string.main_security_questions){
                item.checked = false;
                mAdapter.refreshItem(setQuestionPosition);
            }
        }
    }

    /**
     * Called after password recovery finishes. It turns the set-password alert row into the
     * change-password row once userPassword is stored. It also inserts the question and email rows
     * that getItems left out while no password existed.
     */
    private void changeUiVisible() {
        if (settingsItemBeans == null || settingsItemBeans.size() < 2){
            return;
        }

        //如果userPassword存值了，那么change pwd就可以显示了。
        boolean found = false;
        int alertPos = -1;
        // Only the first alert row is converted, and only when userPassword is non-empty. alertPos
        // remembers its index for a single-row redraw.
        for(int i = 0; i < settingsItemBeans.size(); ++i){
            LabelItem item = settingsItemBeans.get(i);
            if(item.rows == R.string.main_uncertain_alert && !TextUtils.isEmpty(AppHelper.getStringOrDefault("userPassword", ""))){
                item.rows = R.string.main_change_password;
                item.checked = AppHelper.getInt("notice_question", 0) == 1;
                alertPos = i;
                break;
            }
        }

        //question
        LabelItem item = settingsItemBeans.get(setQuestionPosition);
        // Without a password the list starts hide, alert, add_user, ... so index 2 is add_user.
        // The question row is inserted there, giving hide, change, question, add_user.
        // updatePosition moves down one slot to follow.
        if(item != null && item.rows != R.string.main_security_questions){
            LabelItem questionItem = new LabelItem(titles[setQuestionPosition], icons[setQuestionPosition], "");
            settingsItemBeans.add(setQuestionPosition, questionItem);
            updatePosition++;
            found = true;
        }

        //email
        item = settingsItemBeans.get(setEmailPosition);
        if(item != null && item.rows != R.string.main_email_addr){
            LabelItem emailItem = new LabelItem(titles[setEmailPosition], icons[setEmailPosition], "");

            if (!TextUtils.isEmpty(AppHelper.getStringOrDefault("userEmail", ""))) {
                emailItem.checked = false;
            }else {
                emailItem.checked = AppHelper.getBoolean("notice_email", true);
            }

            settingsItemBeans.add(setEmailPosition, emailItem);
            updatePosition++;
            found = true;
        }

        // Inserting rows shifts positions, so the whole list is handed to the adapter again. With
        // no insertion, only the converted alert row is redrawn.
        if(found){
            mAdapter.setItems(settingsItemBeans);
        }else {
            mAdapter.refreshItem(alertPos);
        }
    }

    /**
     * Starts a purchase query whose result arrives through purchaseLiveData. It then shows at most
     * one thanks toast per purchase event. A toast failure is swallowed, but the flag is still
     * cleared, so the toast is not retried.
     */
    private void checkPurchaseState(){
        PremiumManager.INSTANCE.queryPurchases(purchaseLiveData);
        if(needShowPurchaseToast){
            try {
                String msg = ResourceUtils.getString(R.string.thk_user_premium);
                CustomToast customToast = new CustomToast(MainApplication.appContext);
                customToast.configure(msg,  Toast.LENGTH_SHORT, false, R.drawable.base_ic_toast_purchased);
                customToast.show();
            }catch (Exception ignored){}
            needShowPurchaseToast = false;
        }

    }

    /**
     * Supplies the share subject. It returns an empty string if reading the label throws.
     */
    private String getAppName(){
        try {
            PackageManager packageManager = getPackageManager();
            ApplicationInfo appInfo = getApplicationInfo();
            return packageManager.getApplicationLabel(appInfo).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Walks titles in order and adds a LabelItem for each row that passes the visibility rules,
     * then appends a footer item of type 3. isEffPwd is true when the space password is not empty.
     * Most row rules depend on it.
     */
    private List<LabelItem> getItems(){
        List<LabelItem> settingsItemBeans = new ArrayList<>();
        boolean isEffPwd = !HiderConfig.SingletonHolder.INSTANCE.isSpacePasswordEmpty();
        for(int i = 0; i < titles.length; ++i){
            int option = titles[i];
            String languageName = null;

            boolean showRow = true;

            // Example: if the list already holds 8 rows here, the language row lands at index 8
            // and updatePosition becomes 9.
            if(option == R.string.settings_current_lang){
                // The position in the built list just after the language row, where the update
                // row is inserted.
                updatePosition = settingsItemBeans.size() + 1;
                languageName = LocaleHelper.getLanguageName(this);
            }

            // The rate row is dropped if a five-star rating was recorded, or if any current locale
            // matches the forbidden candidate list.
            if(option == R.string.rate_cell){

                if(AppHelper.getBoolean("has_rate_five_starts", false)){
                    showRow = false;
                }else {
                    boolean isRateForbidden = false;
                    String forbiddenRateCountry;
                    try {
                        // In debug mode the list comes from a locally stored setting; otherwise it
                        // comes from remote config. A blank remote value or any exception falls
                        // back to "ID:in".
                        if(DiagnosticsHelper.isDebugMode()) {
                            forbiddenRateCountry = AppHelper.getStringOrDefault("debug_setting_country", "ID:in");

                        }else {

                            forbiddenRateCountry = AdConfig.getConfigString(this, "rate_forbidden_config", "ID:in");

                            if (TextUtils.isEmpty(forbiddenRateCountry)) {//没从远端取
                                forbiddenRateCountry = "ID:in";
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        forbiddenRateCountry = "ID:in";
                    }

                    try {
                        String[] candidates;
                        if(TextUtils.isEmpty(forbiddenRateCountry)){
                            candidates = null;
                        }else {
                            // Comma-separated candidates. Each candidate is checked by
                            // RateHelper.matchesLocale against a locale.
                            candidates = forbiddenRateCountry.split(",");
                        }

                        //无论哪来的，默认forbiddenCountry都是ID:in
                        if(candidates == null){
                            candidates = new String[]{"ID:in"};
                        }
                        // The system locale and the saved app locale are checked first, then this
                        // activity's resources locale. Any match hides the row. If the check
                        // throws, the row stays visible.
                        Configuration sysConfig = Resources.getSystem().getConfiguration();
                        if(RateHelper.matchesLocale(ConfigurationCompat.getLocales(sysConfig).get(0),candidates)
                                || RateHelper.matchesLocale(LocaleHelper.getSavedLocale(), candidates)){
                            isRateForbidden = true;
                        }else {
                            Configuration appConfig = getResources().getConfiguration();
                            if(appConfig != null && RateHelper.matchesLocale(appConfig.locale, candidates)){
                                isRateForbidden = true;
                            }
                        }
                    }catch (Exception ignored){
                        // a failed locale check leaves the rate item visible
                    }
                    if(isRateForbidden){
                        showRow = false;
                    }
                }
            }

            // Without a password the question row is omitted here. changeUiVisible adds it back
            // after a password is set.
            if(option == R.string.main_security_questions && !isEffPwd){
                showRow = false;
            }

            if(showRow){

                LabelItem item = new LabelItem(option, icons[i], languageName);

                // Without a password, the change-password slot is still added but shown as the
                // set-password alert, with its badge on. onItemClick and changeUiVisible tell the
                // two apart by rows.
                if(option == R.string.main_change_password){
                    if(!isEffPwd){
                        item.rows = R.string.main_uncertain_alert;
                        item.checked = true;
                    }
                    settingsItemBeans.add(item);
                }else if(option == R.string.main_email_addr){
                    if(isEffPwd){
                        if (!TextUtils.isEmpty(AppHelper.getStringOrDefault("userEmail", ""))) {
                            item.checked = false;
                        }else {
                            item.checked = AppHelper.getBoolean("notice_email", true);
                        }
                        settingsItemBeans.add(item);
                    }
                } else {
                    // Only the question badge depends on notice_question being exactly 1. The
                    // set_feat and set_functional rows take their tip highlight from stored
                    // booleans.
                    if(option == R.string.main_security_questions){
                        item.checked = AppHelper.getInt("notice_question", 0) == 1;
                    } else if(option == R.string.set_feat){
                        item.selected = AppHelper.getBoolean("setting_tip_request_feature", false);
                    }else if(option == R.string.set_functional){
                        // Type 4 marks the screenshot switch row. Its hidden field holds the
                        // screenshot_switch preference (default true), and onItemClick toggles it.
                        item.type = 4;
                        item.hidden = AppHelper.getBoolean("screenshot_switch", true);

                        item.selected = AppHelper.getBoolean("setting_tip_screen_short", false);
                    }

                    settingsItemBeans.add(item);
                }
            }
        }

        // Footer row of type 3. Tapping it is handled first in onItemClick.
        settingsItemBeans.add(new LabelItem(3));
        return settingsItemBeans;
    }

    /**
     * Returns the first row whose rows is main_update, or null. A null result tells callers that
     * the update row has not been inserted yet.
     */
    private static LabelItem findUpdateItem(List<LabelItem> items) {
        for (LabelItem candidate : items) {
            if (candidate.rows == R.string.main_update) {
                return candidate;
            }
        }
        return null;
    }

    /**
     * Recomputes all rows, for example after rating changes the rate row's visibility. getItems
     * never creates the update row, so an existing one is carried over and re-inserted at the
     * freshly computed updatePosition.
     */
    private void rebuildItems() {
        LabelItem updateItem = findUpdateItem(settingsItemBeans);
        settingsItemBeans = getItems();
        if (updateItem != null) {
            settingsItemBeans.add(updatePosition, updateItem);
        }
        mAdapter.setItems(settingsItemBeans);
    }

    private String getShareMsg() {
        return ResourceUtils.getString(R.string.share_all_msg, "https://share.app.example/beIvMj");
    }

    /**
     * Opens a text/plain share chooser with the app label as subject. Any failure to start it is
     * only printed.
     */
    private void shareApp() {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getAppName());
            shareIntent.putExtra(Intent.EXTRA_TEXT, getShareMsg());
            startActivity(Intent.createChooser(shareIntent, getString(R.string.set_item_try)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-tags stored records after the app password changes. Records whose belongTo equals the
     * segment encoded from the old default password are pointed at the current encoded password.
     * The method returns early if either value is empty.
     */
    private void updateFileBelongTo(String encodedDefaultPassword){

        String encodedEffectivePassword = HiderConfig.getEncodedPassword();

        String oldBelongTo = HiderConfig.encodeSegments(encodedDefaultPassword);

        if(TextUtils.isEmpty(encodedEffectivePassword) || TextUtils.isEmpty(oldBelongTo)){
            return;
        }

        showLoadingDialog();

        // The database work runs on bindAsyncTask while the loading dialog shows. Media, folder
        // and cover records are updated first, then the snapshot is exported, then the default
        // folder is migrated.
        bindAsyncTask().execute(new Runnable() {
            @Override
            public void run() {

                boolean done = false;
                try {
                    MediaIndexer.getMediaDao().updateBelongTo(oldBelongTo, encodedEffectivePassword);

                    MediaIndexer.getFolderDao().updateBelongTo(oldBelongTo, encodedEffectivePassword);

                    HiderDatabase.getInstance(MainApplication.appContext).fileCoverInfoDao().updateBelongTo(oldBelongTo, encodedEffectivePassword);

                    MediaIndexer.exportSnapshot();

                    HiderConfig.migrateDefaultFolder(encodedEffectivePassword, oldBelongTo);
                    done = true;
                }finally {
                    // Copies the flag into a final local so the inner Runnable can read it.
                    final boolean completed = done;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hiddenLoadingDialog();
                            if (completed) {
                                ToastUtils.showToastById(R.string.gvt_list_file_operation_complete);
                            }
                        }
                    });
                }
            }

        });
    }

    @Override
    public boolean useAsyncTask() {
        return true;
    }

    /**
     * Sets up the vertical list with its spacing, builds and shows the rows, and asks
     * ConsentManager to show its form. It then wires the upgrade checker.
     */
    @Override
    public void initCreate(Bundle savedInstanceState) {

        mAdapter = new SettingsRvAdapter(this, this);
        mViewBinding.settingsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mViewBinding.settingsList.setAdapter(mAdapter);
        mViewBinding.settingsList.addItemDecoration(new SpacingDecoration(true));

        settingsItemBeans = getItems();
        mAdapter.setItems(settingsItemBeans);

        ConsentManager.getInstance().showConsentForm(this);

        //获取升级：开关upgradeOpenSetting为true时才观察升级状态，否则隐藏升级条目
        UpgradeTracker tracker = UpgradeTracker.Holder.INSTANCE;
        // The checker lives on the shared UpgradeTracker. It is created and pointed at this
        // activity only when none exists yet. Checking starts only when the package
        // com.android.vending is installed.
        if (tracker.setChecker == null) {
            SetUpgradeChecker checker = new SetUpgradeChecker();
            tracker.setChecker = checker;
            checker.listener = this;
            if (MailUtils.isPackageInstalled(this, "com.android.vending")) {

                checker.activity = this;
                checker.disposable = new Disposable();

                checker.start(this);

                CoroutineScope finalScope = checker.disposable.value;

                UpgradeDialogHelper dialogHelper = new UpgradeDialogHelper();
                // The second value of getUpdateFlags is cast to Boolean. When it is false, the
                // listener gets needShowUpdateItem(false), which adds no row. When it is true, the
                // upgrade state is observed for this activity's lifecycle.
                Object upgradeOpenSetting = dialogHelper.getUpdateFlags().second;

                if (!((Boolean) upgradeOpenSetting).booleanValue()) {
                    UpdateListener updateListener = checker.listener;
                    if (updateListener != null) {
                        updateListener.needShowUpdateItem(false);
                    }
                }else {
                    checker.getUpgradeState().observe(this, new UpgradeCallback(checker, finalScope, this));
                }
            }
        }
    }

    /**
     * Registers lifecycle-bound observers for bus events and for the purchase query result.
     */
    @Override
    public void initEvent() {
        super.initEvent();
        // The payload is the encoded default password.
        LiveEventBus.get("appPasswordChanged", String.class).observe(this, new Observer() {

            @Override
            public void onChanged(Object o) {
                String encodedDefaultPassword = (String) o;
                updateFileBelongTo(encodedDefaultPassword);
            }

        });

        // After password recovery the rows are refreshed. If the recovery began from the fake
        // password row, that screen opens next.
        LiveEventBus.get("pwdRecoverFinish").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                changeUiVisible();
                if(mIsClickFakePassword){
                    FakePasswordActivity.start(thisActivity());
                }
            }
        });

        // Once the user is premium, the remove-ads banner is hidden. A true payload queues the
        // thanks toast for the next checkPurchaseState.
        LiveEventBus.get("user_purchase_changed", Boolean.class).observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                Boolean needToast = (Boolean) o;
                if(PremiumManager.INSTANCE.isPremiumUser()){
                    mViewBinding.purchaseLayout.setVisibility(View.GONE);
                    if(needToast){
                        needShowPurchaseToast = true; //主动购买，提示
                    }
                }
            }
        });

        // Every purchase query result re-checks premium status. For non-premium users the banner
        // is shown and its text is marked selected, and the show event is logged only once.
        purchaseLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                String result = (String) o;
                if(!PremiumManager.INSTANCE.isPremiumUser()){
                    mViewBinding.purchaseLayout.setVisibility(View.VISIBLE);

                    mViewBinding.removeAdText.setSelected(true);

                    if(!hasReportShowPurchase){
                        GalleryUtils.logAction("remove_ad", "remove_ad_show");
                        hasReportShowPurchase = true;
                    }
                }
            }
        });

    }

    /**
     * Back finishes the screen. The remove-ads banner uses a debounced listener built with 1000,
     * so repeated taps do not start several purchase flows.
     */
    @Override
    public void initListener() {

        mViewBinding.back.setOnClickListener(new DebouncedClickListener(){
            @Override
            public void onDebouncedClick(View view) {
                finish();
            }
        });

        mViewBinding.purchaseLayout.setOnClickListener(new DebouncedClickListener(1000){
            @Override
            public void onDebouncedClick(View view) {
                GalleryUtils.logAction("remove_ad", "remove_ad_click");
                if(NetworkUtils.isNetworkConnected(thisActivity())){
                    Activity activity = thisActivity();
                    // Stores the activity weakly for the purchase flow and resets
                    // purchaseCompleted before the product query starts. onDestroy clears the
                    // reference.
                    PremiumManager.activityRef = new WeakReference<>(activity);
                    PremiumManager.purchaseCompleted = false;
                    BillingHelper billingHelper = BillingHelper.getInstance();
                    Context context = MainApplication.appContext;
                    ArrayList<String> skuList = CollectionsKt.arrayListOf(new String[]{"veldaren.calculatorvault.photovault.hider.removeads"});
                    SkuDetailsCallback callback = new SkuDetailsCallback();
                    // Holding the helper's lock keeps connect and the query execution together
                    // relative to other code that synchronizes on the same instance.
                    synchronized (billingHelper) {
                        Context applicationContext = context.getApplicationContext();
                        billingHelper.connect(applicationContext, "querySkuDetails");
                        billingHelper.execute(applicationContext, new SkuDetailsQuery(billingHelper, skuList, "inapp", applicationContext, callback));
                    }
                }else {
                    NoticeDialogs.showNoNetworkDialog(thisActivity());
                    GalleryUtils.logAction("remove_ad", "remove_ad_fail_2");
                }
            }
        });
    }

    /**
     * Returns false while a permission request dialog or the loading dialog is showing, and true
     * otherwise.
     */
    @Override
    public boolean needLockByCal() {
        if(requestPermissionDialogIsShow()){
            return false;
        }

        if(loadingIsShow()){
            return false;
        }
        return true;
    }

    /**
     * Called by the upgrade checker. True inserts one update row, with its highlight on, at
     * updatePosition unless the adapter already has one. The show event is logged on every true
     * call, and false does nothing.
     */
    @Override
    public void needShowUpdateItem(boolean showItem) {
        if(showItem){
            // prepareUpdate is called before mAdapter.items is read, as at the other places that
            // scan adapter rows.
            mAdapter.prepareUpdate();
            if(findUpdateItem(mAdapter.items) == null){
                LabelItem item = new LabelItem(R.string.main_update, R.drawable.setting_ic_update,"");
                item.selected = true;
                settingsItemBeans.add(updatePosition, item);
                mAdapter.setItems(settingsItemBeans);
            }
            GalleryUtils.logAction("update", "set_update_show");
        }
    }

    @Override
    public void needShowUpdate() {
    }

    /**
     * Releases the shared upgrade tracker and drops the billing activity reference before the base
     * class tears down.
     */
    @Override
    public void onDestroy() {
        UpgradeTracker.Holder.INSTANCE.release(false);

        PremiumManager.activityRef = null;
        super.onDestroy();
    }

    /**
     * At most one of three returns is handled first: coming back from the store shows the thanks
     * dialog and rebuilds rows; otherwise a pending feedback success dialog or a pending
     * feature-request success dialog is shown.
     */
    @Override
    public void onResume() {
        super.onResume();

        if(RateHelper.openedStore){
            RateHelper.openedStore = false;
            ThanksForRateDialog dialog = new ThanksForRateDialog(this);
            dialog.setOnDismissListener(new RateDismissListener());
            dialog.show();
            rebuildItems();
        }else if(FeedbackActivity.pendingSuccessDialog){
            FeedbackActivity.showSuccessDialog(this, true);
        } else if (RequestFeatureDialog.successPending) {
            RequestFeatureDialog.SuccessDialogHelper.showSuccessDialog(this, false);
        }

        // A postponed rating also rebuilds the rows, so the rate row's visibility is recomputed.
        if(RateHelper.rateLater){
            RateHelper.rateLater = false;
            rebuildItems();
        }

        if(mIsClickSetEmail){
            // 没填邮箱时显示提示
            boolean noEmail = TextUtils.isEmpty(AppHelper.getStringOrDefault("userEmail", ""));
            mAdapter.prepareUpdate();
            List<LabelItem> items = mAdapter.items;
            // Only the first email row is examined. It is redrawn only when its badge actually
            // changes.
            for (int i = 0; i < items.size(); i++){
                LabelItem item = items.get(i);
                if (item.rows == R.string.main_email_addr) {
                    if (item.checked != noEmail) {
                        item.checked = noEmail;
                        mAdapter.refreshItem(i);
                    }
                    break;
                }
            }
        }

        if(mIsClickSetQuestion){
            changeQuestionUi();
        }

        // The email flag is cleared on every resume, so the email check runs once per visit to the
        // email screen.
        mIsClickSetEmail = false;

        checkPurchaseState();
        GalleryUtils.logAction("hider_set", "hider_set_show");
    }

    /**
     * When addUserType is main_set_password, it continues the fake password flow with the same
     * rule as the row tap: with no userPassword it shows the set-password dialog, otherwise it
     * opens FakePasswordActivity with no transition animation.
     */
    @Override
    public void reLoadDataWhenTaskFinish(boolean isSucc, int addUserType) {
        if(addUserType == R.string.main_set_password){
            if(TextUtils.isEmpty(AppHelper.getStringOrDefault("userPassword", ""))){
                GalleryProvider galleryService = ServiceRegistry.get(GalleryProvider.class);

                if(galleryService != null){
                    mIsClickFakePassword = true;
                    galleryService.showSetPasswordDialog(thisActivity());
                }

            }else {
                FakePasswordActivity.start(this);
                overridePendingTransition(0, 0);
            }
        }
    }

    /**
     * Dispatches on the footer type first, then on the row's rows resource id. The first matching
     * branch runs, and rows with no branch do nothing.
     */
    @Override
    public void onItemClick(LabelItem item, int pos) {
        mIsClickFakePassword = false;
        if (item.type == 3) {
            // footer row: turn debug mode off
            DiagnosticsHelper.debugFlag = 0;
            AppHelper.putInt("debugMode",0);
            return;
        }

        if (item.rows == R.string.main_uncertain_alert) {//设置密码
            GalleryUtils.openCalculatorFrom(this, 0, 4);
        } else if (item.rows == R.string.main_change_password) {//修改密码
            GalleryUtils.openCalculator(this, 33);
        } else if (item.rows == R.string.main_set_password) {  //设置下层密码

            // If storage permission is not granted, the tap stops here.
            if (!checkStoragePermission(true, true, item.rows)) {
                return;
            }

            if(TextUtils.isEmpty(AppHelper.getStringOrDefault("userPassword", ""))){

                GalleryProvider galleryService = ServiceRegistry.get(GalleryProvider.class);

                if(galleryService != null){
                    mIsClickFakePassword = true;
                    galleryService.showSetPasswordDialog(thisActivity());
                }

            }else {
                FakePasswordActivity.start(this);
            }

        } else if (item.rows == R.string.main_security_questions) {   //密保问题
            mIsClickSetQuestion = true;
            QuestionActivity.start(this);
        } else if (item.rows == R.string.veils_title) {
            startActivity(new Intent(this, CamouflageActivity.class));
        }else if (item.rows == R.string.main_update) {
            // Creates the tracker's disposable if needed. With a checker present, it re-reads the
            // update flag and either reports no update row or observes the upgrade state through
            // UpgradeObserver. The click is logged either way.
            UpgradeTracker updateTracker = UpgradeTracker.Holder.INSTANCE;
            if (updateTracker.disposable == null) {
                updateTracker.disposable = new Disposable();
            }
            SetUpgradeChecker checker = updateTracker.setChecker;
            if (checker != null) {
                Disposable disposable = updateTracker.disposable;
                if (disposable != null) {
                    CoroutineScope finalScope = disposable.value;

                    UpgradeDialogHelper dialogHelper = new UpgradeDialogHelper();
                    Object upgradeOpenSetting = dialogHelper.getUpdateFlags().second;
                    if (!((Boolean) upgradeOpenSetting).booleanValue()) {
                        UpdateListener updateListener = checker.listener;
                        if (updateListener != null) {
                            updateListener.needShowUpdateItem(false);
                        }
                    }else {
                        checker.getUpgradeState().observe(this, new UpgradeObserver(checker, this, finalScope));
                    }
                }
            }
            GalleryUtils.logAction("update", "set_update_click");
        }
        else if (item.rows == R.string.settings_current_lang) {
            // Opens the language chooser route with paramsChangeLanguage set to 3 and request code
            // -1.
            RouteRequest request = Router.build("chooseLanguage");
            request.arguments.putInt("paramsChangeLanguage", 3);
            request.navigate(this, -1);
            GalleryUtils.logAction("language", "set_lang_click");
        }  else if (item.rows == R.string.set_item_try) {
            shareApp();
            GalleryUtils.logAction("hider_set", "set_share_click");
        } else if (item.rows == R.string.faq) {
            FaqActivity.start(this, 256);
            GalleryUtils.logAction("hider_set", "set_faq_click");
        } else if (item.rows == R.string.main_email_addr) {
            mIsClickSetEmail = true;
            GalleryUtils.openSetEmail(this, 2);
        }else if(item.rows == R.string.privacy_policy){

            boolean isDarkMode = false;

            String title = getString(R.string.privacy_policy);
            int themeColor = ResourceUtils.getColor(R.color.page_main);
            Intent intent = new Intent(this, PolicyActivity.class);

            StringBuilder sb = new StringBuilder("https://app.example/privacypolicy.html");

            String suffix = "";

            // Builds the language query suffix. For example, language en with country US gives
            // "?lang=en_US", language de with no country gives "?lang=de", and an empty language
            // adds no suffix. The dark flag passed on is false.
            Locale curLocale = getResources().getConfiguration().locale;
            if (curLocale != null) {
                String curLang = curLocale.getLanguage();

                if (!TextUtils.isEmpty(curLang)) {
                    String country = curLocale.getCountry();
                    suffix = "?lang=" + (TextUtils.isEmpty(country) ? curLang : curLang + "_" + country);
                }
            }
            sb.append(suffix);

            intent.putExtra("url", sb.toString());
            intent.putExtra("color", themeColor);
            intent.putExtra("email", "feedback@app.example");
            intent.putExtra("title", title);
            intent.putExtra("dark", isDarkMode);
            startActivity(intent);
            DiagnosticsHelper.getInstance().logDebug("Consent: open Policy Activity");
            GalleryUtils.logAction("hider_set", "set_privacy_click");
        } else if (item.rows == R.string.set_feat) { //请求功能
            // Shows the feature request dialog. If the tip preference was set, it clears the
            // preference and then the highlight on the matching adapter row.
            new RequestFeatureDialog(this, false).show();

            if(AppHelper.getBoolean("setting_tip_request_feature", false)){
                AppHelper.putBoolean("setting_tip_request_feature", false);

                mAdapter.prepareUpdate();
                List<LabelItem> items = mAdapter.items;
                for (int i = 0; i < items.size(); i++) {
                    LabelItem target = items.get(i);
                    if (target.rows == item.rows) {
                        if (target.selected) {
                            target.selected = false;
                            mAdapter.refreshItem(i);
                        }
                        break;
                    }
                }
            }

        }  else if (item.rows == R.string.rate_cell){
            RateHelper.showRateDialog(this, false);
        } else if (item.rows == R.string.set_functional){
            // Flips the screenshot switch, persists it and clears its tip highlight, then redraws
            // the row. The new value is posted on screen_short_change. For example, true becomes
            // false, stores false and logs hider_set_screenshot_off.
            item.hidden = !item.hidden;

            AppHelper.putBoolean("screenshot_switch", item.hidden);
            AppHelper.putBoolean("setting_tip_screen_short", false);

            item.selected = false;

            mAdapter.prepareUpdate();
            List<LabelItem> items = mAdapter.items;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).rows == item.rows) {
                    mAdapter.refreshItem(i);
                    break;
                }
            }
            LiveEventBus.get("screen_short_change").post(item.hidden);
            GalleryUtils.logAction("hider_set", item.hidden ? "hider_set_screenshot_on" : "hider_set_screenshot_off");
        } else if (item.rows == R.string.feedback){
            FeedbackActivity.start(this, 1);
            GalleryUtils.logAction("hider_set", "set_feedeback_click");
        }
    }
}
