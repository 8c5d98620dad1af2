/*
 * Runs a screen where the user browses device files in tabbed pages, selects files and imports
 * them into a target folder, with a bottom banner ad that changes the layout of the import button.
 * initCreate sets up the view model, the selection helper and the pager, and initData starts a
 * search or waits for the media scan to finish. Results come back through resultLiveData: type 2
 * fills the pages and type 4 opens the folder popup. Taps reach onItemClick and toggleSelection,
 * which keep selectionHelper and every built page in sync. startImport hands the selection to the
 * view model, and "show_progress" events drive the progress dialog until completion finishes the
 * activity.
 */
package com.lorvizo.gallery.fileimport;

import app.base.activity.BaseVmPermissionActivity;
import app.detail.GalleryUtils;
import app.dialog4.DialogFactory;
import app.dialog4.PathNavigationListener;
import app.dialog4.PathNavigationView;
import app.ads2.BaseAd;
import app.ads3.AdManager;
import app.ads4.AdListener;
import app.adconfig.AdConfig;
import app.global.AppStateManager;
import app.helper.AppHelper;
import app.helper.FileUtils;
import app.hider.HiderConfig;
import app.listener.ResultCallback;
import app.common.CameraUtils;
import screen.ScreenUtils;
import app.common.StringUtils;
import app.gallery.ops.FileDisplayUtils;
import selection.ItemSelection;
import app.media.bean.ImageBean;
import app.media.bean.MediumBean;
import app.cloud3.IntPair;
import app.fileimport.listeners.TestBDirectorySelectListener;
import app.fileimport.listeners.TestBDismissListener;
import app.fileimport.listeners.TestBScanFinishObserver;
import ui.listener.ItemClickListener;
import ui.listener.DebouncedClickListener;
import util.log.LogHelper;
import locale.LocaleHelper;
import res.ResourceUtils;
import cache.MediaCache;
import kotlin.collections.ArraysKt;
import opener.FileOpener;
import loader.LoadResult;
import dragselect.DragSelectTouchListener;
import app.tab.TabSelectedListener;
import app.visibility.VisibilityListener;
import app.theme.ThemeHelper;
import app.security2.IntegrityChecker;
import nativead.NativeBannerAd;
import config.AppComponents;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import veldaren.calculatorvault.photovault.hider.R;

import com.selvovan.basebusiness.PrivateViewModel;
import com.lorvizo.bases.router.provider.SettingProvider;
import com.lorvizo.bases.utils.task.SmartAsyncTask;
import com.lorvizo.bases.widge.shape.ShapeTextView;
import com.lorvizo.gallery.databinding.GalleryActivityFileImportTestbBinding;
import com.lorvizo.gallery.details.FileDetailsActivity;
import com.lorvizo.gallery.fileimport.adapter.FileImportViewPager2Adapter;
import com.lorvizo.gallery.fileimport.adapter.SystemFileAdapter;
import com.lorvizo.gallery.fileimport.component.FileListCombinationComponent;
import com.lorvizo.gallery.fileimport.pop.DirectoryListPopup;
import com.lorvizo.gallery.fileimport.pop.ProgressDialog;
import com.lorvizo.gallery.fileimport.vm.FileImportTestBLoadTask;
import com.lorvizo.gallery.fileimport.vm.FileImportTestBViewModel;
import com.lorvizo.gallery.global.helper.DialogDisplayHelper;
import com.lorvizo.gallery.home.component.SelectedTitleViewComponent;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * List components report taps through the ItemClickListener callback. mViewModel and mViewBinding
 * come from the base activity, which calls initCreate, initData, initEvent and initListener.
 */
public class SystemFileImportTestBActivity extends BaseVmPermissionActivity<GalleryActivityFileImportTestbBinding, FileImportTestBViewModel> implements ItemClickListener {
  public static final int DEFAULT_VALUE = 0;
  /**
   * Holds the selected items across all tabs. initCreate gives it to the view model as itemFilter,
   * and its count drives the import button label.
   */
  public final ItemSelection<ImageBean> selectionHelper;
  /**
   * Its components SparseArray maps a page index to that page's list component; a lookup returns
   * null for a page that has not been built, so every use checks for null.
   */
  public FileImportViewPager2Adapter pagerAdapter;
  /**
   * Upper-cased label shown on the import button while nothing is selected.
   */
  public String defaultActionText;
  /**
   * Format string that receives the selected count; the result is upper-cased before it is shown.
   */
  public String countFormat;
  /**
   * Whichever of galleryImport or galleryImportAdjust is currently visible; switchActionButton
   * swaps it when the ad layout changes.
   */
  public ShapeTextView actionButton;
  /**
   * Set at the end of initCreate; loadAd returns early while this is false.
   */
  public boolean pageReady;
  public String currentTabKey;
  /**
   * Banner key to whether loadAd has already run for it; a missing key counts as false.
   */
  public HashMap<String, Boolean> adLoadedByTab;
  public String titleText;
  /**
   * Folder picker and navigator; initCreate assigns its listener, and needLockByCal, onResume and
   * onActivityResult read its dialog and camera state.
   */
  public PathNavigationView importController;
  public ProgressDialog progressDialog;
  /**
   * True when the import was started from the details screen rather than the button; the
   * completion handler uses it to choose which analytics events to log.
   */
  public boolean importFromList;
  public boolean newUser;
  /**
   * From the "pageFrom" extra: 1 means vault mode, 2 means file mode, and -1 when the extra is
   * absent means neither.
   */
  public int pageFrom;
  /**
   * Set to the view model's sortKey on selection and cleared when a group header is deselected; it
   * is the second choice for the import folder in startImport.
   */
  public String selectedFolderPath;
  /**
   * Name of the pseudo-folder that is searched with an empty name instead of its own.
   */
  public String recentFolderName;
  /**
   * Read from the intent in initData; when non-empty it takes priority as the import folder.
   */
  public String parentFolderName;
  /**
   * Captured in initCreate before the "first_enter_import" preference is set to false, so it is
   * true only during the first visit; analytics use it as key "1", otherwise "2".
   */
  public boolean firstEnter;
  /**
   * One listener serves the title bar (through bindListener), both import buttons and the
   * scroll-to-top button; view ids select the action.
   */
  public final DebouncedClickListener clickListener = new DebouncedClickListener() {
    @Override
    public void onDebouncedClick(View view) {
      int id = view.getId();
      if (id == R.id.selected_back) {
        onBackPressed();
      } else if (id == R.id.selected_action || id == R.id.selected_icon) {
        // Flips the title arrow to 180 degrees, then asks the view model for a refresh without a
        // full reload.
        rotateArrow(SystemFileImportTestBActivity.this, false);
        mViewModel.refreshItems(false);
      } else if (id == R.id.gallery_import || id == R.id.gallery_import_adjust) {
        startImport(SystemFileImportTestBActivity.this, true);
      } else if (id == R.id.iv_to_top) {
        // 处理列表回顶
        FileImportViewPager2Adapter adapter = pagerAdapter;
        int currentItem = mViewBinding.viewPager.getCurrentItem();
        // Only the visible page scrolls; an unbuilt page yields null and is skipped.
        FileListCombinationComponent currentView = adapter.components.get(currentItem);
        if (null != currentView) {
          currentView.scrollToPosition(0);
          currentView.anchorLocked = false;
        }
        // Hidden at once; the adapter's visibilityListener shows it again when the list reports
        // data above the top.
        mViewBinding.ivToTop.setVisibility(View.INVISIBLE);
      }
    }
  };
  /**
   * 广告回调
   */
  public final AdListener<BaseAd> adListener = new AdListener<BaseAd>() {
    @Override
    public void onAdStartLoad() {
    }

    @Override
    public void onAdClick(BaseAd baseAd) {
      // Tapping an ad leaves the app, so the next app lock is skipped when the user comes back.
      AppStateManager.instance.getLockLiveData().skipNextLock();
    }

    @Override
    public void onAdClose() {
    }

    @Override
    public void onAdShow(BaseAd baseAd) {
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public boolean onAdLoadSuccess(BaseAd adResponse) {
      BaseAd baseAd = (BaseAd) adResponse;
      // The ad is only attached if the activity is still alive, and the return value reports
      // whether it was used.
      boolean isAdValid = !isFinishing() && !isDestroyed();
      if (isAdValid) {
        mViewBinding.progress.setVisibility(View.GONE);
        mViewBinding.bottomAdContainer.setVisibility(View.VISIBLE);
        // Moves the button and the paddings to the ad-visible layout before the banner is drawn.
        updateAdLayout(SystemFileImportTestBActivity.this, true);
        if (baseAd instanceof NativeBannerAd) {
          NativeBannerAd nativeBannerAd = (NativeBannerAd) baseAd;
          // Only NativeBannerAd instances are drawn here, with layout style 0, into adContainer.
          nativeBannerAd.layoutStyle = 0;
          nativeBannerAd.showAd(thisActivity(), mViewBinding.adContainer);
        }
      }
      return isAdValid;
    }

    @Override
    public void onAdClick() {
    }

    @Override
    public void onAdLoadFail() {
      // When an earlier ad still occupies the container, a failed reload keeps the current ad
      // layout.
      if (mViewBinding.adContainer.getChildCount() > 0) {
        return;
      }
      mViewBinding.bottomAdContainer.setVisibility(View.GONE);
      updateAdLayout(SystemFileImportTestBActivity.this, false);
    }

    @Override
    public void onAdDisable() {
      // Unlike onAdLoadFail, disabling always collapses the ad area, whether or not an ad is
      // shown.
      mViewBinding.bottomAdContainer.setVisibility(View.GONE);
      updateAdLayout(SystemFileImportTestBActivity.this, false);
    }
  };

  /**
   * Field setup runs before initCreate; currentTabKey starts empty and no banner key is marked
   * loaded.
   */
  public SystemFileImportTestBActivity() {
    selectionHelper = new ItemSelection<>();
    pageReady = false;
    currentTabKey = "";
    adLoadedByTab = new HashMap<>();
  }

  /**
   * fromButton is true for the import buttons and false when the details screen posts
   * "detailsClickImport". Nothing happens with an empty selection or when no host activity is
   * found.
   */
  public static void startImport(SystemFileImportTestBActivity activity, boolean fromButton) {
    List<ImageBean> selectedItems = activity.selectionHelper.getSelectedItems();
    if (selectedItems.size() > 0) {
      Activity host;
      if (fromButton) {
        host = activity;
      } else {
        // When the import comes from the details screen, that screen is on top, so the progress
        // dialog is attached to the top activity instead of this one.
        host = AppStateManager.instance.getTopActivity();
      }
      if (host != null) {
        // The dialog is created with the selected count; "show_progress" events later update it
        // and dismiss it.
        activity.progressDialog = DialogFactory.createProgressDialog(host, selectedItems.size());
        activity.progressDialog.show();
        // 目标文件夹：传入的父目录 > 当前选择的目录 > 最后一个选中文件所在目录
        String folderName = null;
        if (!TextUtils.isEmpty(activity.parentFolderName)) {
          folderName = activity.parentFolderName;
        } else if (!TextUtils.isEmpty(activity.selectedFolderPath)) {
          folderName = activity.selectedFolderPath;
        } else {
          // Fallback: the folder of the last selected item's path, skipped at each step where the
          // bean, its MediumBean or the path is null.
          ImageBean lastBean = selectedItems.get(selectedItems.size() - 1);
          if (lastBean != null) {
            MediumBean mediumBean = lastBean.imageBean;
            if (mediumBean != null) {
              String originalPath = mediumBean.path;
              if (originalPath != null) {
                folderName = FileUtils.getFolderName(originalPath);
              }
            }
          }
        }
        // The import and its analytics run only when a folder name was found; the progress dialog
        // is already showing at this point.
        if (!TextUtils.isEmpty(folderName)) {
          activity.importFromList = !fromButton;
          activity.mViewModel.importFiles(selectedItems, folderName, false);
          LogHelper.logMessage(StringUtils.joinObjects("SystemFileImportActivity bif start  ", selectedItems.size()));
          HiderConfig config = HiderConfig.SingletonHolder.INSTANCE;
          // selectedIndex maps 0 to "A", 1 to "B" and anything else to "C"; the same mapping
          // appears in every HiderConfig report here.
          config.reportHideClick(AppHelper.selectedIndex == 0 ? "A" : (AppHelper.selectedIndex == 1 ? "B" : "C"));
          String key = activity.firstEnter ? "1" : "2";
          if (fromButton) {
            if (activity.isVaultMode()) {
              // When logVaultAdd returns false a separate fakevault event is logged instead; the
              // suffix _1 marks the button path and _2 the details path below.
              if (!GalleryUtils.logVaultAdd(new StringBuilder("vault_import_click"), key, config)) {
                GalleryUtils.logAction("fakevault", "fakevault_import_click_1");
              }
            } else if (activity.isFileMode()
                && !GalleryUtils.logFileAdd(new StringBuilder("file_import_click"), key, config)) {
              GalleryUtils.logAction("fakefile", "fakefile_import_click");
            }
          } else if (activity.isVaultMode()) {
            if (!GalleryUtils.logVaultAdd(new StringBuilder("vault_import_click"), key, config)) {
              GalleryUtils.logAction("fakevault", "fakevault_import_click_2");
            }
          } else if (activity.isFileMode()
              && !GalleryUtils.logFileAdd(new StringBuilder("file_import_click"), key, config)) {
            GalleryUtils.logAction("fakefile", "fakefile_import_click");
          }
        }
      }
    }
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    // The event is dispatched first; the drag reset below runs afterwards whatever the result was.
    boolean result = super.dispatchTouchEvent(event);
    int action = event.getActionMasked();
    // On finger up or cancel, every built page's drag-select handler is reset, not only the
    // visible one, so a drag that ended over another view does not stay active.
    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
      FileImportViewPager2Adapter adapter = pagerAdapter;
      if (null != adapter && adapter.components.size() > 0) {
        int size = adapter.components.size();
        for (int i = 0; i < size; ++i) {
          FileListCombinationComponent comp = adapter.components.valueAt(i);
          if (null != comp) {
            DragSelectTouchListener touchHandler = comp.touchHandler;
            if (null != touchHandler) {
              touchHandler.reset();
            }
          }
        }
      }
    }
    return result;
  }

  /**
   * Returns at once before initCreate assigns actionButton. Example: with 3 items selected, the
   * label becomes String.format(countFormat, 3) upper-cased; with 0 it falls back to
   * defaultActionText.
   */
  public final void updateActionButton(boolean enable) {
    if (null == actionButton) {
      return;
    }
    actionButton.setEnabledIfChanged(enable);
    int size = selectionHelper.getSelectedCount();
    if (size > 0) {
      actionButton.setText(String.format(countFormat, size).toUpperCase());
    } else {
      actionButton.setText(defaultActionText);
    }
  }

  @Override
  public void initCreate(Bundle savedInstanceState) {
    // The theme is applied before any view work below.
    ThemeHelper.applyTheme(this);
    // 校验安装包签名片段，不一致时终止
    try {
      String signature = IntegrityChecker.readSignature(this).substring(415, 446);
      Charset charset = kotlin.text.Charsets.UTF_8;
      byte[] actualBytes = signature.getBytes(charset);
      byte[] expectedBytes = "9060355040613025553311330110603".getBytes(charset);
      // On an even millisecond only a random-length prefix is compared; otherwise Arrays.equals
      // compares the full byte arrays.
      if (System.currentTimeMillis() % 2 == 0L) {
        // checkEnd is drawn from 0 up to half the byte length, exclusive, and the loop compares
        // bytes 0 through checkEnd inclusive.
        int checkEnd = IntegrityChecker.random.nextInt(0, actualBytes.length / 2);
        int index = 0;
        int checkResult;
        while (true) {
          if (index > checkEnd) {
            // 134217728 equals 0x8000000, so the XOR below is zero only when every compared byte
            // matched; the mismatch value 16 leaves it nonzero and halts.
            checkResult = 134217728;
            break;
          }
          if (actualBytes[index] != expectedBytes[index]) {
            checkResult = 16;
            break;
          }
          index++;
        }
        if ((checkResult ^ 0x8000000) != 0) {
          IntegrityChecker.haltProcess();
          throw null;
        }
      } else if (!Arrays.equals(expectedBytes, actualBytes)) {
        IntegrityChecker.haltProcess();
        throw null;
      }
    } catch (Exception e) {
      e.printStackTrace();
      IntegrityChecker.haltProcess();
      throw null;
    }
    // pageFrom defaults to -1 and newUser to true when the extras are missing.
    pageFrom = getIntent().getIntExtra("pageFrom", -1);
    newUser = getIntent().getBooleanExtra("newUser", true);
    // Read before the preference is set to false near the end of this method, so it reflects the
    // state before this visit.
    boolean isFirstEnter = AppHelper.getBoolean("first_enter_import", true);
    firstEnter = isFirstEnter;
    titleText = ResourceUtils.getStringById(this, 2131755644);
    recentFolderName = "Recent";
    importController = new PathNavigationView(mViewModel);
    importController.listener = new PathNavigationListener() {
      @Override
      public void onFolderSelected(String displayName, String fullPath, String canonicalPath) {
        // Only the last path segment is used as the folder name; the controller also stores the
        // absolute path.
        File file = new File(fullPath);
        String name = file.getName();
        importController.setFolderName(name);
        importController.setFolderPath(file.getAbsolutePath());
        // Choosing the Recent folder restores the default title and searches with an empty name.
        if (recentFolderName.equals(name)) {
          mViewBinding.selectedTitle.rootView.setActionText(titleText);
          name = "";
        } else {
          mViewBinding.selectedTitle.rootView.setActionText(name);
        }
        rotateArrow(SystemFileImportTestBActivity.this, false);
        // Saves the current page state before the search replaces the data.
        mViewModel.onSaveDataBeforeSwitching();
        mViewModel.searchAndRefresh(name);
      }
    };
    FileImportTestBViewModel viewModel = mViewModel;
    Intent intent = getIntent();
    viewModel.itemFilter = selectionHelper;
    viewModel.privateViewModel = new PrivateViewModel();
    // loadMode is -1 unless start received a non-negative actionType.
    viewModel.loadMode = intent.getIntExtra("debugParams", -1);
    // adTest defaults to true. Debug builds read a local preference, other builds read remote
    // config, where an empty value counts as "1", and an exception keeps true. The result becomes
    // hasPending, which gates tab-switch ad loads and isAdEnabled.
    boolean adTest = true;
    try {
      if (AppComponents.getInstance().isDebug) {
        adTest = AppHelper.getBoolean("system_file_import_ad_test", true);
      } else {
        String testAds = AdConfig.getConfigString(this, "system_file_import_ad_test", "1");
        adTest = "1".equals(TextUtils.isEmpty(testAds) ? "1" : testAds);
      }
    } catch (Exception ignore) {
    }
    viewModel.hasPending = adTest;
    // The saved value is a page type, written at import completion, not an index; the loop maps it
    // back to an index. Example: if types[2] equals the saved value, loadCount becomes 2. With no
    // match, loadCount keeps its earlier value.
    int lastLoadTab = AppHelper.getInt("import_test_page_index", 0);
    viewModel.keyword = AppHelper.getStringOrDefault("select_folder", "");
    viewModel.sortKey = AppHelper.getStringOrDefault("select_folder_name", "Recent");
    for (int i = 0; i < viewModel.resIds.length; i++) {
      // Each type's title is resolved from the matching entry of resIds and keyed by type; these
      // values become the tab titles.
      viewModel.sectionTitles.put(viewModel.types[i], ResourceUtils.getStringById(this, viewModel.resIds[i]));
      if (lastLoadTab == viewModel.types[i]) {
        viewModel.loadCount = i;
      }
    }
    // The logged tab number is one-based: loadCount 0 logs "import_tab_1".
    GalleryUtils.logAction("ads_ok2", TextUtils.concat("import_tab", "_", String.valueOf(viewModel.loadCount + 1)).toString());
    // The loading dialog is hidden when page data or an item update arrives.
    showLoadingDialog();
    defaultActionText = ResourceUtils.getStringById(2131755410).toUpperCase();
    countFormat = ResourceUtils.getStringById(2131755413);
    ItemSelection<ImageBean> selectHelper = selectionHelper;
    SelectedTitleViewComponent titleView = mViewBinding.selectedTitle.rootView;
    // 用于标题栏全选
    selectHelper.selectMode = 2;
    selectHelper.titleView = titleView;
    titleView.setSelectMode(true);
    // Routes the title bar's back, action and arrow clicks to clickListener.
    selectionHelper.bindListener(true, clickListener);
    // A persisted Recent folder shows the default title; any other folder shows its own name.
    if (recentFolderName.equals(mViewModel.sortKey)) {
      mViewBinding.selectedTitle.rootView.setActionText(titleText);
    } else {
      mViewBinding.selectedTitle.rootView.setActionText(mViewModel.sortKey);
    }
    FileImportViewPager2Adapter fileImportAdapter = new FileImportViewPager2Adapter(thisActivity(), this, 3);
    pagerAdapter = fileImportAdapter;
    mViewBinding.viewPager.setAdapter(fileImportAdapter);
    // 禁止左右滑动
    mViewBinding.viewPager.setUserInputEnabled(false);
    // 设置预加载页面数量
    mViewBinding.viewPager.setOffscreenPageLimit(mViewModel.types.length);
    mViewBinding.tabLayout.setTabContainerGravity(Gravity.START);
    // Opens on the tab restored from the saved type.
    mViewBinding.tabLayout.setCurrentTab(mViewModel.loadCount);
    mViewBinding.tabLayout.setTabBgDrawableId(R.drawable.gallery_bg_dp22_s1_1f2435);
    mViewBinding.tabLayout.setTabBgSelectedDrawableId(R.drawable.gallery_bg_dp22_6a3ff5);
    mViewBinding.tabLayout.bindViewPager(mViewBinding.viewPager, mViewModel.sectionTitles.values());
    // Layout choice: VIP users get no ad area; the test channel uses the adjust button with a 72dp
    // small-banner placeholder; others keep the main button, and only right-to-left locales need
    // the big-banner animation set here.
    boolean isTestChannel = AdManager.isTestChannel(this);
    boolean isVipUser = AdManager.isVipUser(this);
    mViewBinding.bottomAdContainer.setVisibility(View.VISIBLE);
    actionButton = mViewBinding.galleryImport;
    boolean rtl = LocaleHelper.isRightToLeft();
    if (isVipUser) {
      mViewBinding.bottomAdContainer.setVisibility(View.GONE);
    } else if (isTestChannel) {
      actionButton = mViewBinding.galleryImportAdjust;
      ViewGroup.LayoutParams layoutParams = mViewBinding.progress.getLayoutParams();
      layoutParams.height = ResourceUtils.getDimensionPixel(this, R.dimen.dp_72);
      mViewBinding.progress.setLayoutParams(layoutParams);
      if (rtl) {
        mViewBinding.progress.setAnimation("ad_smail_banner_rl.json");
      } else {
        mViewBinding.progress.setAnimation("ad_smail_banner.json");
      }
    } else if (rtl) {
      mViewBinding.progress.setAnimation("ad_big_banner_rl.json");
    }
    actionButton.setVisibility(View.VISIBLE);
    // Cleared only after firstEnter has captured the old value.
    AppHelper.putBoolean("first_enter_import", false);
    // Set last, so loadAd ignores any call made before setup ends.
    pageReady = true;
    HiderConfig.SingletonHolder.INSTANCE.reportImportShow(AppHelper.selectedIndex == 0 ? "A" : (AppHelper.selectedIndex == 1 ? "B" : "C"));
    LogHelper.logMessage("SystemFileImportActivity start ");
  }

  /**
   * Seeds the folder navigator from the persisted keyword and sortKey; Recent is shown as an empty
   * path and name.
   */
  @Override
  public void initData() {
    Intent intent = getIntent();
    if (null != importController) {
      if (recentFolderName.equals(mViewModel.sortKey)) {
        importController.setFolderPath("");
        importController.setFolderName("");
      } else {
        importController.setFolderPath(mViewModel.keyword);
        importController.setFolderName(mViewModel.sortKey);
      }
    }
    parentFolderName = intent.getStringExtra("parentFolderName");
    // While a media scan is running, the search waits for "scan_file_finish_event"; otherwise it
    // starts at once with the persisted keyword.
    if (!MediaCache.scanning) {
      mViewModel.searchAndRefresh(mViewModel.keyword);
    } else {
      LiveEventBus.get("scan_file_finish_event", Integer.class).observe(this, new TestBScanFinishObserver(this));
    }
  }

  @Override
  public void initEvent() {
    // Only result types 2 (page data) and 4 (folder list) are handled; other types are ignored.
    mViewModel.resultLiveData.observe(this, new Observer<LoadResult>() {
      @Override
      public void onChanged(LoadResult event) {
        switch (event.type) {
          case 2: {
            if (pagerAdapter != null) {
              selectionHelper.getSelectedItems();
              // The button state is refreshed from the selection before the new data replaces the
              // pages.
              updateActionButton(selectionHelper.getSelectedCount() > 0);
              SparseArray<List<ImageBean>> fileData = event.sections;
              if (fileData != null && fileData.size() != 0) {
                // The first section's list is handed to replaceItems; with no sections the adapter
                // gets an empty view, created only once.
                List<ImageBean> currentData = fileData.get(0);
                selectionHelper.replaceItems(currentData, 1024);
              } else {
                FileImportViewPager2Adapter emptyAdapter = pagerAdapter;
                if (null == emptyAdapter.emptyView) {
                  emptyAdapter.setEmptyView(FileDisplayUtils.createEmptyView(thisActivity(), 4));
                }
              }
              FileImportViewPager2Adapter adapter = pagerAdapter;
              if (adapter.components.size() > 0) {
                int size = adapter.components.size();
                for (int i = 0; i < size; ++i) {
                  FileListCombinationComponent view = adapter.components.valueAt(i);
                  if (null != view) {
                    // Cached item offsets on every built page are cleared because the data behind
                    // them is about to change.
                    SparseIntArray array = view.itemOffsets;
                    if (null != array && array.size() > 0) {
                      view.itemOffsets.clear();
                    }
                  }
                }
              }
              FileImportViewPager2Adapter dataAdapter = pagerAdapter;
              // True only for the first data delivery, since systemFileData is assigned just
              // below.
              boolean first = dataAdapter.systemFileData == null;
              SparseArray<List<ImageBean>> systemFileData = event.sections;
              Integer[] types = mViewModel.types;
              dataAdapter.systemFileData = systemFileData;
              if (dataAdapter.components.size() > 0) {
                // The old component map is emptied before the type list is set again on the
                // adapter.
                dataAdapter.components.clear();
              }
              dataAdapter.setItems(ArraysKt.asList(Arrays.copyOf(types, types.length)));
              if (first) {
                // On first data only, the pager jumps without animation to the restored tab, and
                // loading is set; onResume then uses the pager's current page for banner keys.
                mViewBinding.viewPager.setCurrentItem(mViewModel.loadCount, false);
                mViewModel.loading = true;
              }
              mViewBinding.ivToTop.setVisibility(View.INVISIBLE);
              hiddenLoadingDialog();
            }
            break;
          }
          case 4: {
            // 目录选择弹窗
            int maxHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.71);
            DirectoryListPopup popup = new DirectoryListPopup();
            popup.folders = event.items;
            popup.context = SystemFileImportTestBActivity.this;
            popup.animationStyle = R.style.popwin_anim;
            popup.overlayTop = ResourceUtils.getDimension(R.dimen.dp_90);
            popup.maxHeight = maxHeight;
            popup.focusable = true;
            popup.width = ScreenUtils.getScreenWidth(thisActivity());
            popup.outsideTouchable = true;
            // 设置目录选中的监听回调
            popup.listener = new TestBDirectorySelectListener(SystemFileImportTestBActivity.this);
            popup.deletegateListener = new TestBDismissListener(SystemFileImportTestBActivity.this);
            popup.create();
            // Anchored at the title's count view with a vertical offset of minus 4dp.
            popup.showAtLocation(mViewBinding.selectedTitle.rootView.countView, 2, 0, 0,
                    -ResourceUtils.getDimensionPixel(SystemFileImportTestBActivity.this, R.dimen.dp_4));
            break;
          }
        }
      }
    });
    // Refreshes a single changed item in the visible page and in one more page chosen by
    // typeIndex.
    mViewModel.itemLiveData.observe(this, new Observer<ImageBean>() {
      @Override
      public void onChanged(ImageBean imageBean) {
        // 刷新当前页以及对应的分类页
        FileImportViewPager2Adapter pagerAdapter1 = SystemFileImportTestBActivity.this.pagerAdapter;
        int currentItem1 = mViewBinding.viewPager.getCurrentItem();
        FileListCombinationComponent component = pagerAdapter1.components.get(currentItem1);
        if (component != null) {
          component.refreshItem(imageBean);
        }
        int typeIndex = 0;
        // On page 0, type 1 maps to page 1, type 2 to page 2, type 64 to page 3 and type 32 to
        // page 4, with anything else staying on page 0; on any other page typeIndex stays 0, so
        // page 0 is refreshed as well.
        if (currentItem1 <= 0) {
          int type = imageBean.imageBean.type;
          if (type == 1) {
            typeIndex = 1;
          } else if (type == 2) {
            typeIndex = 2;
          } else if (type == 32) {
            typeIndex = 4;
          } else if (type == 64) {
            typeIndex = 3;
          }
        }
        // The bounds check uses the number of built components, so a page that is not built is
        // skipped.
        if (typeIndex >= 0 && typeIndex < pagerAdapter1.components.size()) {
          FileListCombinationComponent typeComponent = pagerAdapter1.components.get(typeIndex);
          if (typeComponent != null) {
            typeComponent.refreshItem(imageBean);
          }
        }
        hiddenLoadingDialog();
      }
    });
    // Progress updates arrive as pairs; completion is when both values are equal, for example (5,
    // 5).
    LiveEventBus.get("show_progress", IntPair.class).observe(this, new Observer<IntPair>() {
      @Override
      public void onChanged(IntPair o) {
        final Dialog dialog = progressDialog;
        // Updates are ignored when no progress dialog is showing, including after it has been
        // cleared on completion.
        if (null != dialog && dialog.isShowing()) {
          progressDialog.updateProgress(o.second, o.first);
          if (o.second == o.first) {
            SettingProvider provider = GalleryUtils.getSettingProvider();
            if (provider != null) {
              provider.triggerTiming1();
            }
            // firstImportFile is written only if it was never set, so it records the first
            // completed import once.
            if (AppHelper.getInt("firstImportFile", -1) < 0) {
              AppHelper.putInt("firstImportFile", 1);
            }
            progressDialog.dismiss();
            // Clearing the field lets needLockByCal allow locking again and makes later progress
            // events no-ops.
            progressDialog = null;
            HiderConfig config = HiderConfig.SingletonHolder.INSTANCE;
            config.reportHideClickOk(AppHelper.selectedIndex == 0 ? "A" : (AppHelper.selectedIndex == 1 ? "B" : "C"));
            LogHelper.logMessage(StringUtils.joinObjects("SystemFileImportActivity bif end  ", o.first));
            GalleryUtils.logImportDayOk();
            // importFromList chooses the details-path (_2) or button-path (_1) fallback event,
            // mirroring the start events in startImport.
            if (importFromList) {
              if (isVaultMode()) {
                String key = firstEnter ? "1" : "2";
                if (!GalleryUtils.logVaultAdd(new StringBuilder("vault_import_click_ok"), key, config)) {
                  GalleryUtils.logAction("fakevault", "fakevault_import_click_ok_2");
                }
              } else if (isFileMode()) {
                String key = firstEnter ? "1" : "2";
                if (!GalleryUtils.logFileAdd(new StringBuilder("file_import_click_ok"), key, config)) {
                  GalleryUtils.logAction("fakefile", "fakefile_import_click_ok");
                }
              }
            } else {
              if (isVaultMode()) {
                String key = firstEnter ? "1" : "2";
                if (!GalleryUtils.logVaultAdd(new StringBuilder("vault_import_click_ok"), key, config)) {
                  GalleryUtils.logAction("fakevault", "fakevault_import_click_ok_1");
                }
              } else if (isFileMode()) {
                String key = firstEnter ? "1" : "2";
                if (!GalleryUtils.logFileAdd(new StringBuilder("file_import_click_ok"), key, config)) {
                  GalleryUtils.logAction("fakefile", "fakefile_import_click_ok");
                }
              }
            }
            // Notifies other screens to reload private data and reports the imported count.
            LiveEventBus.get("reloadPrivateData").post(23);
            LiveEventBus.get("fileImportFinish").post(o.first);
            DialogDisplayHelper.recordAskEmailCount(3);

            FileImportTestBViewModel viewModel = mViewModel;
            int currentItem = mViewBinding.viewPager.getCurrentItem();
            // Stores the current page's type, not its index, which initCreate maps back to a tab
            // on the next visit.
            AppHelper.putInt("import_test_page_index", viewModel.types[currentItem]);
            // Navigation events are posted only while the app is visible: vault mode goes to home,
            // other modes to the list.
            if (AppStateManager.instance.isVisible) {
              if (isVaultMode()) {
                LiveEventBus.get("fileImportFinishToHome").post(1);
              } else {
                LiveEventBus.get("fileImportFinishToList").post(o.first);
              }
            }

            LogHelper.logMessage(StringUtils.joinObjects("SystemFileImportActivity bif end  ", o.first));
            // The activity closes after every completed import.
            thisActivity().finish();
          }
        }
      }
    });
    LiveEventBus.get("detailsSelectedData", ImageBean.class).observe(this, new Observer<ImageBean>() {
      @Override
      public void onChanged(ImageBean imageBean) {
        // The details screen sends the item as is, so its flag is flipped here before
        // toggleSelection mirrors it into the pages.
        imageBean.isSelect = !imageBean.isSelect;
        toggleSelection(imageBean, true);
      }
    });
    LiveEventBus.get("detailsClickImport", Integer.class).observe(this, new Observer<Integer>() {
      @Override
      public void onChanged(Integer integer) {
        // An import started from the details screen goes through the non-button path, which uses
        // the top activity as host.
        startImport(SystemFileImportTestBActivity.this, false);
      }
    });
  }

  @Override
  public void initListener() {
    mViewBinding.galleryImport.setOnClickListener(clickListener);
    mViewBinding.galleryImportAdjust.setOnClickListener(clickListener);
    mViewBinding.ivToTop.setOnClickListener(clickListener);
    mViewBinding.tabLayout.setTabSelectedListener(new TabSelectedListener() {
      @Override
      public void onTabSelect(String tabName, int position) {
        if (mViewModel.hasPending) {
          // The banner key follows the pager's current page rather than the tab position argument,
          // and tab switches load ads only when hasPending is set.
          loadAd(getBannerKey(mViewBinding.viewPager.getCurrentItem()), true);
        }
      }
    });
    pagerAdapter.resultCallback = new ResultCallback() {
      @Override
      public void onResult(boolean err) {
        // Error text from the adapter is shown in tvDate, which stays visible only while err is
        // true.
        mViewBinding.tvDate.setVisibility(err ? View.VISIBLE : View.INVISIBLE);
      }

      @Override
      public void onError(String error) {
        mViewBinding.tvDate.setText(error);
      }
    };
    pagerAdapter.visibilityListener = new VisibilityListener() {
      @Override
      public void onVisibilityChanged(boolean hasTopData) {
        mViewBinding.ivToTop.setVisibility(hasTopData ? View.VISIBLE : View.INVISIBLE);
      }
    };
  }

  /**
   * 12dp of bottom padding with the no-ad layout, 0 when a banner is shown.
   */
  public final void setBottomPadding(boolean doubleBtn) {
    int padding = doubleBtn ? ResourceUtils.getDimensionPixel(this, R.dimen.dp_12) : 0;
    mViewBinding.galleryImportContainer.setPadding(0, 0, 0, padding);
  }

  /**
   * The old button's enabled state carries over to the new one before the label is refreshed.
   */
  public final void switchActionButton(ShapeTextView targetButton) {
    actionButton.setVisibility(View.GONE);
    targetButton.setVisibility(View.VISIBLE);
    boolean enable = actionButton.isEnabled();
    actionButton = targetButton;
    updateActionButton(enable);
  }

  public final void setPagerPadding(int bottom) {
    mViewBinding.viewPager.setPadding(0, 0, 0, bottom);
  }

  /**
   * With a valid space password the key follows the page type: 1 gives the photo key, 2 the video
   * key and anything else the file key; otherwise one shared list key is used. Each key holds two
   * names separated by "|", passed whole to preloadAd.
   */
  public final String getBannerKey(int currentItem) {
    if (HiderConfig.SingletonHolder.INSTANCE.isSpacePasswordValid()) {
      String testKey;
      int adType = mViewModel.types[currentItem];
      switch (adType) {
        case 1: {
          testKey = "PhotoImportBanner|PhotoImportBannerC";
          break;
        }
        case 2: {
          testKey = "VideoImportBanner|VideoImportBannerC";
          break;
        }
        default: {
          testKey = "FileImportBanner|FileImportBannerC";
          break;
        }
      }
      return testKey;
    }
    return "FilesListBanner|FilesListBannerC";
  }

  /**
   * Without an ad: adjust button, 12dp container padding and 80dp pager padding. With an ad: the
   * test channel keeps the adjust button and 140dp, others use the main button and 204dp, both
   * with no container padding.
   */
  public static void updateAdLayout(SystemFileImportTestBActivity activity, boolean showAd) {
    if (!showAd) {
      activity.switchActionButton(activity.mViewBinding.galleryImportAdjust);
      activity.setBottomPadding(true);
      activity.setPagerPadding(ResourceUtils.getDimensionPixel(activity, R.dimen.dp_80));
    } else {
      if (AdManager.isTestChannel(activity)) {
        ShapeTextView target = activity.mViewBinding.galleryImportAdjust;
        if (activity.actionButton != target) {
          activity.switchActionButton(target);
        }
        activity.setPagerPadding(ResourceUtils.getDimensionPixel(activity, R.dimen.dp_140));
      } else {
        ShapeTextView target = activity.mViewBinding.galleryImport;
        if (activity.actionButton != target) {
          activity.switchActionButton(target);
        }
        activity.setPagerPadding(ResourceUtils.getDimensionPixel(activity, R.dimen.dp_204));
      }
      activity.setBottomPadding(false);
    }
  }

  /**
   * Ads count as enabled only with a valid space password and hasPending set.
   */
  public final boolean isAdEnabled() {
    return HiderConfig.SingletonHolder.INSTANCE.isSpacePasswordValid() && mViewModel.hasPending;
  }

  public final void loadAd(String tabKey, boolean loadAd) {
    if (!pageReady) {
      return;
    }
    currentTabKey = tabKey;
    Boolean isTabLoaded = adLoadedByTab.get(tabKey);
    if (null == isTabLoaded) {
      isTabLoaded = Boolean.FALSE;
    }
    // The conditional binds looser than &&. When ads are enabled and loadAd is false, showAd is
    // the stored flag; otherwise it also needs an ad already in the container. Example: the first
    // call for a key always gives false.
    boolean showAd = isAdEnabled() && !loadAd ? isTabLoaded : isTabLoaded && mViewBinding.adContainer.getChildCount() > 0;
    AdManager.Holder.INSTANCE.preloadAd(this, showAd, mViewBinding.adContainer.getChildCount() > 0, tabKey, adListener);
    // Marked after the request, so only later calls for the same key can pass showAd true.
    adLoadedByTab.put(tabKey, Boolean.TRUE);
  }

  /**
   * Applies one item's selection change to the helper, the visible page and one mirror page, then
   * refreshes the button.
   */
  public final void toggleSelection(ImageBean item, boolean delay) {
    if (item == null || item.imageBean == null) { // 校验空数据
      return;
    }
    selectionHelper.addItem(item);
    // The section index comes from the item's day key, shared by the visible page and the mirror
    // page.
    int sectionIndex = selectionHelper.indexOfKey(item.imageBean.lastModifiedDay);
    FileImportViewPager2Adapter adapter = pagerAdapter;
    int currentItem = mViewBinding.viewPager.getCurrentItem();
    MediumBean mediumBean = item.imageBean;
    if (mediumBean != null) {
      boolean unselected = !item.isSelect;
      FileListCombinationComponent component = adapter.components.get(currentItem);
      if (component != null) {
        // The visible page honours the caller's delay flag, while the mirror page below always
        // passes true.
        component.updateItemState(sectionIndex, item, delay, unselected);
      }
      // 同步刷新对应的分类页
      int typeIndex;
      // Same type-to-page mapping as for item updates: on page 0, 1 maps to 1, 2 to 2, 32 to 4, 64
      // to 3 and anything else to 0; any other page maps to page 0.
      if (currentItem <= 0) {
        int type = item.imageBean.type;
        typeIndex = 2;
        if (type == 1) {
          typeIndex = 1;
        } else if (type != 2) {
          if (type == 32) {
            typeIndex = 4;
          } else if (type == 64) {
            typeIndex = 3;
          } else {
            typeIndex = 0;
          }
        }
      } else {
        typeIndex = 0;
      }
      if (typeIndex >= 0 && typeIndex < adapter.components.size()) {
        FileListCombinationComponent typeComponent = adapter.components.get(typeIndex);
        if (typeComponent != null) {
          typeComponent.updateItemState(sectionIndex, item, true, unselected);
        }
      }
    }
    // Any single toggle records the current folder as the import target.
    selectedFolderPath = mViewModel.sortKey;
    updateActionButton(selectionHelper.getSelectedCount() > 0);
  }

  /**
   * Returning false stops the app lock: while importing, without storage permission, while the
   * folder navigator has a dialog, a pending result, a camera uri or a permission request, or
   * while a permission dialog is open.
   */
  @Override
  public boolean needLockByCal() {
    final Dialog dialog = progressDialog;
    if (null != dialog && dialog.isShowing()) {
      return false;
    }
    if (!haveFileStoragePermission()) {
      return false;
    }
    PathNavigationView importController = this.importController;
    if (null != importController && (importController.isDialogShowing() || importController.waitingResult
        || null != importController.cameraUri || importController.permissionRequested || importController.resumeHandled)) {
      return false;
    }
    if (requestPermissionDialogIsShow()) {
      return false;
    }
    return true;
  }

  public final boolean isVaultMode() {
    return pageFrom == 1;
  }

  /**
   * Any request code with RESULT_OK forwards to the navigator's camera handling; exceptions from
   * it are swallowed.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    PathNavigationView importController = this.importController;
    if (null != importController) {
      if (resultCode == Activity.RESULT_OK) {
        try {
          importController.onCameraResult(true);
        } catch (Exception e) {
        }
      }
    }
  }

  /**
   * needRefresh true turns the title arrow from 180 back to 0 degrees, false from 0 to 180, over
   * 400ms.
   */
  public static void rotateArrow(SystemFileImportTestBActivity activity, boolean needRefresh) {
    final ObjectAnimator rotator;
    if (needRefresh) {
      rotator = ObjectAnimator.ofFloat(activity.mViewBinding.selectedTitle.selectedIcon, "rotation", new float[]{180, 0});
    } else {
      rotator = ObjectAnimator.ofFloat(activity.mViewBinding.selectedTitle.selectedIcon, "rotation", new float[]{0, 180});
    }
    rotator.setDuration(400);
    rotator.start();
  }

  /**
   * parentFolderName is added only when non-empty, and debugParams only when actionType is 0 or
   * more, so initCreate reads -1 otherwise.
   */
  public static void start(Context context, String folderPath, int vaultType, boolean newUser, int actionType) {
    Intent intent = new Intent(context, SystemFileImportTestBActivity.class);
    if (!TextUtils.isEmpty(folderPath)) {
      intent.putExtra("parentFolderName", folderPath);
    }
    intent.putExtra("pageFrom", vaultType);
    intent.putExtra("newUser", newUser);
    if (actionType >= 0) {
      intent.putExtra("debugParams", actionType);
    }
    context.startActivity(intent);
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // The back report and the full-screen ad request run after the base class has handled back.
    HiderConfig.SingletonHolder.INSTANCE.reportImportBack(AppHelper.selectedIndex == 0 ? "A" : (AppHelper.selectedIndex == 1 ? "B" : "C"));
    AdManager.Holder.INSTANCE.showFullAd(thisActivity(), 18, false, null);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  /**
   * Routes taps: the showType marker opens the folder dialog; the itemType marker toggles a whole
   * group; the select-all id toggles one item; Integer.MAX_VALUE starts drag selection; anything
   * else opens the file.
   */
  @Override
  public void onItemClick(Object o, int position) {
    ImageBean bean = (ImageBean) o;
    if (bean.showType == 1024) {
      GalleryUtils.logAction("ads_ok2", TextUtils.concat("import_tab", "_", "6").toString());
      importController.showDialog(this);
    } else if (bean.itemType == 1024) {
      if (bean.isSelect) {
        // The header's flag still holds the old state, so a selected header (about to be cleared)
        // clears the import folder.
        selectedFolderPath = "";
      } else {
        selectedFolderPath = mViewModel.sortKey;
      }
      FileImportViewPager2Adapter adapter = pagerAdapter;
      int fromPager = mViewBinding.viewPager.getCurrentItem();
      ItemSelection<ImageBean> helper = selectionHelper;
      FileListCombinationComponent component = adapter.components.get(fromPager);
      // 点击分组标题：整组选中或取消，并记录受影响的文件类型
      SparseArray<Boolean> changedTypes = null;
      if (component != null) {
        // Page 0 holds every type; group changes there have to be mirrored into each type page.
        boolean allTab = fromPager == 0;
        SystemFileAdapter fileAdapter = component.fileAdapter;
        if (fileAdapter != null) {
          System.currentTimeMillis();
          boolean wasSelected = bean.isSelect;
          fileAdapter.prepareList();
          List<ImageBean> baseList = fileAdapter.items;
          List<ImageBean> batchList;
          // On a header, width is compared with the selected child count below. Groups over 5000
          // collect their children and apply them with one setItemsSelected call instead of one
          // addItem per child.
          if (bean.width > 5000) {
            batchList = new ArrayList<>(bean.width);
          } else {
            batchList = null;
          }
          changedTypes = new SparseArray<>();
          // From a type page, key 0 marks page 0 for the sync pass below.
          if (!allTab) {
            changedTypes.put(0, Boolean.TRUE);
          }
          int size = baseList.size();
          int changedCount = 0;
          boolean matched = false;
          int headerIndex = -1;
          // Scans from the clicked header: separator rows count toward the range, children with
          // the header's day are toggled, and the first non-matching child after a match ends the
          // scan. Example: header at 10 with 3 children notifies range (10, 4).
          for (int i = 0; i < size; i++) {
            ImageBean child = baseList.get(i);
            if (child != null) {
              if (child == bean) {
                child.isSelect = !wasSelected;
                changedCount++;
                headerIndex = i;
              } else if (headerIndex >= 0) {
                if (child.showType == 1024) {
                  changedCount++;
                } else {
                  MediumBean childMedium = child.imageBean;
                  if (childMedium != null) {
                    if (Objects.equals(bean.titleName, childMedium.lastModifiedDay)) {
                      // When deselecting, each child is set selected before it goes to the helper;
                      // when selecting, only children not yet selected go to it. Either way the
                      // child ends as the opposite of wasSelected.
                      if (wasSelected) {
                        child.isSelect = true;
                        if (batchList != null) {
                          batchList.add(child);
                        } else {
                          helper.addItem(child);
                        }
                      } else if (!child.isSelect) {
                        if (batchList != null) {
                          batchList.add(child);
                        } else {
                          helper.addItem(child);
                        }
                      }
                      changedCount++;
                      child.isSelect = !wasSelected;
                      if (allTab) {
                        // Keys dedupe by type, so each type page is synced once, carrying the last
                        // child's new state.
                        changedTypes.put(child.imageBean.type, child.isSelect);
                      }
                      matched = true;
                    } else if (matched) {
                      break;
                    }
                  }
                }
              }
            }
          }
          if (batchList != null && batchList.size() > 0) {
            helper.setItemsSelected(!wasSelected, batchList);
          }
          // The range is notified only when the header was found and the count fits the list.
          if (headerIndex >= 0 && headerIndex < baseList.size() && changedCount <= baseList.size()) {
            fileAdapter.notifyItemRangeChanged(headerIndex, changedCount);
          }
        }
      }
      // For each affected type page, the scan finds that page's header with the same title, counts
      // its selected children, and sets the header selected only when all of them are.
      if (changedTypes != null) {
        // 同步其他页中同一分组标题的选中状态
        int typeCount = changedTypes.size();
        for (int i = 0; i < typeCount; i++) {
          int type = changedTypes.keyAt(i);
          FileListCombinationComponent typeComponent = adapter.components.get(type != 1
                  ? type != 2 ? type != 32 ? type != 64 ? 0 : 3 : 4 : 2 : 1);
          if (typeComponent != null) {
            String titleDate = bean.titleName;
            SystemFileAdapter typeAdapter = typeComponent.fileAdapter;
            if (typeAdapter != null) {
              System.currentTimeMillis();
              typeAdapter.prepareList();
              List<ImageBean> baseList = typeAdapter.items;
              int size = baseList.size();
              String titleName = "";
              int selectedCount = 0;
              boolean matched = false;
              ImageBean header = null;
              int changedCount = 0;
              int headerIndex = -1;
              for (int j = 0; j < size; j++) {
                ImageBean child = baseList.get(j);
                if (child != null) {
                  if (child.itemType == 1024 && Objects.equals(child.titleName, titleDate)) {
                    titleName = child.titleName;
                    changedCount++;
                    header = child;
                    headerIndex = j;
                  } else if (header != null) {
                    if (child.showType == 1024) {
                      changedCount++;
                    } else {
                      MediumBean childMedium = child.imageBean;
                      if (childMedium != null) {
                        if (Objects.equals(titleName, childMedium.lastModifiedDay)) {
                          if (child.isSelect) {
                            selectedCount++;
                          }
                          changedCount++;
                          matched = true;
                        } else if (matched) {
                          break;
                        }
                      }
                    }
                  }
                }
              }
              if (header != null) {
                if (selectedCount > 0) {
                  // Example: a header of width 4 with 4 selected children becomes selected; with 3
                  // it is cleared.
                  header.isSelect = header.width == selectedCount;
                } else if (header.isSelect) {
                  header.isSelect = false;
                }
              }
              if (changedCount > 0 && headerIndex < baseList.size() && changedCount <= baseList.size()) {
                typeAdapter.notifyItemRangeChanged(headerIndex, changedCount);
              }
            }
          }
        }
      }
      // The button is refreshed once after all pages have been updated.
      updateActionButton(selectionHelper.getSelectedCount() > 0);
    } else if (position == R.id.selected_all_check) {
      toggleSelection(bean, true);
    } else if (position == Integer.MAX_VALUE) {
      FileImportViewPager2Adapter adapter = pagerAdapter;
      int currentItem = mViewBinding.viewPager.getCurrentItem();
      FileListCombinationComponent component = adapter.components.get(currentItem);
      if (component != null) {
        SystemFileAdapter fileAdapter = component.fileAdapter;
        if (fileAdapter != null) {
          DragSelectTouchListener touchHandler = component.touchHandler;
          if (touchHandler != null) {
            fileAdapter.prepareList();
            // indexOf gives -1 when the bean is not in the page's current list.
            touchHandler.startDragSelect(fileAdapter.items.indexOf(bean));
          }
        }
      }
    } else {
      MediumBean mediumBean = bean.imageBean;
      int type = mediumBean.type;
      // Types 1 and 2 open the in-app details screen with the selection and the visible page's
      // data; other types go to the external file opener.
      if (type != 1 && type != 2) {
        FileOpener.open(this, mediumBean.path);
      } else {
        final List<ImageBean> selectedItems = selectionHelper.getSelectedItems();
        FileImportViewPager2Adapter mAdapter = SystemFileImportTestBActivity.this.pagerAdapter;
        int currentItem = mViewBinding.viewPager.getCurrentItem();
        FileListCombinationComponent component = mAdapter.components.get(currentItem);
        List<ImageBean> currentData = null;
        if (component != null) {
          currentData = component.getCurrentPageData();
        }
        FileDetailsActivity.startDetailsActivity(this, selectedItems, currentData, bean, 1053, newUser);
      }
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    PathNavigationView importController = this.importController;
    if (null != importController) {
      // Permission results go to the camera helper only once the navigator exists.
      CameraUtils.onPermissionResult(this, requestCode, permissions, grantResults);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    FileImportTestBViewModel viewModel = mViewModel;
    final int currentItem;
    // After the first data has loaded with hasPending set, the banner follows the visible page;
    // otherwise it follows the restored tab index.
    if (viewModel.hasPending) {
      if (viewModel.loading) {
        currentItem = mViewBinding.viewPager.getCurrentItem();
      } else {
        currentItem = viewModel.loadCount;
      }
    } else {
      currentItem = viewModel.loadCount;
    }
    loadAd(getBannerKey(currentItem), true);
    GalleryUtils.logVaultAdd("vault_import_show" + (firstEnter ? "_1" : "_2"));
    if (!HiderConfig.SingletonHolder.INSTANCE.isSpacePasswordValid()) {
      GalleryUtils.logAction("fakevault", "fakevault_import_show");
    }
    PathNavigationView controller = importController;
    if (null != controller) {
      // A pending camera request or open dialog is re-shown once camera permission is granted,
      // dismissing any dialog that is still showing first.
      if (controller.waitingResult || controller.isDialogShowing()) {
        controller.waitingResult = false;
        if (CameraUtils.hasCameraPermission(this)) {
          if (controller.isDialogShowing()) {
            GalleryUtils.logAction("inselfie_camera_ask", "inselfie_dialog_toast_1");
            controller.dialog.dismiss();
          }
          controller.showDialog(this);
        }
      } else if (null != controller.cameraUri) {
        try {
          controller.onCameraResult(false);
        } catch (Exception e) {
        }
      }
      // Reset on every resume so needLockByCal no longer treats the navigator as busy.
      controller.resumeHandled = false;
    }
  }

  public final boolean isFileMode() {
    return pageFrom == 2;
  }

  @Override
  public void reLoadDataWhenPermissionSuccessful(int requestCode) {
    // After a permission grant, a full refresh is requested, then a load task with an empty
    // keyword runs on the view model's async task when one exists.
    mViewModel.refreshItems(true);
    FileImportTestBViewModel viewModel = mViewModel;
    SmartAsyncTask loadTask = viewModel.asyncTask;
    if (loadTask != null) {
      loadTask.executeOnBackground(new FileImportTestBLoadTask(viewModel, ""));
    }
  }

  @Override
  public boolean checkStoragePermissionWhenResume() {
    // Tells the base activity to check storage permission on every resume.
    return true;
  }

  @Override
  public boolean useAsyncTask() {
    // Tells the base activity this screen uses an async task, which
    // reLoadDataWhenPermissionSuccessful reads from the view model.
    return true;
  }
}
