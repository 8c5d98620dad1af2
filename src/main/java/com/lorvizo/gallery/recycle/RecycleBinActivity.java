/*
 * Shows the recycle bin list and lets the user select entries, then restore them or delete them
 * for good, with a native banner ad under the list. Button taps pass through a debounced listener
 * that opens a confirmation dialog; its confirm callback, dialogClick, opens a progress dialog,
 * and progress then arrives over the "show_progress" event until both values match, which ends
 * selection mode and reloads the list. The view model's selectedItems is the shared selection
 * state, while the adapter's items list, refreshed before each read, treats its index 0 entry as a
 * top item of type 1024, which is why file counts subtract one. The ad listener writes adState,
 * and changeAdViewVisibly reads it when selection mode toggles the banner.
 */
package com.lorvizo.gallery.recycle;

import app.detail.GalleryUtils;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.component.dialog.AppCommonDialog;
import com.lorvizo.bases.router.provider.SettingProvider;
import com.lorvizo.gallery.databinding.GalleryActivityRecycleBinBinding;
import com.lorvizo.gallery.details.FileDetailsActivity;
import com.lorvizo.gallery.fileimport.pop.ProgressDialog;
import com.lorvizo.gallery.folderdetail.dialog.FileNotExistNoticeDialog;
import com.lorvizo.gallery.recycle.adapter.RecycleBinAdapter;
import com.lorvizo.gallery.recycle.vm.RecycleBinViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.base.activity.BaseVmPermissionActivity;
import app.cloud3.IntPair;
import app.listener2.ActivityChangeObserver;
import app.listener2.EventChangeObserver;
import app.dialog.DialogClickListener;
import app.media.bean.ImageBean;
import app.media.bean.MediumBean;
import app.ads2.BaseAd;
import app.ads3.AdManager;
import app.ads4.AdListener;
import app.global.AppStateManager;
import app.dialog4.DialogFactory;
import app.observers.RecycleBinObserver;
import app.recyclebin.ui.ActionDialogShowListener;
import app.recyclebin.ui.RecycleBinSelectionListener;
import app.recyclebin.ui.RecycleItemDialogClickListener;
import hider.toast.ToastUtils;
import ui.listener.DebouncedClickListener;
import ui.listener.ItemClickListener;
import dragselect.SelectionManager;
import dragselect.DragSelectTouchListener;
import res.ResourceUtils;
import nativead.NativeBannerAd;
import opener.FileOpener;
import locale.LocaleHelper;
import app.hider.HiderConfig;

import java.util.ArrayList;
import java.util.List;

/** 回收站界面 */
@SuppressLint({"NotifyDataSetChanged", "DefaultLocale"})
public class RecycleBinActivity extends BaseVmPermissionActivity <GalleryActivityRecycleBinBinding, RecycleBinViewModel> implements ItemClickListener, RecycleBinAdapter.RecycleBinListener, DialogClickListener {
    public static final int TYPE_DEFAULT = 0;
    // Set true at the end of initCreate; onResume preloads the banner ad only while it is true.
    public boolean adResumeCheck =false;//检查广告
    public RecycleBinAdapter adapter;
    public DragSelectTouchListener itemTouchHelper;
    // Non-null and showing while a delete or restore runs; the progress observer sets it back to
    // null at completion, and needLockByCal and the notifyDataChange handler check it to skip
    // locking or reloading meanwhile.
    public ProgressDialog progressDialog;
    // Bottom padding in pixels, read from dp_58, that changeAdViewVisibly puts on the list
    // whenever the ad is not hidden.
    public int bannerPadding;

    // 防重复点击监听器
    public final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View view) {
            final int id = view.getId();
            if (id == R.id.iv_back) {
                //退出
                onBackPressed();
            } else if (id == R.id.ll_select_all) {
                //全选
                boolean selected = mViewBinding.selectAllView.isSelected();
                adapter.refreshItems();

                // This loop flags every entry, including the top item, while selectedItems is
                // rebuilt separately below, and selectAllFiles skips that top item.
                for (ImageBean item : adapter.items) {
                    item.isSelect = !selected;
                }
                adapter.notifyDataSetChanged();

                if (selected) {
                    GalleryUtils.logBinHomepage("bin_allselect_click_2");
                    // Unselecting empties the shared selection directly, so the count shown by
                    // updateSelectionUi drops to 0.
                    mViewModel.selectedItems.clear();
                } else {
                    selectAllFiles();
                    GalleryUtils.logBinHomepage("bin_allselect_click_1");
                }

                // Recomputes the title, the select-all toggle and the bottom bar from the new
                // selection size.
                updateSelectionUi();
            } else if (id == R.id.iv_delete_all) {
                //全部删除
                adapter.refreshItems();
                // Dialog code 65540 marks deleting the whole bin; dialogClick uses it to count
                // every file, and the completion handler uses it to choose the homepage log event.
                if (adapter.items.size() > 0) {
                    AppCommonDialog.Builder builder = new AppCommonDialog.Builder();
                    builder.context = RecycleBinActivity.this;
                    builder.dialogCode = 65540;
                    builder.title = ResourceUtils.getString(2131755163);
                    builder.message = ResourceUtils.getString(2131755164);
                    builder.imageRes = R.drawable.base_ic_dialog_delete;
                    builder.confirmText = ResourceUtils.getString(2131755163);
                    builder.cancelText = ResourceUtils.getString(2131755038);
                    builder.clickListener = RecycleBinActivity.this;
                    builder.preventBack = false;
                    builder.cancelOnTouchOutside = true;
                    // An empty title resource throws here, before show, so no dialog appears.
                    if (TextUtils.isEmpty(builder.title)) {
                        throw new IllegalArgumentException("Dialog title is empty!");
                    }
                    new AppCommonDialog(builder.context, builder).show();
                    GalleryUtils.logBinHomepage("bin_delete_click");

                    // The "fakebin" events are logged only when isSpacePasswordValid returns
                    // false.
                    if (!HiderConfig.SingletonHolder.INSTANCE.isSpacePasswordValid())
                        GalleryUtils.logAction("fakebin", "fakebin_delete_click");
                }
            } else if (id == R.id.fl_restore) {
                //恢复
                if (mViewModel.selectedItems.size() == adapter.getItemCount() - 1) {
                    AppCommonDialog.Builder builder = new AppCommonDialog.Builder();
                    builder.context = RecycleBinActivity.this;
                    builder.dialogCode = 65539;
                    builder.title = ResourceUtils.getString(2131755261);
                    builder.message = ResourceUtils.getString(2131755406);
                    builder.imageRes = R.drawable.gallery_ic_dialog_restore;
                    builder.confirmText = ResourceUtils.getString(2131755261);
                    builder.cancelText = ResourceUtils.getString(2131755038);
                    builder.clickListener = RecycleBinActivity.this;
                    builder.preventBack = false;
                    builder.cancelOnTouchOutside = true;
                    if (TextUtils.isEmpty(builder.title)) {
                        throw new IllegalArgumentException("Dialog title is empty!");
                    }
                    new AppCommonDialog(builder.context, builder).show();
                } else
                    DialogFactory.showRestoreDialog(RecycleBinActivity.this, RecycleBinActivity.this);

                GalleryUtils.logBinSelect("list_restore_click");

                if (!HiderConfig.SingletonHolder.INSTANCE.isSpacePasswordValid())
                    GalleryUtils.logAction("fakebin", "fakelist_restore_click");
            } else if (id == R.id.fl_delete) {
                //删除
                if (mViewModel.selectedItems.size() == adapter.getItemCount() - 1) {
                    AppCommonDialog.Builder builder = new AppCommonDialog.Builder();
                    builder.context = RecycleBinActivity.this;
                    builder.dialogCode = 65538;
                    builder.title = ResourceUtils.getString(2131755163);
                    builder.message = ResourceUtils.getString(2131755164);
                    builder.imageRes = R.drawable.base_ic_dialog_delete;
                    builder.confirmText = ResourceUtils.getString(2131755163);
                    builder.cancelText = ResourceUtils.getString(2131755038);
                    builder.clickListener = RecycleBinActivity.this;
                    builder.preventBack = false;
                    builder.cancelOnTouchOutside = true;
                    if (TextUtils.isEmpty(builder.title)) {
                        throw new IllegalArgumentException("Dialog title is empty!");
                    }
                    new AppCommonDialog(builder.context, builder).show();
                } else
                    DialogFactory.showDeleteDialog(RecycleBinActivity.this, RecycleBinActivity.this);

                GalleryUtils.logBinSelect("list_delete_click");

                if (!HiderConfig.SingletonHolder.INSTANCE.isSpacePasswordValid())
                    GalleryUtils.logAction("fakebin", "fakelist_delete_click");

            }
        }
    };

    @Override
    public void initCreate(Bundle savedInstanceState) {
        // Read once here, because changeAdViewVisibly reapplies it each time the ad is shown
        // again.
        bannerPadding = ResourceUtils.getDimension(this, R.dimen.dp_58);

        adapter = new RecycleBinAdapter(this, this);
        adapter.itemClickListener = this;
        mViewBinding.filesList.setAdapter(adapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mViewBinding.filesList.setLayoutManager(layoutManager);

        // Drag selection: a Simple-mode SelectionManager wraps a RecycleBinSelectionListener for
        // this activity, and the touch listener attached to the list feeds it the rows touched
        // during a drag.
        SelectionManager manager = new SelectionManager(new RecycleBinSelectionListener(this));
        manager.selectionMode = SelectionManager.SelectionMode.Simple;
        DragSelectTouchListener touchHelper = new DragSelectTouchListener();
        touchHelper.selectionManager = manager;
        itemTouchHelper = touchHelper;
        mViewBinding.filesList.addOnItemTouchListener(touchHelper);

        //初始化广告
        boolean isTestChannel = AdManager.isTestChannel(this);
        // VIP users get no ad container. The test channel raises the placeholder animation to
        // dp_72 with the small banner file, choosing its right-to-left variant in RTL layouts.
        // Other users keep the default height and only swap in the right-to-left large banner file
        // when the layout is RTL.
        boolean isVipUser = AdManager.isVipUser(this);
        mViewBinding.adContainer.setVisibility(View.VISIBLE);

        boolean blRtl = LocaleHelper.isRightToLeft();
        if (isVipUser) {
            mViewBinding.adContainer.setVisibility(View.GONE);
        } else if (isTestChannel){
            ViewGroup.LayoutParams params = mViewBinding.progressView.getLayoutParams();
            params.height = ResourceUtils.getDimension(this, R.dimen.dp_72);
            mViewBinding.progressView.setLayoutParams(params);
            if (blRtl) {
                mViewBinding.progressView.setAnimation("ad_smail_banner_rl.json");
            }else {
                mViewBinding.progressView.setAnimation("ad_smail_banner.json");
            }
        } else {
            if (blRtl) {
                mViewBinding.progressView.setAnimation("ad_big_banner_rl.json");
            }
        }

        adResumeCheck = true;
        // bAdLoadCheck marks the first onResume, so the first preload call passes false for its
        // first flag.
        bAdLoadCheck = true;
    }


    @Override
    public void initListener() {
        super.initListener();
        mViewBinding.backView.setOnClickListener(clickListener);
        mViewBinding.selectAllLayout.setOnClickListener(clickListener);
        mViewBinding.deleteAllView.setOnClickListener(clickListener);
        mViewBinding.restoreLayout.setOnClickListener(clickListener);
        mViewBinding.deleteLayout.setOnClickListener(clickListener);
    }

    @Override
    public void initData() {
        // The loading dialog is shown before refresh; results come back through the itemsLiveData
        // observer registered in initEvent.
        showLoadingDialog();
        mViewModel.refresh();
    }

    @Override
    public void initEvent() {
        //监听回收站数据变化
        mViewModel.itemsLiveData.observe(this, new RecycleBinObserver(this, 1));

        // Each event carries two progress values; the operation is complete when they are equal,
        // for example 3 and 3.
        LiveEventBus.get("show_progress", IntPair.class).observe(this, new Observer<IntPair>() {
            @Override
            public void onChanged(IntPair integerIntegerPair) {//展示删除/恢复进度
                // Events that arrive while no progress dialog is showing are ignored.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.updateProgress(integerIntegerPair.second, integerIntegerPair.first);
                    if (integerIntegerPair.second == integerIntegerPair.first) {
                        progressDialog.dismiss();
                        // Selection reset, the reloadPrivateData broadcast, the reload and the
                        // success toasts all run only when AppStateManager reports not idle.
                        boolean isIdle = AppStateManager.isIdle();
                        if (!isIdle) {
                            exitSelectionMode();
                            LiveEventBus.get("reloadPrivateData").post(1);
                            initData();
                        }

                        // dialogClick sets stage 4 only for dialog code 65539 and 0 for every
                        // other code, so stage 0 is handled as a finished delete.
                        if (progressDialog.stage == 0) {
                            if (!isIdle)
                                ToastUtils.showToastById(R.string.gallery_success_delete);

                            // pendingStage keeps the raw dialog code, so 65540 (delete all from
                            // the top bar) logs a homepage event and any other code logs a list
                            // event.
                            if (progressDialog.pendingStage == 65540)
                                GalleryUtils.logBinHomepage("bin_delete_ok_toast");
                            else
                                GalleryUtils.logBinSelect("list_delete_ok_toast");
                        } else {
                            // A finished restore also calls triggerTiming5 on the settings
                            // provider when one is available.
                            SettingProvider settingProvider = GalleryUtils.getSettingProvider();
                            if (settingProvider != null) settingProvider.triggerTiming5();

                            if (!isIdle)
                                ToastUtils.showToastById(R.string.gallery_restore_successful_toast_tip);

                            GalleryUtils.logBinSelect("list_restore_ok_toast");
                        }

                        // Cleared so later checks see that no operation is running.
                        progressDialog = null;
                    }
                }
            }
        });

        // Reload requests and rotation results are handed to shared observers built with code 2.
        LiveEventBus.get("reloadPrivateData", Integer.class).observe(this, new EventChangeObserver(this, 2));

        LiveEventBus.get("rotateSuccess", ImageBean.class).observe(this, new ActivityChangeObserver(this, 2));

        LiveEventBus.get("notifyDataChange", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // No reload while a progress dialog is showing, since the completion handler
                // reloads by itself, and none while the adapter is empty.
                boolean isProgressShow = progressDialog != null && progressDialog.isShowing();
                if (isProgressShow) return;
                if (adapter != null && adapter.getItemCount() > 0) {
                    initData();
                }
            }
        });
    }

    @Override
    public boolean checkStoragePermissionWhenResume() {
        return true;
    }

    // Adds each adapter entry to the shared selection, skipping index 0 only when it is the 1024
    // top item. It does not clear selectedItems first; the select-all path reaches it only after
    // the toggle was unselected.
    public final void selectAllFiles() {
        adapter.refreshItems();
        List<ImageBean> allFileItems = adapter.items;
        for (int index = 0, len = allFileItems.size(); index < len; index++) {
            ImageBean item = allFileItems.get(index);
            if (index == 0) {
                // 1024 为列表顶部条目
                if (item.itemType == 1024) {
                    continue;
                }
            }
            mViewModel.selectedItems.add(item);
        }
    }

    // Clears isSelect only on the entries held in selectedItems, shows the ad again, and does a
    // full adapter refresh only if the adapter was in select mode. It then puts the title bar back
    // to its default layout.
    public final void exitSelectionMode() {
        if (mViewModel.selectedItems.size() > 0) {
            for (ImageBean item : mViewModel.selectedItems) {
                item.isSelect = false;
            }
        }

        // Passing false restores the list's bottom padding and shows the banner unless loading
        // failed.
        changeAdViewVisibly(false);

        mViewModel.selectedItems.clear();
        if (adapter.selectMode) {
            adapter.selectMode = false;
            adapter.notifyDataSetChanged();
        }

        mViewBinding.selectAllLayout.setVisibility(View.GONE);
        mViewBinding.deleteAllView.setVisibility(View.VISIBLE);
        mViewBinding.bottomBarLayout.setVisibility(View.GONE);
        mViewBinding.titleView.setText(R.string.gallery_recycle_bin);
    }

    @Override
    public boolean needLockByCal() {
        // Locking is skipped while a progress dialog shows, while storage permission is missing,
        // and while the permission request dialog is open.
        boolean isProgressShow = progressDialog != null && progressDialog.isShowing();
        if (isProgressShow) return false;
        if (!haveFileStoragePermission()) return false;
        if (requestPermissionDialogIsShow()) return false;
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back leaves selection mode first; only a second press closes the screen.
        if (adapter.selectMode) {
            exitSelectionMode();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onItemClick(Object item, int position) {
        ImageBean imageBean = (ImageBean) item;
        // Taps on the 1024 top item do nothing.
        if (imageBean.itemType != 1024) {
            MediumBean mediumBean = imageBean.imageBean;
            if (mediumBean != null) {//点击条目
                // When hidden is false, the file is treated as gone, and a notice dialog wired to
                // a RecycleItemDialogClickListener for this item is shown instead of opening it.
                if (!imageBean.hidden) {//文件被删除
                    RecycleItemDialogClickListener listener = new RecycleItemDialogClickListener(this, imageBean);
                    FileNotExistNoticeDialog dialog = new FileNotExistNoticeDialog(this);
                    dialog.dialogListener = listener;
                    dialog.show();
                } else {//文件没有被删除
                    // Types 1 and 2 open the built-in viewer with the bin contents as a playlist;
                    // any other type is handed to an external app by path and MIME type.
                    switch (mediumBean.type) {
                        case 1:
                        case 2:
                            // 临时创建一个不带 TopItem 的列表
                            adapter.refreshItems();
                            List<ImageBean> allFileItems = adapter.items;
                            // The copy lets index 0 be removed without changing the adapter's own
                            // list.
                            List<ImageBean> playlist = new ArrayList<>(allFileItems);
                            playlist.remove(0);
                            FileDetailsActivity.start(this, null, playlist, imageBean, 1052);
                            break;
                        default:
                            FileOpener.openWith(this, mediumBean.path, mediumBean.mimeType);
                    }
                }

            }
        }
    }

    // Written by adListener; changeAdViewVisibly keeps the container gone whenever it is 8.
    public int adState = -1;//-1 加载中 4 成功 8 失败或禁用
    public boolean adViewHidden = false;//广告是否隐藏
    //原生广告  FilesListBanner FilesListBannerC
    public final AdListener<BaseAd> adListener = new AdListener<BaseAd>() {
        @Override
        public boolean onAdLoadSuccess(BaseAd baseAd) {
            // A result that arrives after the activity is finishing or destroyed is refused and
            // changes no state.
            if (isFinishing() || isDestroyed()) {
                return false;
            }
            adState = 4;
            //隐藏动画
            mViewBinding.progressView.setVisibility(View.GONE);
            //广告显示
            if (!adViewHidden) mViewBinding.adContainer.setVisibility(View.VISIBLE);

            // Only NativeBannerAd results are drawn, with layout style 0 inside the ad container.
            if (baseAd instanceof NativeBannerAd) {
                NativeBannerAd nativeBannerAd = (NativeBannerAd) baseAd;
                nativeBannerAd.layoutStyle = 0;
                nativeBannerAd.showAd(thisActivity(), mViewBinding.adContainer);
            }
            return true;
        }

        @Override
        public void onAdStartLoad() {
        }

        @Override
        public void onAdLoadFail() {
            // A failure after an earlier ad has already filled the container keeps that ad
            // visible.
            adState = 8;
            //广告容器是否有广告,有广告显示时加载失败不再关闭
            if (mViewBinding.adContainer.getChildCount() > 0) return;
            //关闭广告
            mViewBinding.adContainer.setVisibility(View.GONE);
        }

        @Override
        public void onAdShow() {
        }

        @Override
        public void onAdShow(BaseAd baseAd) {
        }

        @Override
        public void onAdDisable() {
            adState = 8;
            mViewBinding.adContainer.setVisibility(View.GONE);
        }

        @Override
        public void onAdClick() {

        }

        @Override
        public void onAdClose() {
        }

        @Override
        public void onAdClick(BaseAd bad) {
            // An ad click calls skipNextLock on the lock live data, so the next lock is skipped.
            AppStateManager.instance.getLockLiveData().skipNextLock();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        if (adResumeCheck) {//广告检查
            // bLoad is true only on later resumes where the container already holds an ad; on the
            // first resume bAdLoadCheck is still true, so it stays false.
            boolean bLoad = !bAdLoadCheck && mViewBinding.adContainer.getChildCount() > 0;
            //预加载广告 广告容器是否有广告
            AdManager.Holder.INSTANCE.preloadAd(this,bLoad,mViewBinding.adContainer.getChildCount()>0,"FilesListBanner|FilesListBannerC", adListener);
            bAdLoadCheck = false;
        }

        GalleryUtils.logBinHomepage("bin_show");

        if (!HiderConfig.SingletonHolder.INSTANCE.isSpacePasswordValid())
            GalleryUtils.logAction("fakebin", "fakebin_show");
    }

    @Override
    public void onDestroy() {
        // Clears the same two ad unit names, joined by "|", that onResume preloads.
        AdManager.Holder.INSTANCE.clearFullAd("FilesListBanner|FilesListBannerC");
        super.onDestroy();
    }

    @Override
    public boolean useAsyncTask() {
        return true;
    }


    @Override
    public void reLoadDataWhenPermissionSuccessful(int from) {
        // After permission is granted the list is refreshed without showing the loading dialog.
        mViewModel.refresh();
    }

    @Override
    public void dialogClick(View view, int dialogType, boolean isConfirm) {
        // Cancelling any dialog does nothing.
        if (!isConfirm) return;

        // 65538 / 65540: 删除全部
        boolean isDelete = dialogType == 65538 || dialogType == 65540;
        // Delete codes count every file, which is the items minus the top entry: 4 files plus the
        // top item give 5 items and a total of 4. Restore counts only the current selection.
        int total = 0;
        if (isDelete) {
            adapter.refreshItems();
            total = adapter.items.size() - 1;
        } else {
            total = mViewModel.selectedItems.size();
        }

        progressDialog = DialogFactory.createProgressDialog(this, total);
        // 65539: 恢复全部
        progressDialog.stage = dialogType == 65539 ? 4 : 0;
        progressDialog.pendingStage = dialogType;
        // The show listener receives the dialog code, so the work runs only once the progress
        // dialog is on screen.
        progressDialog.setOnShowListener(new ActionDialogShowListener(this, dialogType));
        progressDialog.show();
    }

    // 是否首次 onResume
    public boolean bAdLoadCheck = false;

    // 修改广告可见
    public final void changeAdViewVisibly(boolean hidden) {
        // Padding and visibility change together, so the last rows are not covered by a visible
        // banner.
        mViewBinding.filesList.setPadding(0, 0, 0, hidden ? 0 : bannerPadding);

        adViewHidden = hidden;
        // A failed or disabled ad stays gone whatever the requested visibility.
        if (adState == 8) {
            mViewBinding.adContainer.setVisibility(View.GONE);
        } else if (hidden) {
            mViewBinding.adContainer.setVisibility(View.GONE);
        } else {
            mViewBinding.adContainer.setVisibility(View.VISIBLE);
        }
    }

    public final void updateSelectionUi() {
        // The title shows the selection count through a format string.
        mViewBinding.titleView.setText(ResourceUtils.formatString(R.string.gallery_remove_private_n_rename, mViewModel.selectedItems.size()));
        int selectedCount = mViewModel.selectedItems.size();
        adapter.refreshItems();
        // The select-all toggle is on only when every file, which is the items minus the top
        // entry, is selected.
        mViewBinding.selectAllView.setSelected(selectedCount == (adapter.items.size() - 1));
        // The restore and delete bar appears only while at least one entry is selected.
        mViewBinding.bottomBarLayout.setVisibility(mViewModel.selectedItems.size() > 0 ? View.VISIBLE : View.GONE);
    }
}
