/*
 * Lists device media in a three-column grid of header rows and file rows, lets the user pick files
 * by tapping rows, tapping a group header, dragging or select-all, and imports the picks into a
 * private folder through the view model. initCreate runs two signature comparisons, then wires the
 * title, selection, adapter, drag listener and the starting ad layout. initData hands the intent
 * extras to the view model and either starts the first search or waits for a scan-finish event.
 * initEvent reacts to view-model results (type 2 refreshes the list, type 4 opens the folder
 * popup) and to bus events for import progress and actions from the details page. selectionManager
 * is the state shared by the click handler, selectItem, onItemClick, startImport and the view
 * model's filter. Import runs from startImport to the "show_progress" observer, which closes the
 * dialog, posts finish events and finishes the activity once the two progress values match.
 */
package com.lorvizo.gallery.fileimport;

import app.detail.GalleryUtils;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ads2.BaseAd;
import app.ads4.AdListener;
import app.ads3.AdManager;
import app.base.activity.BaseVmPermissionActivity;
import app.media.bean.ImageBean;
import app.media.bean.MediumBean;
import app.hider.HiderConfig;
import gallery.view.GridSpacingDecoration;
import app.dialog4.DialogFactory;
import dragselect.SelectionManager;
import dragselect.DragSelectTouchListener;
import app.global.AppStateManager;
import app.fileimport.listeners.DirectorySelectListener;
import app.fileimport.listeners.EmptyViewCallbackImpl;
import app.fileimport.listeners.FileImportDismissListener;
import app.fileimport.listeners.FileImportSelectionCallback;
import app.fileimport.listeners.FileImportSpanSizeLookup;
import app.fileimport.listeners.ProgressCallbackImpl;
import app.fileimport.listeners.ScanFinishObserver;
import app.helper.AppHelper;
import app.helper.FileUtils;
import app.security2.IntegrityChecker;
import kotlin.text.Charsets;
import ui.listener.DebouncedClickListener;
import ui.listener.ItemClickListener;
import locale.LocaleHelper;
import util.log.LogHelper;
import nativead.NativeBannerAd;
import opener.FileOpener;
import res.ResourceUtils;
import cache.MediaCache;
import app.gallery.ops.FileDisplayUtils;
import selection.ItemSelection;
import app.security2.IntegrityChecker;
import screen.ScreenUtils;
import app.common.StringUtils;
import app.cloud3.IntPair;

import veldaren.calculatorvault.photovault.hider.R;

import com.selvovan.basebusiness.PrivateViewModel;
import com.lorvizo.bases.router.provider.SettingProvider;
import com.lorvizo.bases.widge.fastscroll.views.FastScrollRecyclerView;
import com.lorvizo.bases.widge.shape.ShapeTextView;
import com.lorvizo.gallery.databinding.GalleryActivityFileImportBinding;
import com.lorvizo.gallery.details.FileDetailsActivity;
import com.lorvizo.gallery.fileimport.adapter.SystemFileAdapter;
import com.lorvizo.gallery.fileimport.pop.DirectoryListPopup;
import com.lorvizo.gallery.fileimport.pop.ProgressDialog;
import com.lorvizo.gallery.fileimport.vm.FileImportViewModel;
import com.lorvizo.gallery.global.helper.DialogDisplayHelper;
import com.lorvizo.gallery.home.component.SelectedTitleViewComponent;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SystemFileImportActivity extends BaseVmPermissionActivity<GalleryActivityFileImportBinding, FileImportViewModel> implements ItemClickListener {
    /**
     * Written into NativeBannerAd.layoutStyle when a native ad loads.
     */
    public static final int DEFAULT_INDEX = 0;
    //当前页面
    public int pageFrom;
    /**
     * Read from the intent with a default of true and passed on to FileDetailsActivity when a
     * photo or video is previewed.
     */
    public boolean newUser;
    /**
     * Read from the stored "first_enter_import" flag before initCreate writes false to it, so it
     * is true only on the first visit; it selects the "1" or "2" variant of the log events.
     */
    public boolean firstEnter;
    /**
     * When true, onResume adds "_1" to the fakevault show event name.
     */
    public boolean pageFromDialogClick;

    // 数据管理
    public final ItemSelection<ImageBean> selectionManager = new ItemSelection<>();
    /**
     * Created in initCreate; its items list holds header rows (itemType 1024) followed by their
     * files, and selectItem and onItemClick walk it by index.
     */
    public SystemFileAdapter adapter;
    // 当前目录和拖动相关
    public String currentFolderName;
    /**
     * Set to "Recent" in initCreate. It is the first search key and the value copied into
     * selectedFolderName whenever files are picked through select-all, selectItem or a header tap.
     */
    public String defaultFolderName = "";
    /**
     * Parent path of the device folder shown (the "Recent" entry sets its name).
     */
    public String folderPath = "";
    public String searchKey = "";
    /**
     * Taken from the intent in initData; when non-empty it overrides every other choice of import
     * target in startImport.
     */
    public String parentFolderName;
    /**
     * Kept so dispatchTouchEvent can reset the drag state at the end of each gesture and
     * onItemClick can start a drag at a row index.
     */
    public DragSelectTouchListener touchHelper;
    //导入按钮相关
    public ShapeTextView importButton;
    /**
     * Upper-cased once in initCreate and shown when nothing is selected.
     */
    public String emptyButtonText;
    /**
     * A format string filled with the selected count, e.g. a count of 3 gives the formatted text
     * upper-cased.
     */
    public String selectedCountFormat;
    public String pageTitle;
    /**
     * Second choice for the import target after parentFolderName; an empty value makes startImport
     * fall back to the folder of the last selected file.
     */
    public String selectedFolderName;
    /**
     * Set to !fromImport in startImport, so it is true when the import came from the details page;
     * the progress observer uses it to pick the "_ok_2" rather than "_ok_1" fakevault event.
     */
    public boolean fromImportAction;
    //导入进度弹窗
    public ProgressDialog progressDialog;
    //点击事件
    public final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            // Routes the title, import-button and to-top clicks by view id; any other id is
            // ignored.
            final int id = v.getId();

            if (id == R.id.selected_back) {
                onBackPressed();
            } else if (id == R.id.selected_all_check) {
                // A hidden select-all control is ignored, so a stray click cannot change the
                // selection.
                if (v.getVisibility() != View.VISIBLE) return;

                // Toggles against the selection's own state rather than the view's, so the check
                // mark and the selection cannot drift apart.
                boolean currentSelected = selectionManager.isAllSelected();
                boolean newSelected = !currentSelected;
                v.setSelected(newSelected);

                // 更新选择状态
                selectedFolderName = newSelected ? defaultFolderName : "";
                // Selecting all makes the default folder the import target; clearing all empties
                // it so startImport falls back to the last file's folder.
                selectionManager.setAllSelected(newSelected);
                selectionManager.notifyChanged();

                updateImportButton(selectionManager.getSelectedCount() > 0);
                // Every row may have changed, so the whole range is rebound instead of single
                // rows.
                adapter.notifyItemRangeChanged(0, adapter.getItemCount());

            } else if (id == R.id.ll_selected_action) {
                // Turns the title arrow to its 180-degree state, then asks the view model to
                // refresh without the flag that reLoadDataWhenPermissionSuccessful passes.
                animateArrow(SystemFileImportActivity.this, false);
                mViewModel.refresh(false);

            } else if (id == R.id.gallery_import || id == R.id.gallery_import_adjust) {
                // 开始导入
                startImport(SystemFileImportActivity.this, true);

            } else if (id == R.id.iv_to_top) {
                // Jumps straight to the first row and hides the button until the fast-scroll
                // callback shows it again.
                mViewBinding.galleryList.scrollToPosition(0);
                mViewBinding.ivToTop.setVisibility(View.INVISIBLE);
            }
        }
    };
    //广告
    public final AdListener<BaseAd> adListener = new AdListener<BaseAd>() {
        @Override
        public void onAdShow(BaseAd ad) {
        }

        @Override
        public boolean onAdLoadSuccess(BaseAd ad) {
            // If the page is going away, it returns false without touching any view.
            if (isFinishing() || isDestroyed()) return false;

            // Hides the placeholder animation and shows the real ad container before the layout is
            // switched to the ad-shown state.
            mViewBinding.progress.setVisibility(View.GONE);
            mViewBinding.bottomAdContainer.setVisibility(View.VISIBLE);
            updateAdLayout(SystemFileImportActivity.this, true);

            if (ad instanceof NativeBannerAd) {
                NativeBannerAd nad = (NativeBannerAd) ad;
                nad.layoutStyle = DEFAULT_INDEX;
                // 展示原生广告
                nad.showAd(thisActivity(), mViewBinding.adContainer);
            }

            return true;
        }

        @Override
        public void onAdLoadFail() {
            // A failed reload keeps the current layout when an earlier ad view is still in the
            // container, so a visible ad is not hidden.
            if (mViewBinding.adContainer.getChildCount() > 0) return;

            mViewBinding.bottomAdContainer.setVisibility(View.GONE);
            updateAdLayout(SystemFileImportActivity.this, false);
        }

        @Override
        public void onAdDisable() {
            mViewBinding.bottomAdContainer.setVisibility(View.GONE);
            updateAdLayout(SystemFileImportActivity.this, false);
        }

        @Override
        public void onAdStartLoad() {
        }

        @Override
        public void onAdClose() {
        }

        @Override
        public void onAdShow() {
        }

        @Override
        public void onAdClick() {
        }

        @Override
        public void onAdClick(BaseAd ad) {
            //广告点击后重置锁定状态
            AppStateManager.instance.getLockLiveData().skipNextLock();
        }
    };

    /**
     * 导入选中的文件到私密空间
     *
     * @param fromImport true: 由本页导入按钮触发, false: 由详情页触发
     */
    public static void startImport(SystemFileImportActivity activity, boolean fromImport){
        // The cast requires getSelectedItems to return an ArrayList; with no selection the method
        // does nothing.
        ArrayList<ImageBean> importFiles = (ArrayList<ImageBean>) activity.selectionManager.getSelectedItems();
        if (importFiles.size() > 0) {
            //确认哪个界面展示进度条
            Activity progressActivity = fromImport ? activity : AppStateManager.instance.getTopActivity();
            // A details-page import with no top activity returns before a dialog is created or
            // anything is imported.
            if (progressActivity == null) {
                return;
            }

            // The dialog is sized to the number of files and stored on the activity, because the
            // "show_progress" observer updates and dismisses it through this field.
            activity.progressDialog = DialogFactory.createProgressDialog(progressActivity, importFiles.size());
            activity.progressDialog.show();

            // Target order: parentFolderName, then selectedFolderName, then the name
            // FileUtils.getFileName derives from the path of the last selected file. For example,
            // with no parent folder and an empty selectedFolderName, the last file's path decides.
            String targetFolder = null;
            if (!TextUtils.isEmpty(activity.parentFolderName)) {
                targetFolder = activity.parentFolderName;
            } else {
                if (!TextUtils.isEmpty(activity.selectedFolderName)) {
                    //默认情况，如recent
                    targetFolder = activity.selectedFolderName;
                } else {
                    //取最后一个选中文件所在的文件夹
                    ImageBean firstImageBean = importFiles.get(importFiles.size() - 1);
                    if (firstImageBean != null && firstImageBean.imageBean != null && firstImageBean.imageBean.path != null) {
                        targetFolder = FileUtils.getFileName(firstImageBean.imageBean.path);
                    }
                }
            }
            // With no usable target it returns before importFiles is called and before the click
            // is logged.
            if (TextUtils.isEmpty(targetFolder)) {
                return;
            }
            activity.fromImportAction = !fromImport;
            // The view model does the import; completion arrives later as "show_progress" events,
            // not as a return value.
            activity.mViewModel.importFiles(importFiles, targetFolder, false);

            LogHelper.logMessage(StringUtils.joinObjects("SystemFileImportActivity bif start  ", importFiles.size()));

            // 统计导入点击
            HiderConfig config = HiderConfig.SingletonHolder.INSTANCE;
            int group = AppHelper.selectedIndex;
            // Maps AppHelper.selectedIndex to a group letter: 0 gives "A", 1 gives "B", any other
            // value gives "C"; the same mapping is used for every HiderConfig report in this
            // class.
            config.reportHideClick(group != 0 ? group != 1 ? "C" : "B" : "A");
            // When logVaultAdd or logFileAdd returns false, a fakevault or fakefile event is
            // logged instead; for the vault mode the suffix "_1" marks this page's button and "_2"
            // marks the details page.
            if (fromImport) {
                if (activity.isVaultMode()) {
                    if (!GalleryUtils.logVaultAdd(new StringBuilder("vault_import_click"), activity.firstEnter ? "1" : "2", config)) {
                        GalleryUtils.logAction("fakevault", "fakevault_import_click_1");
                    }
                } else if (activity.isFileMode()) {
                    if (!GalleryUtils.logFileAdd(new StringBuilder("file_import_click"), activity.firstEnter ? "1" : "2", config)) {
                        GalleryUtils.logAction("fakefile", "fakefile_import_click");
                    }
                }
            } else {
                if (activity.isVaultMode()) {
                    if (!GalleryUtils.logVaultAdd(new StringBuilder("vault_import_click"), activity.firstEnter ? "1" : "2", config)) {
                        GalleryUtils.logAction("fakevault", "fakevault_import_click_2");
                    }
                } else if (activity.isFileMode()) {
                    if (!GalleryUtils.logFileAdd(new StringBuilder("file_import_click"), activity.firstEnter ? "1" : "2", config)) {
                        GalleryUtils.logAction("fakefile", "fakefile_import_click");
                    }
                }
            }
        }
    }

    /**
     * 文件夹列表箭头动画
     *
     * @param isNormal 当前是icon否处于普通状态
     */
    public static void animateArrow(SystemFileImportActivity activity, boolean isNormal) {
        ObjectAnimator animator;
        // isNormal true turns the icon from 180 back to 0 degrees, false turns it from 0 to 180;
        // both take 400 ms.
        if (isNormal) {
            animator = ObjectAnimator.ofFloat(activity.mViewBinding.selectedTitle.selectedIcon, "rotation", new float[]{180.0F, 0.0F});
        } else {
            animator = ObjectAnimator.ofFloat(activity.mViewBinding.selectedTitle.selectedIcon, "rotation", new float[]{0.0F, 180.0F});
        }
        animator.setDuration(400);
        animator.start();
    }

    /**
     * 根据广告是否展示，调整导入按钮和列表底部间距
     *
     * @param isNativeAdLoaded 广告是否加载成功并展示
     */
    public static void updateAdLayout(SystemFileImportActivity activity, boolean isNativeAdLoaded) {
        // 广告未展示
        if (!isNativeAdLoaded) {
            // 重置底部按钮
            activity.switchImportButton(activity.mViewBinding.galleryImportAdjust);
            // No ad: 12dp padding under the button container and 80dp under the list, so the last
            // rows clear the adjust button.
            activity.setBottomPadding(true);
            activity.setListBottomPadding(ResourceUtils.getDimenPx(activity, R.dimen.dp_80));
            return;
        }

        // 广告加载成功
        if (AdManager.isTestChannel(activity)) {
            // 测试渠道使用调整按钮
            if (activity.importButton != activity.mViewBinding.galleryImportAdjust) {
                // switchImportButton is called only when the button really changes, since it first
                // hides the current one.
                activity.switchImportButton(activity.mViewBinding.galleryImportAdjust);
            }
            activity.setListBottomPadding(ResourceUtils.getDimenPx(activity, R.dimen.dp_140));
        } else {
            // banner广告使用大按钮
            if (activity.importButton != activity.mViewBinding.galleryImport) {
                activity.switchImportButton(activity.mViewBinding.galleryImport);
            }
            activity.setListBottomPadding(ResourceUtils.getDimenPx(activity, R.dimen.dp_204));
        }

        // With an ad shown, the ad area sits under the button, so the container's own bottom
        // padding is removed.
        activity.setBottomPadding(false);
    }

    /**
     * 开启导入页面
     *
     * @param from                来源页面
     * @param pageFromDialogClick 是否点击弹窗后进入
     */
    public static void open(Context context, String parentFolderName, int from, boolean newUser, boolean pageFromDialogClick, int... fileTypeParams) {
        // Builds the intent that initCreate and initData read back under the same extra keys.
        Intent intent = new Intent(context, SystemFileImportActivity.class);
        // The whole array becomes the view model's folderIds and its first element becomes the
        // view model's mode; with no varargs both extras are absent, giving null and 0.
        if (fileTypeParams != null && fileTypeParams.length > 0) {
            intent.putExtra("fileTypeParams", fileTypeParams);
            intent.putExtra("fileTypeIntParams", fileTypeParams[0]);
        }
        // An empty name is not sent, so initData then reads null and the other target rules apply.
        if (!TextUtils.isEmpty(parentFolderName)) {
            intent.putExtra("parentFolderName", parentFolderName);
        }
        intent.putExtra("pageFrom", from);
        intent.putExtra("newUser", newUser);
        intent.putExtra("pageFromDialogClick", pageFromDialogClick);
        context.startActivity(intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The list gets the gesture first; only after that is the drag helper cleared.
        boolean handled = super.dispatchTouchEvent(ev);

        int action = ev.getActionMasked();
        // Resetting at the end of each gesture keeps an earlier drag from carrying into the next
        // touch.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (touchHelper != null) {
                touchHelper.reset();
            }
        }

        return handled;
    }

    /**
     * The enabled state comes from the argument, while the text comes from the actual selected
     * count.
     */
    public final void updateImportButton(boolean selected) {
        // Returns until initCreate has assigned a button.
        if (importButton == null) return;

        importButton.setEnabledIfChanged(selected);

        int count = selectionManager.getSelectedCount();
        if (count > 0) {
            String buttonText = String.format(selectedCountFormat, count);
            importButton.setText(buttonText.toUpperCase());
        } else {
            importButton.setText(emptyButtonText);
        }
    }

    public final void setBottomPadding(boolean l) {
        // true sets 12dp of bottom padding on the button container, false sets none.
        mViewBinding.galleryImportContainer.setPadding(0, 0, 0, l ? ResourceUtils.getDimenPx(this, R.dimen.dp_12) : 0);
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {
        // 签名校验
        long divisor;
        // Reads a 31-character range of the value returned by IntegrityChecker.readSignature and
        // compares it with a fixed string. A mismatch, a range past the end of the value or any
        // other exception leads to haltProcess, followed by throw null, which raises a
        // NullPointerException.
        try {
            String signature = IntegrityChecker.readSignature(this).substring(1696, 1727);
            Charset charset = Charsets.UTF_8;
            byte[] actual = signature.getBytes(charset);
            byte[] expected = "c6c1e370e5539df663afc58e9d76512".getBytes(charset);
            long currentTimeMillis = System.currentTimeMillis();
            // With a divisor of 2, an even millisecond clock makes the code compare only a random
            // prefix, up to index end, byte by byte; an odd clock makes it compare the full
            // arrays.
            divisor = 2;
            long remainder = currentTimeMillis % divisor;
            int i = 0;
            if (remainder == 0L) {
                // 随机只比较前缀部分
                int end = IntegrityChecker.random.nextInt(0, actual.length / 2);
                int result;
                while (true) {
                    if (i > end) {
                        // 134217728 equals 0x8000000, so the XOR below is zero only when the loop
                        // passed end without a mismatch; 16 marks a mismatch and leads to halting.
                        result = 134217728;
                        break;
                    }
                    if (actual[i] != expected[i]) {
                        result = 16;
                        break;
                    }
                    i++;
                }
                if ((result ^ 0x8000000) != 0) {
                    IntegrityChecker.haltProcess();
                    throw null;
                }
            } else if (!Arrays.equals(expected, actual)) {
                IntegrityChecker.haltProcess();
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            IntegrityChecker.haltProcess();
            throw null;
        }
        try {
            // Second comparison on another range of the same value with the same scheme; it reuses
            // divisor, which is always assigned by here because the first catch never returns
            // normally.
            String signature = IntegrityChecker.readSignature(this).substring(1161, 1192);
            Charset charset = Charsets.UTF_8;
            byte[] actual = signature.getBytes(charset);
            byte[] expected = "cefc24c1bea021406e976de0a7a16a8".getBytes(charset);
            if (System.currentTimeMillis() % divisor == 0L) {
                int end = IntegrityChecker.random.nextInt(0, actual.length / 2);
                int i = 0;
                int result;
                while (true) {
                    if (i > end) {
                        result = 134217728;
                        break;
                    }
                    if (actual[i] != expected[i]) {
                        result = 16;
                        break;
                    }
                    i++;
                }
                if ((result ^ 0x8000000) != 0) {
                    IntegrityChecker.haltProcess();
                    throw null;
                }
            } else if (!Arrays.equals(expected, actual)) {
                IntegrityChecker.haltProcess();
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            IntegrityChecker.haltProcess();
            throw null;
        }

        // Missing extras give pageFrom -1, so neither isVaultMode nor isFileMode is true.
        pageFrom = getIntent().getIntExtra("pageFrom", -1);
        newUser = getIntent().getBooleanExtra("newUser", true);
        firstEnter = AppHelper.getBoolean("first_enter_import", Boolean.TRUE);
        pageFromDialogClick = getIntent().getBooleanExtra("pageFromDialogClick", false);

        // 标题设置
        pageTitle = ResourceUtils.getStringRes(this, 2131755644);
        mViewBinding.selectedTitle.rootView.setActionText(pageTitle);
        // "Recent" is the starting folder in the activity and the view model's current key.
        currentFolderName = "Recent";
        defaultFolderName = "Recent";
        mViewModel.currentKey = "Recent";

        // Closed by hiddenLoadingDialog when the first type 2 result arrives.
        showLoadingDialog();

        emptyButtonText = ResourceUtils.getString(2131755410).toUpperCase();
        selectedCountFormat = ResourceUtils.getString(2131755413);

        //设置选择模式
        SelectedTitleViewComponent component = mViewBinding.selectedTitle.rootView;
        // Connects the selection to the title component and gives it clickListener, so the
        // select-all state and the title controls follow the same selection.
        selectionManager.selectMode = 2;
        selectionManager.titleView = component;
        component.setSelectMode(true);

        selectionManager.bindListener(true, clickListener);

        // 列表配置
        adapter = new SystemFileAdapter(thisActivity(), this);
        adapter.selectMode = true;
        mViewBinding.galleryList.setAdapter(adapter);
        // Three columns with 2dp spacing; FileImportSpanSizeLookup decides how many columns each
        // row takes.
        mViewBinding.galleryList.addItemDecoration(new GridSpacingDecoration(R.dimen.dp_2, 3));
        GridLayoutManager layoutManager = new GridLayoutManager(thisActivity(), 3);
        mViewBinding.galleryList.setLayoutManager(layoutManager);
        layoutManager.setSpanSizeLookup(new FileImportSpanSizeLookup(this));
        //拖动选择的帮助类
        SelectionManager selectionHandler = new SelectionManager(new FileImportSelectionCallback(this));
        selectionHandler.selectionMode = SelectionManager.SelectionMode.Simple;
        DragSelectTouchListener helper = new DragSelectTouchListener();
        helper.selectionManager = selectionHandler;
        touchHelper = helper;
        mViewBinding.galleryList.addOnItemTouchListener(helper);
        //分组名回调
        mViewBinding.galleryList.setSectionNameCallback(new EmptyViewCallbackImpl(this));

        // Only the height is passed to the fast-scroll state callback.
        int screenHeight = ScreenUtils.getScreenSize(thisActivity())[1];
        mViewBinding.galleryList.setOnFastScrollStateChangeListener(new ProgressCallbackImpl(this, screenHeight));
        boolean testChannel = AdManager.isTestChannel(this);
        boolean vipUser = AdManager.isVipUser(this);
        // Shown by default and then narrowed: a VIP user hides the ad area; a test channel gets
        // the adjust button and a 72dp placeholder with the small animation; others keep the big
        // button and get an RTL animation only in right-to-left locales.
        mViewBinding.bottomAdContainer.setVisibility(View.VISIBLE);
        //默认使用banner按钮
        importButton = mViewBinding.galleryImport;

        boolean isRtl = LocaleHelper.isRightToLeft();
        if (vipUser) {
            //vip
            mViewBinding.bottomAdContainer.setVisibility(View.GONE);
        } else {
            if (testChannel) {
                // 测试渠道使用小广告样式
                importButton = mViewBinding.galleryImportAdjust;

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
        importButton.setVisibility(View.VISIBLE);

        // Written after firstEnter was read, so later visits see false.
        AppHelper.putBoolean("first_enter_import", false);

        // initialized lets onResume load ads. bannerRefreshed starts true so the first load is not
        // asked to refresh an existing ad.
        initialized = true;
        bannerRefreshed = true;

        HiderConfig config = HiderConfig.SingletonHolder.INSTANCE;
        int group = AppHelper.selectedIndex;
        config.reportImportShow(group != 0 ? group != 1 ? "C" : "B" : "A");

        LogHelper.logMessage("SystemFileImportActivity start ");
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        parentFolderName = intent.getStringExtra("parentFolderName");

        mViewModel.filter = selectionManager;
        mViewModel.folderIds = intent.getIntArrayExtra("fileTypeParams");
        mViewModel.mode = intent.getIntExtra("fileTypeIntParams", 0);
        // A single 0 is treated as no folder filter, e.g. open(..., 0) leaves folderIds null and
        // mode 0.
        if (mViewModel.folderIds != null && mViewModel.folderIds.length == 1 && mViewModel.folderIds[0] == 0) {
            mViewModel.folderIds = null;
        }
        mViewModel.privateViewModel = new PrivateViewModel();

        // 首次加载数据
        if (!MediaCache.scanning) {
            mViewModel.searchAndRefresh(defaultFolderName, "");
        } else {
            //扫描完成通知
            LiveEventBus
                    .get("scan_file_finish_event", Integer.class)
                    .observe(this, new ScanFinishObserver(this));
        }
    }

    @Override
    public void initEvent() {
        // 观察列表数据变化
        mViewModel.resultLiveData.observe(this, result -> {
            // Only types 2 and 4 are handled; other result types are ignored.
            switch (result.type) {
                case 2: // 文件列表更新
                    if (adapter != null) {
                        List<ImageBean> selectedItems = selectionManager.getSelectedItems();

                        // 更新按钮状态
                        updateImportButton(selectionManager.getSelectedCount() > 0);

                        // The empty view is created once and kept for later empty results.
                        if (result.items == null || result.items.size() == 0) {
                            if (adapter.emptyView == null) {
                                // 创建空视图
                                adapter.setEmptyView(FileDisplayUtils.createEmptyView(thisActivity(), 4));
                            }
                        }

                        //全选组件
                        mViewBinding.selectedTitle.rootView.setAllChecked(result.success);

                        // The selection's item list is swapped for the new data, with 1024, the
                        // header row type, passed along.
                        selectionManager.replaceItems(result.items, 1024);
                        FastScrollRecyclerView galleryList = mViewBinding.galleryList;
                        SparseIntArray offsets = galleryList.itemOffsets;
                        // Cached row offsets from the old list are cleared before the new items
                        // are set, so the fast scroller does not measure with stale heights.
                        if (offsets != null && offsets.size() > 0) {
                            galleryList.itemOffsets.clear();
                        }
                        adapter.setItems(result.items);
                        //置顶按钮
                        mViewBinding.ivToTop.setVisibility(View.INVISIBLE);

                        hiddenLoadingDialog();
                    }
                    break;
                case 4: // 显示文件夹列表弹窗
                    List<ImageBean> clickData = result.items;
                    // The popup height is 71% of the screen, e.g. 2400 px gives 1704.
                    int popupHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.71);
                    DirectoryListPopup popup = new DirectoryListPopup();
                    popup.folders = clickData;
                    popup.context = this;
                    // The popup gets the current folderIds; selection and dismissal are handled by
                    // DirectorySelectListener and FileImportDismissListener.
                    popup.selectedIds = mViewModel.folderIds;
                    popup.animationStyle = R.style.popwin_anim;
                    popup.overlayTop = ResourceUtils.getDimen(R.dimen.dp_90);
                    popup.maxHeight = popupHeight;
                    popup.hasOverlay = true;
                    popup.width = ScreenUtils.getScreenWidth(thisActivity());
                    popup.touchInterceptEnabled = true;
                    popup.listener = new DirectorySelectListener(this);
                    popup.deletegateListener = new FileImportDismissListener(this);
                    popup.create();
                    popup.showAtLocation(mViewBinding.selectedTitle.rootView, 2, 0, 0, 0);
                    break;
            }
        });
        // 进度更新
        LiveEventBus
                .get("show_progress", IntPair.class)
                .observe(this, intPair -> {
                    // Events are ignored unless this page's dialog is showing. Each event advances
                    // it, and the import counts as done when the two values are equal.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.updateProgress(intPair.second, intPair.first);
                        if (intPair.second == intPair.first) {
                            SettingProvider provider = GalleryUtils.getSettingProvider();
                            if (provider != null) {
                                provider.triggerTiming1();
                            }
                            // Written only when absent (default -1), so it records just the first
                            // completed import.
                            int firstImportFile = AppHelper.getInt("firstImportFile", -1);
                            if (firstImportFile < 0) {
                                // 记录首次导入
                                AppHelper.putInt("firstImportFile", 1);
                            }
                            // 关闭进度弹窗
                            progressDialog.dismiss();
                            // Cleared so later events are ignored and needLockByCal stops treating
                            // an import as in progress.
                            progressDialog = null;
                            HiderConfig config = HiderConfig.SingletonHolder.INSTANCE;
                            int group = AppHelper.selectedIndex;
                            config.reportHideClickOk(group != 0 ? group != 1 ? "C" : "B" : "A");

                            LogHelper.logMessage(StringUtils.joinObjects("SystemFileImportActivity bif end  ", intPair.first));

                            GalleryUtils.logImportDayOk();
                            if (fromImportAction) {
                                if (isVaultMode()) {
                                    if (!GalleryUtils.logVaultAdd(new StringBuilder("vault_import_click_ok"), firstEnter ? "1" : "2", config)) {
                                        GalleryUtils.logAction("fakevault", "fakevault_import_click_ok_2");
                                    }
                                } else if (isFileMode()) {
                                    if (!GalleryUtils.logFileAdd(new StringBuilder("file_import_click_ok"), firstEnter ? "1" : "2", config)) {
                                        GalleryUtils.logAction("fakefile", "fakefile_import_click_ok");
                                    }
                                }
                            } else {
                                if (isVaultMode()) {
                                    if (!GalleryUtils.logVaultAdd(new StringBuilder("vault_import_click_ok"), firstEnter ? "1" : "2", config)) {
                                        GalleryUtils.logAction("fakevault", "fakevault_import_click_ok_1");
                                    }
                                } else if (isFileMode()) {
                                    if (!GalleryUtils.logFileAdd(new StringBuilder("file_import_click_ok"), firstEnter ? "1" : "2", config)) {
                                        GalleryUtils.logAction("fakefile", "fakefile_import_click_ok");
                                    }
                                }
                            }
                            // Tells other screens to reload private data and that the import
                            // finished; the home or list event is posted only while
                            // AppStateManager reports the app visible.
                            LiveEventBus.get("reloadPrivateData").post(23);
                            LiveEventBus.get("fileImportFinish").post(intPair.first);

                            DialogDisplayHelper.recordAskEmailCount(3);

                            if (AppStateManager.instance.isVisible) {
                                if (isVaultMode()) {
                                    LiveEventBus.get("fileImportFinishToHome").post(1);
                                } else {
                                    LiveEventBus.get("fileImportFinishToList").post(intPair.first);
                                }
                            }
                            LogHelper.logMessage(StringUtils.joinObjects("SystemFileImportActivity bif end  ", intPair.first));
                            // 关闭当前页面
                            thisActivity().finish();
                        }
                    }
                });
        // 设置选择改变通知
        LiveEventBus
                .get("detailsSelectedData", ImageBean.class)
                .observe(this, new Observer<ImageBean>() {
                    @Override
                    public void onChanged(ImageBean data) {
                        // Flips the bean's flag sent by the details page, then runs the same path
                        // as a tap in the list.
                        data.isSelect ^= true;
                        selectItem(data, true);
                    }
                });
        LiveEventBus
                .get("detailsClickImport", Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        // 开始导入
                        startImport(SystemFileImportActivity.this, false);
                    }
                });
    }

    @Override
    public void initListener() {
        mViewBinding.selectedTitle.actionLayout.setOnClickListener(clickListener);
        mViewBinding.galleryImport.setOnClickListener(clickListener);
        mViewBinding.galleryImportAdjust.setOnClickListener(clickListener);
        mViewBinding.ivToTop.setOnClickListener(clickListener);
    }

    /**
     * 切换导入按钮显示
     *
     * @param resId 要显示的按钮
     */
    public final void switchImportButton(ShapeTextView resId) {
        // Hides the old button, shows the new one and carries over the old enabled state; resId is
        // the button view itself.
        importButton.setVisibility(View.GONE);
        resId.setVisibility(View.VISIBLE);
        boolean selected = importButton.isEnabled();
        importButton = resId;
        updateImportButton(selected);
    }

    public final void setListBottomPadding(int bottom) {
        mViewBinding.galleryList.setPadding(0, 0, 0, bottom);
    }

    public final void selectItem(ImageBean data, boolean updateSelect) {
        // Beans without a media record are ignored.
        if (data == null || data.imageBean == null) return;

        //添加到选中集合
        selectionManager.addItem(data);
        //文件所属文件夹中的选中数量
        int selectedInGroup = selectionManager.indexOfKey(data.imageBean.lastModifiedDay);
        SystemFileAdapter fileAdapter = adapter;
        String parentName = data.imageBean.lastModifiedDay;
        fileAdapter.ensureData();
        List<ImageBean> items = fileAdapter.items;
        int i = 0;
        while (i < items.size()) {
            ImageBean item = items.get(i);
            // Finds the first header row whose titleName equals the file's lastModifiedDay; later
            // headers are not checked.
            if (item.itemType != 1024 || !item.titleName.equals(parentName)) {
                i++;
                continue;
            }
            //同步更新文件夹选中状态
            boolean groupSelected = selectedInGroup == item.width;
            if (item.isSelect != groupSelected) {
                item.isSelect = groupSelected;
                fileAdapter.notifyItemChanged(i);
            }
            break;
        }
        if (updateSelect) {
            // Redraws the tapped row's selected state in the adapter.
            adapter.toggleSelection(data); //反显
        }

        // 更新选中状态
        selectedFolderName = defaultFolderName;
        updateImportButton(selectionManager.getSelectedCount() > 0);
    }

    //是否是私密
    public final boolean isVaultMode() {
        // pageFrom 1 is the vault mode used to choose vault events and the home finish event.
        return pageFrom == 1;
    }

    //是否是文件
    public final boolean isFileMode() {
        // pageFrom 2 is the file mode used to choose file events.
        return pageFrom == 2;
    }

    @Override
    public boolean needLockByCal() {
        // The calculator lock is skipped while an import dialog shows, without storage permission
        // or while the permission dialog is up.
        if (progressDialog != null && progressDialog.isShowing()) return false;

        if (!haveFileStoragePermission()) return false;
        return !requestPermissionDialogIsShow();
    }

    @Override
    public void onBackPressed() {
        // The base back handling runs first; the back report and a full-screen ad follow.
        super.onBackPressed();
        // 统计退出
        HiderConfig config = HiderConfig.SingletonHolder.INSTANCE;
        int group = AppHelper.selectedIndex;
        config.reportImportBack(group != 0 ? group != 1 ? "C" : "B" : "A");
        AdManager.Holder.INSTANCE.showFullAd(thisActivity(), 18, false, null);
    }

    @Override
    public void onDestroy() {
        // Clears the full ad under the key chosen in the last onResume before the base teardown.
        AdManager.Holder.INSTANCE.clearFullAd(bannerKey);
        super.onDestroy();
    }

    @Override
    public void onItemClick(Object item, int pos) {
        // A header tap toggles its whole group; pos equal to the select_all id means a row check;
        // Integer.MAX_VALUE starts a drag; anything else opens the file.
        ImageBean imageBean = (ImageBean) item;
        if (imageBean.itemType == 1024) { //点击文件夹选择
            // 更新选中状态
            if (imageBean.isSelect) {
                selectedFolderName = "";
            } else {
                selectedFolderName = defaultFolderName;
            }
            //更新一组的选中状态
            SystemFileAdapter fileAdapter = adapter;
            ItemSelection<ImageBean> selection = selectionManager;
            System.currentTimeMillis();
            int headerIndex = -1;
            // The old state is read before the header is flipped, so every row in the group is set
            // to its opposite.
            boolean wasSelected = imageBean.isSelect;
            fileAdapter.ensureData();
            List<ImageBean> items = fileAdapter.items;
            // 文件较多时先收集，再批量更新选中集合
            List<ImageBean> batch = null;
            // Groups over 5000 files gather their rows into one list and hand it to the selection
            // in a single call instead of one call per row.
            if (imageBean.width > 5000) {
                batch = new ArrayList<>(imageBean.width);
            }
            int changedCount = 0;
            // Rows before the header are skipped because headerIndex is still -1; after it, every
            // row whose lastModifiedDay matches the header's titleName is flipped, to the end of
            // the list.
            for (int index = 0; index < items.size(); index++) {
                ImageBean current = items.get(index);
                if (current != null) {
                    if (current == imageBean) {
                        current.isSelect = !wasSelected;
                        changedCount++;
                        headerIndex = index;
                    } else if (headerIndex >= 0) {
                        MediumBean mediumBean = current.imageBean;
                        if (mediumBean != null && imageBean.titleName.equals(mediumBean.lastModifiedDay)) {
                            // Unselecting passes every matching row to the selection, while
                            // selecting passes only rows not yet selected. For example, with 3
                            // files and 1 already chosen, selecting passes 2 and all 3 end up
                            // true.
                            if (wasSelected) {
                                current.isSelect = true;
                                if (batch == null) {
                                    selection.addItem(current);
                                } else {
                                    batch.add(current);
                                }
                            } else if (!current.isSelect) {
                                if (batch == null) {
                                    selection.addItem(current);
                                } else {
                                    batch.add(current);
                                }
                            }
                            changedCount++;
                            current.isSelect = !wasSelected;
                        }
                    }
                }
            }
            if (batch != null && batch.size() > 0) {
                selection.setItemsSelected(!wasSelected, batch);
            }
            // Rebinds changedCount rows from the header on, which assumes the group follows the
            // header; e.g. a header at 10 with 3 files rebinds rows 10 to 13.
            if (headerIndex >= 0 && headerIndex < items.size() && changedCount <= items.size()) {
                fileAdapter.notifyItemRangeChanged(headerIndex, changedCount);
            }
            updateImportButton(selectionManager.getSelectedCount() > 0);
        } else if (pos == R.id.selected_all_check) { //点击列表点选
            selectItem(imageBean, true);
        } else if (pos == Integer.MAX_VALUE) { //拖动点选
            DragSelectTouchListener helper = touchHelper;
            adapter.ensureData();
            // Starts the drag from the tapped row's index in the adapter.
            helper.startDragSelect(adapter.items.indexOf(imageBean));
        } else { //详情预览
            MediumBean mediumBean = imageBean.imageBean;
            int type = mediumBean.type;
            // Types 1 and 2 open the detail pager with the current selection and all items; any
            // other type is handed to FileOpener with its path.
            if (type != 1 && type != 2) {
                FileOpener.open(this, mediumBean.path);
            } else {
                List<ImageBean> selectFiles = selectionManager.getSelectedItems();
                List<ImageBean> allItems = selectionManager.items;

                // A null item list is replaced by an empty list.
                FileDetailsActivity.startDetailsActivity(this, selectFiles, allItems == null ? new ArrayList<ImageBean>(1) : allItems, imageBean, 1053, newUser);
            }
        }
    }

    /**
     * Ad placement key chosen in onResume and cleared in onDestroy.
     */
    public String bannerKey;
    public boolean initialized = false;
    public boolean bannerRefreshed;

    @Override
    public void onResume() {
        super.onResume();
        // With a valid space password the key depends on the view model's mode (1 photo, 2 video,
        // otherwise file); without it the files-list key is used.
        if (initialized) {
            if (HiderConfig.SingletonHolder.INSTANCE.isSpacePasswordValid()) {
                bannerKey = "FileImportBanner|FileImportBannerC";
                int fileType = mViewModel.mode;
                if (fileType == 1) {
                    bannerKey = "PhotoImportBanner|PhotoImportBannerC";
                } else if (fileType == 2) {
                    bannerKey = "VideoImportBanner|VideoImportBannerC";
                }
            } else {
                bannerKey = "FilesListBanner|FilesListBannerC";
            }

            //广告展示逻辑
            AdManager.Holder.INSTANCE.loadNativeAd(this, !bannerRefreshed && mViewBinding.adContainer.getChildCount() > 0, mViewBinding.adContainer.getChildCount() > 0, bannerKey, adListener);
            bannerRefreshed = false;
        }
        //埋点：首次进入为vault_import_show_1，之后为vault_import_show_2
        StringBuilder builder = new StringBuilder("vault_import_show");
        // Logged on every resume; the suffix is "_1" on the first visit and "_2" afterward.
        GalleryUtils.logVaultAdd(builder.append(firstEnter ? "_1" : "_2").toString());
        // The fakevault show event is logged only while the space password is not valid.
        if (!HiderConfig.SingletonHolder.INSTANCE.isSpacePasswordValid()) {
            GalleryUtils.logAction("fakevault", new StringBuilder("fakevault_import_show").append(pageFromDialogClick ? "_1" : "").toString());
        }
    }

    @Override
    public void reLoadDataWhenPermissionSuccessful(int requestCode) {
        // 权限获取成功后重新加载数据
        mViewModel.refresh(true);
        mViewModel.loadAsync(defaultFolderName, "");
    }

    @Override
    public boolean checkStoragePermissionWhenResume() {
        return true;
    }

    @Override
    public boolean useAsyncTask() {
        return true;
    }


}
