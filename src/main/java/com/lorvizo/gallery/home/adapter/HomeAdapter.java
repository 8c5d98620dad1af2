/*
 * Adapter for the gallery home list. The list mixes a header row with action buttons and cloud
 * backup progress, folder cards in grid or vertical form, a horizontal recommended-apps strip, a
 * move-to title row and an empty state, each chosen by the bean's itemType. The constructor maps
 * each type to a binding class, and bindItem fills that binding from the ImageBean. Upload state
 * lives on the beans: the header keeps the event's fileCount and valueInt in sortIndex and
 * orientation, and each folder's DirectoryBean.sortOrder holds its upload status, which
 * updateStateIcons reads. Progress events for folders not yet in the list are parked in
 * pendingProgress until the next setData applies them.
 */
package com.lorvizo.gallery.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import veldaren.calculatorvault.photovault.hider.R;

import app.cloud2.CloudDriveEvent;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvizo.bases.router.provider.CloudProvider;
import com.lorvizo.bases.widge.fastscroll.views.FastScrollRecyclerView;
import com.lorvizo.gallery.databinding.GalleryItemHomeGridBinding;
import com.lorvizo.gallery.databinding.GalleryItemHomeHeadActionBinding;
import com.lorvizo.gallery.databinding.GalleryItemHomeRecommendBinding;
import com.lorvizo.gallery.databinding.GalleryItemHomeVertivalBinding;
import com.lorvizo.gallery.databinding.GalleryItemMoveToTitleBinding;
import com.lorvizo.gallery.databinding.GalleryLayoutPrivateEmptyBinding;
import com.lorvizo.gallery.global.base.GalleryMultiItemVbAdapter;

import homeview.HeaderClickListener;
import homeview.ItemLongClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ui.listener.DebouncedClickListener;
import ui.listener.ItemClickListener;

import app.media.bean.DirectoryBean;
import app.media.bean.ImageBean;

import recommend.RecommendAppBean;
import recommend.RecommendAppController;

import app.registry.ServiceRegistry;

import res.ResourceUtils;

import app.animation.GalleryUtils;

import detail.support.ItemTouchNavigator;
import detail.support.SwipeGestureListener;

import screen.ScreenUtils;
import app.common.StringUtils;

import app.cloud3.CloudState;

import adapterbase.BindingViewHolder;

public class HomeAdapter extends GalleryMultiItemVbAdapter<ImageBean> implements FastScrollRecyclerView.OnScrollListener {

    /**
     * Pixel sizes that getItemHeight returns as estimates for the fast scroller. The grid value is
     * half the screen width minus dp_14; the vertical and recommend values are fixed dimensions.
     */
    public int verticalItemWidth, photoItemWidth, recommendItemWidth;
    /**
     * While true, folder rows show a check box instead of the arrow, cloud icons are hidden,
     * updateProgress ignores events and swipe-selection touch handling is attached.
     */
    public boolean selectMode;
    /**
     * Set from the header view's height plus dp_16 on its first draw after a bind; it stays 0
     * until a header has been drawn.
     */
    public int headActionHeight;
    public boolean isRecommendTopGap;

    public boolean lottieEnabled;//是否允许上传时显示动画
    //开始显示上传进度
    public boolean showUploadProgress;
    /**
     * Any cloud state icon needs googleLoggedIn and canSync both true and selectMode false;
     * refreshLoginState sets this flag.
     */
    public boolean googleLoggedIn;
    //是否允许同步上传
    public boolean canSync;

    /**
     * Height of the recommend row, measured on draw. While it is 0, getItemHeight falls back to
     * recommendItemWidth.
     */
    public int recommendHeight;

    /**
     * Receives recommended-app clicks; while null, such clicks do nothing.
     */
    public RecommendAppController recommendCallback;

    /**
     * Maps folder name to adapter position. updateUploadStates fills it for folders that have no
     * uploads in progress when the states come from a file upload.
     */
    public Map<String, Integer> pendingIndexMap;
    /**
     * Holds the latest event per folder name for folders missing from the list when the event
     * arrived. A later event for the same folder replaces the earlier one, and setData removes
     * each entry it applies.
     */
    public Map<String, CloudDriveEvent> pendingProgress;

    public final ItemClickListener<ImageBean> itemCallback;

    /**
     * In private-entry mode only the move-to title row is registered; otherwise the header, grid
     * and recommend rows are. Both modes register the empty layout and the vertical folder rows.
     */
    public HomeAdapter(Context context, boolean isPrivacyEnter, ItemClickListener<ImageBean> callback) {
        super(context);
        itemCallback = callback;
        if (isPrivacyEnter) {
            viewTypeClasses.put(1027, GalleryItemMoveToTitleBinding.class);
        } else {
            viewTypeClasses.put(1024, GalleryItemHomeHeadActionBinding.class);
            viewTypeClasses.put(1026, GalleryItemHomeGridBinding.class);
            viewTypeClasses.put(1028, GalleryItemHomeRecommendBinding.class);
        }
        viewTypeClasses.put(1023, GalleryLayoutPrivateEmptyBinding.class);
        viewTypeClasses.put(1025, GalleryItemHomeVertivalBinding.class);

        int[] wh = ScreenUtils.getScreenSize(context);
        // Example: a 1080 px wide screen where dp_14 resolves to 42 px gives 540 - 42 = 498 px.
        photoItemWidth = wh[0] / 2 - ResourceUtils.getDimensionPixelSize(R.dimen.dp_14);
        verticalItemWidth = ResourceUtils.getDimensionPixelSize(R.dimen.dp_88);
        recommendItemWidth = ResourceUtils.getDimensionPixelSize(R.dimen.dp_236);
    }

    /**
     * Status 1 shows the static icon whatever the progress flags are. Status 2 shows the animation
     * only when showUploadProgress and lottieEnabled are both true, and any other status hides
     * both. A bean without a DirectoryBean leaves both views as they were, so a recycled view
     * keeps its earlier visibility.
     */
    public final void updateStateIcons(ImageView icon, LottieAnimationView lottie, ImageBean photo) {
        if (googleLoggedIn && !selectMode && canSync) {
            DirectoryBean bean = photo.directoryBean;
            if (bean != null) {
                icon.setVisibility(View.GONE);
                lottie.setVisibility(View.GONE);
                int sortOrder = bean.sortOrder;
                // 1= 已上传完成 2 = 正在上传
                if (1 == sortOrder) {
                    icon.setVisibility(View.VISIBLE);
                } else if (showUploadProgress) {
                    if (lottieEnabled) {
                        if (2 == sortOrder) {
                            lottie.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        } else {
            icon.setVisibility(View.GONE);
            lottie.setVisibility(View.GONE);
        }
    }

    /**
     * Login is read from the registered CloudProvider; when none is registered, the user counts as
     * logged out. Logged out and outside private entry, the header counters and every folder
     * status are reset to 0 so no stale icons remain. Parked events are dropped whenever not in
     * private entry. Every row is rebound at the end if the list is not empty.
     */
    public void refreshLoginState(boolean enterPrivate) {
        googleLoggedIn = false;
        Context ctx = this.context;
        CloudProvider cloudProvider = ServiceRegistry.get(CloudProvider.class);
        if (cloudProvider != null) {
            googleLoggedIn = cloudProvider.googleIsLogin(ctx);
        }
        this.showUploadProgress = enterPrivate;
        //未登陆卸载全部需要清除的状态
        if (!googleLoggedIn && !enterPrivate) {
            //隐藏上传头部，清除上传状态
            clearCheckedState();
            List<ImageBean> rCloudData = this.items;
            for (int i = 0, z = rCloudData.size(); i < z; i++) {
                ImageBean data = rCloudData.get(i);
                if (data != null) {
                    if (data.itemType == 1024) {
                        // A zero sortIndex hides the header's progress, because bindItem only
                        // shows it when sortIndex is above 0.
                        data.sortIndex = data.orientation = 0;
                    } else if (data.directoryBean != null) {
                        data.directoryBean.sortOrder = 0;
                    }
                }
            }
        }
        //不显示上传进度时，清除所有缓存状态
        if (!enterPrivate) {
            if (pendingProgress != null && pendingProgress.size() > 0) {
                pendingProgress.clear();
            }
        }
        clearCheckedState();
        if (this.items.size() > 0) {
            refreshAll();
        }
    }

    @Override
    public int getItemHeight(RecyclerView parent, RecyclerView.ViewHolder holder,
                 int viewType) {
        // Types with no case here, the empty state and the move-to title, report 0.
        switch (viewType) {
            case 1024:
                return headActionHeight;
            case 1026:
                return photoItemWidth;
            case 1025:
                return verticalItemWidth;
            case 1028:
                return recommendHeight == 0 ? recommendItemWidth : recommendHeight;
        }
        return 0;
    }

    /**
     * Shared by the header's setting, lock and intruder buttons. It passes a null bean and the
     * clicked view's id, so the callback tells the buttons apart by id.
     */
    public final DebouncedClickListener itemClickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            ItemClickListener<ImageBean> callback = HomeAdapter.this.itemCallback;
            if (callback != null) {
                callback.onItemClick(null, v.getId());
            }
        }
    };

    @Override
    public void setData(List<ImageBean> items) {
        // Before the base adapter takes the list, a header at position 0 whose counter is still 0
        // is seeded from the provider's current upload event. Parked folder events are then
        // applied.
        if (items != null && items.size() > 0) {
            ImageBean cache = items.get(0);
            if (cache != null && cache.itemType == 1024 && cache.sortIndex == 0) {
                CloudProvider cloudProvider = ServiceRegistry.get(CloudProvider.class);
                if (cloudProvider != null) {
                    CloudDriveEvent event = cloudProvider.getUploadProgressEvent();
                    if (event != null) {
                        cache.sortIndex = event.fileCount;
                        cache.orientation = event.valueInt;
                    }
                }
            }
            if (pendingProgress != null && pendingProgress.size() > 0) {
                DirectoryBean directory;
                CloudDriveEvent event;
                for (ImageBean photo : items) {
                    // Rows without a DirectoryBean, such as the header and recommend rows, are
                    // skipped.
                    directory = photo.directoryBean;
                    if (directory == null) {
                        continue;
                    }
                    // remove() makes each parked event apply only once. Events whose folder is
                    // still absent stay parked for a later call.
                    event = pendingProgress.remove(directory.folderName);
                    if (event != null) {
                        photo.directoryBean.sortOrder = event.fileUploadStatus;
                        // Progress is copied into score only for status 2, the uploading status
                        // named in updateStateIcons.
                        if (event.fileUploadStatus == 2) {
                            photo.score = event.fileUploadProgress;
                        }
                    }
                }
            }
        }
        super.setData(items);
    }

    @Override
    public void bindItem(BindingViewHolder holder, ImageBean photo, int position) {
        switch (photo.itemType) {
            case 1026:
                GalleryItemHomeGridBinding vbGrid = holder.getBinding(GalleryItemHomeGridBinding.class);
                if (vbGrid != null) {
                    updateBindTextInfo(vbGrid.homeFolderName, vbGrid.homeFolderNumbers, null, vbGrid.selectedAllCheck, photo);
                    GalleryUtils.bindThumbnail(vbGrid.homeFolderCover, false, vbGrid.homeFolderCoverContainer, vbGrid.homeFolderCoverDefault, photo, false);
                    bindItemGesture(vbGrid.root, photo);
                    updateStateIcons(vbGrid.systemFileCloudComplete, vbGrid.systemFileCloudCompleteLottie, photo);
                }
                break;
            case 1025:
                GalleryItemHomeVertivalBinding vbVertical = holder.getBinding(GalleryItemHomeVertivalBinding.class);
                if (vbVertical != null) {
                    updateBindTextInfo(vbVertical.homeFolderName, vbVertical.homeFolderNumbers, vbVertical.homeRightArrow, vbVertical.selectedAllCheck, photo);
                    GalleryUtils.bindThumbnail(vbVertical.homeFolderCover, false, vbVertical.homeFolderCoverContainer, vbVertical.homeFolderCoverDefault, photo, true);
                    bindItemGesture(vbVertical.getRoot(), photo);
                    updateStateIcons(vbVertical.systemFileCloudComplete, vbVertical.systemFileCloudCompleteLottie, photo);
                }
                break;
            case 1024:
                GalleryItemHomeHeadActionBinding vb = holder.getBinding(GalleryItemHomeHeadActionBinding.class);
                if (vb == null) {
                    break;
                }
                vb.homeActionSetting.setOnClickListener(itemClickListener);
                vb.homeActionLock.setOnClickListener(itemClickListener);
                vb.homeActionIntruder.setOnClickListener(itemClickListener);
                // Example: sortIndex 10 and orientation 3 shows "3/10". While uploading, the
                // setting icon goes INVISIBLE rather than GONE, so it keeps its layout space.
                boolean uploading = (photo.sortIndex > 0) && showUploadProgress;
                vb.homeActionCloudBackupProgress.setVisibility(uploading ? View.VISIBLE : View.GONE);
                vb.homeActionCloudInBackup.setVisibility(uploading ? View.VISIBLE : View.GONE);
                vb.homeActionSettingIcon.setVisibility(uploading ? View.INVISIBLE : View.VISIBLE);
                if (uploading) {
                    vb.homeActionCloudBackupProgress.setText(StringUtils.joinObjects(photo.orientation, "/", photo.sortIndex));
                } else {
                    vb.homeActionCloudBackupProgress.setText("");
                }
                vb.homeActionFlag.setVisibility(photo.isSelect ? View.VISIBLE : View.GONE);
                // This one-shot pre-draw listener records the header's laid-out height for
                // getItemHeight and then removes itself. A new listener is added on each bind.
                vb.root.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        headActionHeight = vb.root.getHeight() + ResourceUtils.getDimensionPixelSize(R.dimen.dp_16);
                        vb.root.getViewTreeObserver().removeOnPreDrawListener(this);
                        return true;
                    }
                });
                break;
            case 1028:
                GalleryItemHomeRecommendBinding vbRecommend = holder.getBinding(GalleryItemHomeRecommendBinding.class);
                // The row is filled only when the bean carries at least one entry. Entries that
                // are not RecommendAppBean are dropped.
                if (vbRecommend != null && photo.items != null && photo.items.size() != 0) {
                    ViewGroup.LayoutParams layoutParams = vbRecommend.rootContainer.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                        params.topMargin = isRecommendTopGap ? ResourceUtils.getDimensionPixelSize(R.dimen.dp_18) : ResourceUtils.getDimensionPixelSize(R.dimen.dp_12);
                        vbRecommend.rootContainer.setLayoutParams(params);
                    }
                    List<RecommendAppBean> apps = new ArrayList<>(photo.items.size());
                    for (Object o : photo.items) {
                        if (o instanceof RecommendAppBean)
                            apps.add((RecommendAppBean) o);
                    }
                    LinearLayoutManager manager = new LinearLayoutManager(this.context);
                    // 0 is RecyclerView's horizontal orientation. A new layout manager and adapter
                    // are created on every bind of this row.
                    manager.setOrientation(0);
                    vbRecommend.recommendList.setLayoutManager(manager);
                    RecommendAppAdapter adapter = new RecommendAppAdapter(this.context, new ItemClickListener<RecommendAppBean>() {
                        @Override
                        public void onItemClick(RecommendAppBean bean, int id) {
                            RecommendAppController recommend = recommendCallback;
                            if (recommend != null) {
                                // Installed apps are started through their launch intent, and
                                // NEW_TASK lets startActivity work from a non-activity context. If
                                // there is no launch intent, nothing opens. An exception falls
                                // back to the store page, and the click is logged either way.
                                if (bean.installed) {
                                    String packageName = bean.packageName;
                                    String storeUrl = bean.storeUrl;
                                    try {
                                        Intent launchIntent = recommend.context.getPackageManager()
                                                .getLaunchIntentForPackage(packageName);
                                        if (launchIntent != null) {
                                            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            recommend.context.startActivity(launchIntent);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        recommend.openStore(storeUrl);
                                    }
                                } else {
                                    recommend.openStore(bean.storeUrl);
                                }
                                recommend.logEvent("recommend_click", bean);
                            }
                        }
                    });
                    adapter.setData(apps);
                    vbRecommend.recommendList.setAdapter(adapter);
                    vbRecommend.root.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            // Recorded for getItemHeight, which otherwise estimates this row with
                            // recommendItemWidth.
                            recommendHeight = vbRecommend.root.getHeight();
                            vbRecommend.root.getViewTreeObserver().removeOnPreDrawListener(this);
                            return true;
                        }
                    });
                }
                break;
            case 1027:
                GalleryItemMoveToTitleBinding moveVb = holder.getBinding(GalleryItemMoveToTitleBinding.class);
                if (moveVb != null) {
                    bindItemGesture(moveVb.getRoot(), photo);
                }
                break;
        }
    }

    /**
     * Grid rows pass a null arrow, so only vertical rows toggle it. setSelected runs only when the
     * check state differs from the bean. A bean without a DirectoryBean leaves every view as it
     * was.
     */
    public final void updateBindTextInfo(TextView homeFolderName, TextView homeFolderNumbers,
                                    View homeRightArrow, View selectedAllCheck, ImageBean photo) {
        DirectoryBean heap = photo.directoryBean;
        if (heap != null) {
            homeFolderName.setText(heap.folderName);
            homeFolderNumbers.setText(String.valueOf(photo.directoryBean.count));
            if (homeRightArrow != null) {
                homeRightArrow.setVisibility(selectMode ? View.INVISIBLE : View.VISIBLE);
            }
            if (selectMode) {
                selectedAllCheck.setVisibility(View.VISIBLE);
                boolean checked = selectedAllCheck.isSelected(), expect = photo.isSelect;
                if (checked != expect) {
                    selectedAllCheck.setSelected(expect);
                }
            } else {
                selectedAllCheck.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Click and long-click listeners are set on every bind. In select mode, a touch navigator
     * driven by a swipe gesture detector forwards to itemCallback. Outside select mode the touch
     * listener is cleared, so a recycled view does not keep swipe selection.
     */
    public final void bindItemGesture(View root, ImageBean item) {
        root.setOnClickListener(new HeaderClickListener(this, 300, item));
        root.setOnLongClickListener(new ItemLongClickListener(this, item));
        if (selectMode) {
            ItemTouchNavigator<ImageBean> touchNavigator = new ItemTouchNavigator(item, Integer.MAX_VALUE - 1);
            Context ctx = this.context;
            ItemClickListener<ImageBean> callback = itemCallback;
            touchNavigator.listener = callback;
            touchNavigator.detector = new GestureDetector(ctx, new SwipeGestureListener(touchNavigator));
            root.setOnTouchListener(touchNavigator);
        } else {
            root.setOnTouchListener(null);
        }
    }

    /**
     * The item is matched by reference, not equals, and only the first match is flipped. With
     * refresh false the caller must notify the change itself. If the item is not found, only
     * clearCheckedState takes effect.
     */
    public void toggleSelectItem(ImageBean item, boolean refresh) {
        clearCheckedState();
        List<ImageBean> photos = this.items;
        for (int i = 0, z = photos.size(); i < z; i++) {
            ImageBean photo = photos.get(i);
            if (photo == item) {
                photo.isSelect = !photo.isSelect;
                //设置刷新
                if (refresh) {
                    notifyItemChanged(i);
                }
                break;
            }
        }
    }

    /**
     * Flips the first header whose flag differs from the requested value. When every header
     * already matches, nothing is notified.
     */
    public void setHeadSelected(boolean selected) {
        clearCheckedState();
        List<ImageBean> items = this.items;
        for (int i = 0, z = items.size(); i < z; i++) {
            ImageBean item = items.get(i);
            if (item != null && item.itemType == 1024 && item.isSelect != selected) {
                item.isSelect = selected;
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Copies the event counters into the first header and refreshes that row only; a null or empty
     * list does nothing.
     */
    public void updateHeadProgress(CloudDriveEvent event, List<ImageBean> rCloudData) {
        if (rCloudData == null || rCloudData.size() == 0) {
            return;
        }

        for (int i = 0, z = rCloudData.size(); i < z; i++) {
            ImageBean item = rCloudData.get(i);
            if (item != null && item.itemType == 1024) {
                item.sortIndex = event.fileCount;
                item.orientation = event.valueInt;
                notifyItemChanged(i);
                break;
            }
        }
    }

    public void updateProgress(CloudDriveEvent event, List<ImageBean> rCloudData, boolean isPrivacyEntry) {
        // Events are ignored while sync is off or selection mode is on.
        if (canSync && !selectMode) {
            if (rCloudData == null || rCloudData.size() == 0) {
                return;
            }
            // 判断是否更新了文件夹 id
            ImageBean item;
            DirectoryBean directoryBean;
            boolean updatedFolder = false;

            for (int i = 0, z = rCloudData.size(); i < z; i++) {
                item = rCloudData.get(i);
                if (item == null) {
                    continue;
                }
                if (item.itemType == 1024) {
                    // The header changes only when the values differ and fileCount is above 0, so
                    // an event with a zero count leaves the last numbers shown.
                    if (item.sortIndex != event.fileCount || item.orientation != event.valueInt) {
                        if (event.fileCount > 0) {
                            item.sortIndex = event.fileCount;
                            item.orientation = event.valueInt;
                            notifyItemChanged(i);
                        }
                    }
                    continue;
                }

                directoryBean = item.directoryBean;
                if (directoryBean == null) {
                    continue;
                }
                // Folders match by name. The status changes only for a folder holding files, and
                // in private entry the row is not refreshed.
                if (directoryBean.folderName.equals(event.cloudUploadRequest.folderName)) {
                    if (directoryBean.sortOrder != event.fileUploadStatus) {
                        if (directoryBean.count > 0) {
                            directoryBean.sortOrder = event.fileUploadStatus;
                            if (!isPrivacyEntry) {
                                notifyItemChanged(i);
                            }
                        }
                        // Breaking here ends the scan, so rows after a changed folder are not
                        // visited in this call.
                        updatedFolder = true;
                        break;
                    }
                    // A match whose status is already current still counts as found, so the event
                    // is not parked.
                    updatedFolder = true;
                }
            }
            // An unmatched event is parked under its folder name for setData to apply once the
            // folder appears.
            if (!updatedFolder) {
                if (pendingProgress == null) {
                    pendingProgress = new HashMap<>();
                }
                pendingProgress.put(event.cloudUploadRequest.folderName, event);
            }
        }
    }

    /**
     * 更新文件夹上传状态
     * isUploadFile = false 时刷新每个有状态的ITEM
     *
     * @param stateMap state
     * @param items    items
     */
    public void updateUploadStates(Map<String, CloudState> stateMap, List<ImageBean> items,
                                   boolean isUploadFile, boolean fromUploadFile) {
        // A folder with files gets 2 when any upload is running, 1 when the upload count equals
        // its file count, and 0 otherwise; an empty folder gets 0. Example: count 5 with
        // uploadCount 5 and uploadingCount 0 gives 1, and uploadingCount 1 gives 2. Folders
        // without a state entry are left as they are.
        int i, z;
        ImageBean imageBean;
        DirectoryBean folder;
        CloudState state;
        for (i = 0, z = items.size(); i < z; i++) {
            imageBean = items.get(i);
            if (imageBean == null || imageBean.directoryBean == null) {
                continue;
            }
            folder = imageBean.directoryBean;
            state = stateMap.get(folder.folderName);
            if (state == null) {
                continue;
            }
            if (folder.count > 0) {
                if (state.uploadingCount > 0) {
                    folder.sortOrder = 2;
                } else if (state.uploadCount == folder.count) {
                    folder.sortOrder = 1;
                } else {
                    folder.sortOrder = 0;
                }
            } else {
                folder.sortOrder = 0;
            }

            // When isUploadFile is false, each matched row is refreshed. Otherwise no row is
            // refreshed here, and only idle folders from a file upload have their position
            // recorded.
            if (!isUploadFile) {
                notifyItemChanged(i);
            } else {
                if (fromUploadFile && state.uploadingCount == 0) {
                    if (pendingIndexMap == null) {
                        pendingIndexMap = new HashMap<>(6);
                    }
                    pendingIndexMap.put(state.folderName, i);
                }
            }
        }
    }


    /**
     * Rebinds every row without signalling any change to the list's structure.
     */
    public void refreshAll() {
        notifyItemRangeChanged(0, getItemCount());
    }

    /**
     * The rows are rebound only when the mode actually changes.
     */
    public void setSelectMode(boolean enabled) {
        if (selectMode != enabled) {
            selectMode = enabled;
            refreshAll();
        }
    }
}
