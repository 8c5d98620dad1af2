/*
 * Shows a full-screen pager over media items that the caller hands over through the
 * PlaylistManager singleton, with bottom controls that depend on the source code passed in the
 * intent. Code 1051 is the default, 1052 gets a restore/delete bar, 1053 gets an import button
 * with per-item selection, and other codes get the standard action bar with a popup menu. A bar
 * click opens a confirmation dialog, and its positive result reaches showActionProgress, which
 * starts a task on the ViewModel's asyncTask once the progress dialog is on screen.
 * mViewModel.sortOrder is the shared current position that getCurrentItem, refreshMenu and
 * removeCurrentItem read and change. Observers set up in initEvent react to ViewModel LiveData and
 * LiveEventBus events, and media modes add an ad banner.
 */
package com.lorvizo.gallery.details;

import app.dialog2.DialogTask;
import app.preview.PreviewPagerAdapter;
import ads2.AdLoaderManager;
import app.ads3.AdManager;
import app.global.MainApplication;
import app.base.activity.BaseVmPermissionActivity;
import app.hider.HiderConfig;
import app.detail.BannerAdListener;
import app.detail.CallbackAdapter;
import app.detail.DetailBannerObserver;
import app.detail.DetailBarObserver;
import app.detail.DetailVisibilityObserver;
import app.detail.FileDetailsListener;
import app.detail.GalleryUtils;
import app.dialog.DialogClickListener;
import app.dialog4.DialogFactory;
import app.recents.BarHeightUtils;
import app.recents.DensityUtils;
import tasks.KeyboardFocusRunnable;
import font.FontLoader;
import app.helper.AppHelper;
import app.helper.FileUtils;
import ui.listener.DebouncedClickListener;
import locale.LocaleHelper;
import app.media.bean.ImageBean;
import app.observers.DetailEventObserver;
import app.observers.FileDetailsObserver;
import opener.FileOpener;
import gallery.player.ControlsVisibilityManager;
import gallery.player.PlaylistManager;
import popup.ListItem;
import res.ResourceUtils;
import app.startup.AdRevenueHelper;
import selection.SelectionHolder;
import gallery.detail.SlideshowFragment;
import storage.StoragePermissions;
import detail.support.DispatchObserver;
import detail.support.PlaybackObserver;
import detail.support.TaggedObserver;
import filedetails.CleanupTask;
import filedetails.EditTask;
import filedetails.FinishTask;
import filedetails.OperationTask;
import kotlin.text.StringsKt;
import app.cloud3.IntPair;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import veldaren.calculatorvault.photovault.hider.R;

import com.selvovan.basebusiness.edit.EditModel;
import com.lorvizo.bases.utils.task.SmartAsyncTask;
import com.lorvizo.gallery.databinding.GalleryActivityFileDetailsBinding;
import com.lorvizo.gallery.details.dialog.SlideshowSelectDialog;
import com.lorvizo.gallery.details.vm.FileDetailsViewModel;
import com.lorvizo.gallery.fileimport.pop.ProgressDialog;
import com.lorvizo.gallery.global.helper.BottomMenuHelper;
import com.lorvizo.gallery.home.dialog.CreateNewFolderDialog;
import com.lorvizo.gallery.home.moveto.MoveToActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class FileDetailsActivity extends BaseVmPermissionActivity<GalleryActivityFileDetailsBinding, FileDetailsViewModel>
        implements BottomMenuHelper.OnChildClickListener, SlideshowSelectDialog.OnSlideshowSelectListener, DialogClickListener {

    /**
     * Pager data, filled from PlaylistManager.queue in initCreate; the current entry is
     * items.get(mViewModel.sortOrder).
     */
    public final List<ImageBean> items = new ArrayList<>();
    /**
     * Selected items in import mode (1053), seeded from PlaylistManager.history; membership uses
     * ImageBean's equals and hashCode.
     */
    public final HashSet<ImageBean> selectionSet = new HashSet<>();
    /**
     * Popup menu entries for the current item, rebuilt by refreshMenu on each call and shown by
     * bottom-bar action 4 only when not empty.
     */
    public final List<ListItem> popupOptions = new ArrayList<>();

    /**
     * Bottom control built in initCreate; its type depends on fileType (LinearLayout, TextView or
     * the BottomMenuHelper bar), so code that needs a specific type checks it first.
     */
    public View bottomBar;

    public PreviewPagerAdapter pagerAdapter;
    public SlideshowFragment popupHelper;
    public ProgressDialog progressDialog;
    public View openWithView;
    /**
     * Exists only in import mode outside the test channel; it stays null in every other case, so
     * each use checks it.
     */
    public TextView importAdjustButton;
    public CreateNewFolderDialog createFolderDialog;
    public static final int NO_FLAG = 0x0;

    /**
     * Filters allItems into the list the pager shows and works out the start position within that
     * filtered list. It passes both lists through PlaylistManager rather than the Intent, and
     * sends only the position, source code and newUser flag as extras. It returns without starting
     * anything when allItems is null, storage permission is missing, or no item survives the
     * filter.
     */
    public static void startDetailsActivity(Context context, List<ImageBean> loadItems, List<ImageBean> allItems, ImageBean initialItem, int type, boolean newUser) {

        if (allItems == null) {
            return;
        }

        if (!StoragePermissions.hasStoragePermission()) {
            return;
        }

        // startIndex stays 0 if no item matches, so the pager then opens on the first filtered
        // item.
        ArrayList<ImageBean> filteredItems = new ArrayList<>();
        int startIndex = 0;
        boolean found = false;
        int currentIndex = 0;

        for (int i = 0; i < allItems.size(); i++) {
            ImageBean curItem = allItems.get(i);

            // Entries without an inner imageBean are dropped, because getCurrentItem and
            // refreshMenu read imageBean fields.
            if (curItem.imageBean == null) {
                continue;
            }
            // 来源 1051 显示所有类型，其它来源只显示类型 1 和 2
            if (1051 != type) {
                int fileType = curItem.imageBean.type;
                // Any source other than 1051 keeps only inner types 1 and 2, and the start index
                // is counted on this reduced list.
                if (1 != fileType && fileType != 2) {
                    continue;
                }
            }

            filteredItems.add(curItem);

            // currentIndex only advances until the match is found, so it counts filtered items
            // before the match. For example, filtered items A, B, C with initialItem C give
            // startIndex 2.
            if (!found) {
                // Source 1054 starts at the first item whose inner type is 1 and ignores
                // initialItem. Other sources match initialItem by reference (==), not by equals.
                if (type == 1054) {
                    if (1 == curItem.imageBean.type) {
                        found = true;
                        startIndex = currentIndex;
                    }
                } else {
                    if (initialItem == curItem) {
                        found = true;
                        startIndex = currentIndex;
                    }
                }
                currentIndex++;
            }
        }

        int size = filteredItems.size();
        if (size <= 0) {
            return;
        }
        Intent detailsIntent = new Intent(context, FileDetailsActivity.class);
        // A Context that is not an Activity can only start an activity with
        // FLAG_ACTIVITY_NEW_TASK; without it the Android framework throws.
        if (!(context instanceof Activity)) {
            detailsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        PlaylistManager manager = PlaylistManager.instance;
        // Both shared lists are cleared before they are refilled, so data from an earlier detail
        // screen does not leak into this one.
        manager.history.clear();

        if (loadItems != null && !loadItems.isEmpty()) {
            manager.history.addAll(loadItems);
        }

        manager.queue.clear();
        if (!filteredItems.isEmpty()) {
            manager.queue.addAll(filteredItems);
        }
        // The receiver reads these keys in initCreate, where "comeFromParams" falls back to 1051
        // and "detailsPositionParams" falls back to 0.
        detailsIntent.putExtra("detailsPositionParams", startIndex);
        detailsIntent.putExtra("comeFromParams", type);
        detailsIntent.putExtra("newUser", newUser);
        context.startActivity(detailsIntent);
    }

    /**
     * Switches the bottom area between the bar and the adjust button, using a page flag from the
     * caller. It only acts in image mode outside the test channel. When importAdjustButton is null
     * and the page is not an image page, bottomBar keeps its visibility and only the style
     * changes.
     */
    public static void updateBottomBar(FileDetailsActivity activity, boolean isImagePage) {
        if (!activity.mViewModel.isImageMode()) {
            return;
        }
        if (AdManager.isTestChannel(activity)) {
            return;
        }
        if (isImagePage) {
            activity.applyBottomStyle(true);
            activity.bottomBar.setVisibility(View.VISIBLE);
            if (activity.importAdjustButton != null) {
                activity.importAdjustButton.setVisibility(View.GONE);
            }
        } else {
            if (activity.importAdjustButton != null) {
                activity.bottomBar.setVisibility(View.GONE);
                activity.importAdjustButton.setVisibility(View.VISIBLE);
            }
            activity.applyBottomStyle(false);
        }
    }

    /**
     * Delegates with a null history list, which leaves PlaylistManager.history empty after the
     * clear, and with newUser false.
     */
    public static void start(Context context, List<ImageBean> loadItems, List<ImageBean> allItems, ImageBean initialItem, int type) {
        startDetailsActivity(context, null, allItems, initialItem, type, false);
    }

    /**
     * Handles bottom-bar taps by index. In bin mode (1052), 0 is restore and 1 is delete, in the
     * order initCreate adds them. In other modes, 0 is delete, 1 is open-with, 2 is unlock, 3 is
     * move and 4 is the popup menu. It does nothing when there is no valid current item, so later
     * getCurrentItem calls in this method are non-null.
     */
    @Override
    public void onChildClick(View childView, int viewId) {
        ImageBean fileBean = getCurrentItem();
        if (fileBean == null) {
            return;
        }

        if (mViewModel.fileType == 1052) {
            if (viewId == 0) {
                // Only opens a confirmation dialog; the actual work starts from dialogClick after
                // the user confirms.
                DialogFactory.showRestoreDialog(this, this);
                GalleryUtils.logBinFileDetail("detail_restore_click");
                if (!HiderConfig.SingletonHolder.INSTANCE.isRealMode()) {
                    GalleryUtils.logAction("fakebin", "fakedetail_restore_click");
                }
            } else if (viewId == 1) {
                DialogFactory.showDeleteDialog(this, this);
                GalleryUtils.logBinFileDetail("detail_delete_click");
                if (!HiderConfig.SingletonHolder.INSTANCE.isRealMode()) {
                    GalleryUtils.logAction("fakebin", "fakedetail_delete_click");
                }
            }
        } else {
            if (viewId == 0) {
                DialogFactory.showMessageDialog(this, 0, this);
                GalleryUtils.logDetail("detail_delete_click");
                GalleryUtils.logFakeDetail("fakedetail_delete_click");
            } else if (viewId == 1) {
                Activity thisActivity = thisActivity();
                FileOpener.openWith(thisActivity, getCurrentItem().imageBean.path, getCurrentItem().imageBean.mimeType);
                GalleryUtils.logDetail("detail_open_click");
                GalleryUtils.logFakeDetail("fakedetail_open_click");
            } else if (viewId == 2) {
                DialogFactory.showUnlockDialog(this, 1, this);
                GalleryUtils.logDetail("detail_unlock_click");
                GalleryUtils.logFakeDetail("fakedetail_unlock_click");
            } else if (viewId == 3) {
                ImageBean currentItem = getCurrentItem();
                SelectionHolder instance = SelectionHolder.getInstance();
                List<ImageBean> singletonList = Collections.singletonList(currentItem);
                // The current item is added to the shared SelectionHolder list before
                // MoveToActivity starts, which is where the move screen finds what to move.
                instance.items.addAll(singletonList);

                MoveToActivity.start(this, currentItem.fileName, 3);
                GalleryUtils.logDetail("detail_move_click");

                GalleryUtils.logFakeDetail("fakedetail_move_click");
            } else if (viewId == 4) {
                // Anchored to bottomBar; an empty option list (the 1052 and 1053 modes never fill
                // it) suppresses the popup.
                if (popupOptions.size() == 0) return;
                BottomMenuHelper.showPopupMenu(this, bottomBar, popupOptions, new CallbackAdapter(this, 0));
            }
        }
    }


    /**
     * Turns a confirmed dialog into a progress task. In bin mode, viewId 65537 maps to progress
     * type 5 (cleanup) and 65539 to type 4 (finish). In other modes, viewId 0 maps to type 0
     * (edit) and 1 to type 1 (operation). Unsuccessful or other viewIds do nothing.
     */
    @Override
    public void dialogClick(View view, int viewId, boolean isSuccess) {
        if (!isSuccess) {
            return;
        }

        if (mViewModel.fileType == 1052) {
            if (viewId == 65537) {
                GalleryUtils.logBinFileDetail("detail_delete_delete");
                showActionProgress(5);
            } else if (viewId == 65539) {
                showActionProgress(4);
                GalleryUtils.logBinFileDetail("detail_restore_restore");
            }
        } else {
            if (viewId == 0) {
                showActionProgress(0);
                GalleryUtils.logDetail("detail_delete_delete");
            } else if (viewId == 1) {
                showActionProgress(1);
                GalleryUtils.logDetail("detail_unlock_unlock");
            }
        }
    }

    /**
     * Image style puts a solid color on bottomRoot with 8dp bottom padding. The other style moves
     * the background to a gradient mask on bottomContainer with 20dp padding. Each branch clears
     * the background it does not use, so switching back and forth leaves no stale background.
     */
    public final void applyBottomStyle(boolean isImsage) {
        mViewBinding.bottomContainer.setPadding(0, 0, 0, isImsage ? ResourceUtils.getDimenPx(this, R.dimen.dp_8) : ResourceUtils.getDimenPx(this, R.dimen.dp_20));
        if (isImsage) {
            mViewBinding.bottomRoot.setBackgroundColor(ResourceUtils.getColor(R.color.c151927));
            mViewBinding.bottomContainer.setBackground(null);
            return;
        }
        mViewBinding.bottomRoot.setBackground(null);
        mViewBinding.bottomContainer.setBackground(ResourceUtils.getDrawable(R.drawable.gallery_bg_details_bottom_mask));
    }

    public final void setOpenWithVisible(boolean visible) {
        if (openWithView != null) {
            openWithView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * Runs the setup in dependency order: it reads the intent, copies the shared lists, builds the
     * mode-specific bottom bar, fills the menu for the first item, attaches the pager and
     * configures the ad area. refreshMenu must come after bottomBar and openWithView exist,
     * because it enables the bar and toggles open-with.
     */
    @Override
    public void initCreate(Bundle args) {
        mViewModel.fileType = getIntent().getIntExtra("comeFromParams", 1051);
        // The newUser extra is read here but its value is not stored.
        this.getIntent().getBooleanExtra("newUser", false);
        selectionSet.addAll(PlaylistManager.instance.history);
        items.addAll(PlaylistManager.instance.queue);
        int extraData = getIntent().getIntExtra("detailsPositionParams", 0);
        if (extraData > 0 && extraData <= items.size()) {
            mViewModel.sortOrder = extraData;
        }

        // On API 28 and later, SHORT_EDGES lets the window content extend into a display cutout on
        // the short edges, to suit the immersive layout set up next.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams lp = this.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            this.getWindow().setAttributes(lp);
        }

        BarHeightUtils.applyImmersive(this);
        setNavaBarVisible(false);
        BarHeightUtils.fitStatusBar(mViewBinding.toolbar);

        // Bin mode bar: two icon-text items in a horizontal row pinned to the bottom, with equal
        // top and bottom padding of dp_10.
        if (mViewModel.fileType == 1052) {
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.addView(BottomMenuHelper.createIconTextItem(this, R.drawable.gallery_ic_restore, 2131755261));
            layout.addView(BottomMenuHelper.createIconTextItem(this, R.drawable.base_ic_delete, 2131755163));
            BottomMenuHelper.setChildClickListeners(layout, this);

            int padding = ResourceUtils.getDimen(R.dimen.dp_10);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM;
            layout.setLayoutParams(params);
            layout.setPadding(0, padding, 0, padding);
            bottomBar = layout;
            mViewBinding.bottomContainer.addView(bottomBar);
        } else {
            // Import mode. The test channel gets a stock action button. Other channels build a
            // styled outlined button plus a hidden adjust button, and both use clickListener and
            // the import ids handled there.
            if (mViewModel.fileType == 1053) {
                if (AdManager.isTestChannel(this)) {
                    TextView actionButton = BottomMenuHelper.createActionButton(this);
                    bottomBar = actionButton;
                } else {
                    TextView importButton = new TextView(this);
                    importButton.setGravity(Gravity.CENTER);
                    importButton.setTypeface(FontLoader.getFont(this, R.font.lato_black));
                    importButton.setText(2131755410);
                    importButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimen(R.dimen.sp_16));

                    TextView actionButton = importButton;
                    // Color states: enabled text uses -1 (opaque white as an ARGB int) and
                    // disabled text uses c8d98b1. refreshMenu and the select click enable the
                    // button only while selectionSet is not empty.
                    int[][] states = new int[][]{
                            new int[]{android.R.attr.state_enabled},
                            new int[]{-android.R.attr.state_enabled}
                    };
                    int[] colors = new int[]{
                            -1,
                            ResourceUtils.getColor(R.color.c8d98b1)
                    };
                    ColorStateList stateList = new ColorStateList(states, colors);

                    actionButton.setTextColor(stateList);
                    actionButton.setAllCaps(true);


                    float radius = ResourceUtils.getDimen(R.dimen.dp_12);
                    GradientDrawable bottomDrawable = new GradientDrawable();
                    bottomDrawable.setShape(GradientDrawable.RECTANGLE);
                    bottomDrawable.setCornerRadius(radius);
                    bottomDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                    bottomDrawable.setStroke(DensityUtils.dpToPx(1.5f), Color.parseColor("#7F8A9F"));
                    importButton.setBackground(bottomDrawable);

                    FrameLayout.LayoutParams bottomLayoutParams = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            ResourceUtils.getDimenPx(this, R.dimen.dp_52)
                    );
                    int margin1 = ResourceUtils.getDimenPx(this, R.dimen.dp_20);
                    int margin = ResourceUtils.getDimenPx(this, R.dimen.dp_8);

                    bottomLayoutParams.setMargins(margin1, margin, margin1, 0);
                    bottomLayoutParams.gravity = Gravity.BOTTOM;
                    importButton.setLayoutParams(bottomLayoutParams);

                    bottomBar = importButton;

                    // Created hidden; updateBottomBar swaps it in place of bottomBar on pages that
                    // are not image pages.
                    importAdjustButton = BottomMenuHelper.createActionButton(this);
                    importAdjustButton.setVisibility(View.GONE);
                    importAdjustButton.setId(R.id.bottomImportBtnAdjust);
                    importAdjustButton.setOnClickListener(clickListener);
                }
                bottomBar.setId(R.id.bottomImportBtn);
                bottomBar.setOnClickListener(clickListener);
                mViewBinding.bottomContainer.addView(bottomBar);
                if (importAdjustButton != null) {
                    mViewBinding.bottomContainer.addView(importAdjustButton);
                }
                // The per-item select toggle is shown only in import mode.
                mViewBinding.ivSelect.setVisibility(View.VISIBLE);
            } else if (mViewModel.fileType == 1054) {
                bottomBar = BottomMenuHelper.createBottomBar(this, this);
                mViewBinding.bottomContainer.addView(bottomBar);
                openWithView = bottomBar.findViewById(R.id.bottomOpenWith);
                mViewBinding.ivSlide.post(new DialogTask(this, 1));
            } else {
                bottomBar = BottomMenuHelper.createBottomBar(this, this);
                mViewBinding.bottomContainer.addView(bottomBar);
                openWithView = bottomBar.findViewById(R.id.bottomOpenWith);
            }
        }

        refreshMenu();

        pagerAdapter = new PreviewPagerAdapter(this, items);
        // Keeps one page on each side of the current page alive.
        mViewBinding.vpDetails.setOffscreenPageLimit(1);
        mViewBinding.vpDetails.setAdapter(pagerAdapter);

        // Skips the jump when sortOrder is out of range, for example sortOrder 5 with 5 items.
        if (items.size() > mViewModel.sortOrder) {
            mViewBinding.vpDetails.setCurrentItem(mViewModel.sortOrder, false);
        }
        // FileDetailsListener is registered after the initial setCurrentItem, so that jump is not
        // reported as a page change.
        mViewBinding.vpDetails.addOnPageChangeListener(new FileDetailsListener(this));

        // Media mode shows the ad area. VIP users hide it again below, and the test channel gets a
        // 72dp small-banner animation whose asset depends on RTL.
        if (mViewModel.isMediaMode()) {
            boolean isTest = AdManager.isTestChannel(this);
            boolean isVipUser = AdManager.isVipUser(this);
            mViewBinding.bottomAdContainer.setVisibility(View.VISIBLE);
            int bgColor = R.color.c151927;
            if (mViewModel.isImageMode()) {
                mViewBinding.bottomRoot.setBackgroundColor(ResourceUtils.getColor(R.color.c151927));
            } else {
                ViewGroup.LayoutParams layoutParams = mViewBinding.bottomContainer.getLayoutParams();
                layoutParams.height = ResourceUtils.getDimenPx(this, R.dimen.dp_80);
                mViewBinding.bottomContainer.setLayoutParams(layoutParams);
                mViewBinding.bottomContainer.setBackground(ResourceUtils.getDrawable(R.drawable.gallery_bg_details_bottom_mask));
                int id = isTest ? R.color.c31385d : bgColor;
                mViewBinding.bottomAdContainer.setBackgroundColor(ResourceUtils.getColor(id));
            }
            // In non-test, non-VIP channels only RTL replaces the animation; LTR keeps whatever
            // the layout already defines.
            boolean isRtl = LocaleHelper.isRightToLeft();
            if (isVipUser) {
                mViewBinding.bottomAdContainer.setVisibility(View.GONE);
            } else if (isTest) {
                ViewGroup.LayoutParams layoutParams = mViewBinding.progress.getLayoutParams();
                layoutParams.height = ResourceUtils.getDimenPx(this, R.dimen.dp_72);
                mViewBinding.progress.setLayoutParams(layoutParams);
                if (isRtl) {
                    mViewBinding.progress.setAnimation("ad_smail_banner_rl.json");
                } else {
                    mViewBinding.progress.setAnimation("ad_smail_banner.json");
                }
            } else if (isRtl) {
                mViewBinding.progress.setAnimation("ad_big_banner_rl.json");
            }
        } else {
            mViewBinding.bottomAdContainer.setVisibility(View.GONE);
        }
        if (mViewModel.isVideoOrAudioMode()) {
            // The scene id is a non-empty constant, so the logging always runs, and any exception
            // it throws is swallowed so it cannot break screen creation.
            try {
                String sceneId = "file_oncreate1";
                if (!TextUtils.isEmpty(sceneId)) {
                    AdRevenueHelper.logCoreEvent(MainApplication.instance, sceneId);
                }
            } catch (Exception ignored) {
            }
        }
    }
    /**
     * Every view that uses the shared debounced clickListener is registered here, plus whatever
     * the base class sets up.
     */
    @Override
    public void initListener() {
        super.initListener();
        mViewBinding.ivBack.setOnClickListener(clickListener);
        mViewBinding.ivSlide.setOnClickListener(clickListener);
        mViewBinding.ivSelect.setOnClickListener(clickListener);
    }

    @Override
    public void initEvent() {
        super.initEvent();

        // Each animation is loaded once here and passed to both the bar observer and the banner
        // observer, which reuse the same bottomEnterAnim instance.
        Animation topEnterAnim = AnimationUtils.loadAnimation(this, R.anim.gallery_anim_top_enter);
        Animation topOuterAnim = AnimationUtils.loadAnimation(this, R.anim.gallery_anim_top_outer);
        Animation bottomEnterAnim = AnimationUtils.loadAnimation(this, R.anim.gallery_anim_bottom_enter);
        Animation bottomOuterAnim = AnimationUtils.loadAnimation(this, R.anim.gallery_anim_bottom_outer);
        mViewModel.fileLoader.controlsShown.observe(this, new DetailBarObserver(this, topOuterAnim, bottomOuterAnim, topEnterAnim, bottomEnterAnim));

        mViewModel.fileLoader.gestureEnabled.observe(this, new DetailBannerObserver(this, bottomEnterAnim));

        mViewModel.loadingLiveData.observe(this, new DetailVisibilityObserver(this, 0));

        mViewModel.groupedFilesLiveData.observe(this, new PlaybackObserver(this, 1));

        mViewModel.fileLiveData.observe(this, new DispatchObserver(this, 1));

        // Bus events are observed with this activity as lifecycle owner, so delivery stops when
        // the activity is destroyed.
        LiveEventBus.get("fileImportFinish", Integer.class).observe(this, new TaggedObserver(this, 1));

        LiveEventBus.get("show_progress", IntPair.class).observe(this, new DetailEventObserver(this, 1));
        LiveEventBus.get("reloadPrivateData", Integer.class).observe(this, new FileDetailsObserver(this, 1));
        // Any data-change broadcast closes the detail screen and empties the shared playlist
        // instead of patching items.
        LiveEventBus.get("notifyDataChange", Integer.class).observe(FileDetailsActivity.this, integer -> {
            PlaylistManager.instance.clear();
            FileDetailsActivity.this.finish();
        });

        mViewModel.fileLoader.progress.observe(this, integer -> {
            int nowProgress = (int) (integer);
        });
    }

    /**
     * Removes the current item after a delete, restore or move. The last remaining item closes the
     * screen. Otherwise the adapter is rebuilt so the pager cannot keep pages of the removed item.
     * Example: with 5 items at index 4, removal leaves 4 items and moves to index 3. At index 2,
     * the index stays 2 and shows the item that followed.
     */
    public final void removeCurrentItem() {

        if (items.size() == 1) {
            PlaylistManager.instance.clear();
            finish();
        } else {
            // When the removed item was at the end, the index must drop by one or it would point
            // past the shortened list.
            if (items.size() - 1 == mViewModel.sortOrder) {
                //最后一条
                items.remove(getCurrentItem());
                pagerAdapter = new PreviewPagerAdapter(this, items);
                mViewBinding.vpDetails.setAdapter(pagerAdapter);
                mViewModel.sortOrder--;
                mViewBinding.vpDetails.setCurrentItem(mViewModel.sortOrder, false);
                refreshMenu();
            } else {
                items.remove(getCurrentItem());
                pagerAdapter = new PreviewPagerAdapter(this, items);
                mViewBinding.vpDetails.setAdapter(pagerAdapter);
                mViewBinding.vpDetails.setCurrentItem(mViewModel.sortOrder, false);
                refreshMenu();
            }
        }

    }

    /**
     * Returns null when sortOrder is out of range, the entry is null, or its imageBean is null.
     * Every caller in this class checks for null or runs after onChildClick's check.
     */
    public final ImageBean getCurrentItem() {
        if (items.size() > mViewModel.sortOrder && items.get(mViewModel.sortOrder) != null) {
            if (items.get(mViewModel.sortOrder).imageBean != null) {
                return items.get(mViewModel.sortOrder);
            }
        }

        return null;
    }

    /**
     * Brings the toolbar and bottom controls up to date for the current item; it is called after
     * setup and after each removal. Import mode syncs the select toggle and the enabled state, bin
     * mode only sets the title, and other modes rebuild popupOptions according to imageBean.type.
     */
    public final void refreshMenu() {
        ImageBean currentItem = getCurrentItem();
        if (currentItem == null) {
            return;
        }
        if (mViewModel.fileType == 1053) {
            if (bottomBar instanceof TextView) {
                // The instanceof check matters because only the TextView import button should be
                // toggled here.
                bottomBar.setEnabled(selectionSet.size() > 0);
            }
            mViewBinding.ivSelect.setSelected(currentItem.isSelect);
        } else if (mViewModel.fileType == 1052) {
            mViewBinding.tvTitle.setText(FileUtils.getFileName(currentItem.imageBean.mimeType));
        } else {
            mViewBinding.tvTitle.setText(FileUtils.getFileName(currentItem.imageBean.mimeType));
            // The list is cleared first, because each page change or removal rebuilds it from
            // scratch.
            popupOptions.clear();
            int imageType = currentItem.imageBean.type;
            if (imageType == 1) {
                mViewBinding.ivSlide.setVisibility(View.VISIBLE);
                popupOptions.add(new ListItem(2131755655, R.drawable.gallery_ic_rename));
                popupOptions.add(new ListItem(2131755700, R.drawable.gallery_ic_set_cover));
                // Rotate is offered only for showType 1 and only when mimeType does not end in
                // ".bmp", compared case-insensitively (third argument true).
                if (currentItem.showType == 1) {
                    boolean hide = currentItem.imageBean.mimeType != null
                            && StringsKt.endsWith(currentItem.imageBean.mimeType, ".bmp", true);
                    if (!hide) {
                        popupOptions.add(new ListItem(2131755672, R.drawable.gallery_ic_rotate));
                    }
                }
                popupOptions.add(new ListItem(2131755170, R.drawable.gallery_ic_file_details));
                setOpenWithVisible(false);
            } else if ((imageType == 64) || (imageType == 32)) {
                setOpenWithVisible(false);
                popupOptions.add(new ListItem(2131755655, R.drawable.gallery_ic_rename));
                popupOptions.add(new ListItem(2131755170, R.drawable.gallery_ic_file_details));
            } else {
                // Type 2 adds set-cover first. Every type not handled above hides the slideshow
                // button and shows open-with.
                if (imageType == 2) {
                    popupOptions.add(new ListItem(2131755700, R.drawable.gallery_ic_set_cover));
                }
                mViewBinding.ivSlide.setVisibility(View.GONE);
                popupOptions.add(new ListItem(2131755655, R.drawable.gallery_ic_rename));
                popupOptions.add(new ListItem(2131755170, R.drawable.gallery_ic_file_details));
                setOpenWithVisible(true);
            }
        }
    }

    /**
     * One debounced listener serves back, slideshow, select and both import buttons, so rapid
     * repeated taps are filtered in one place. The view id decides the action.
     */
    public final DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_back) {
                onBackPressed();
            } else if (id == R.id.iv_slide) {
                FileDetailsActivity activity = FileDetailsActivity.this;
                SlideshowSelectDialog slideShowSelectPopup = new SlideshowSelectDialog(activity);
                // The last slideshow duration comes from AppHelper under
                // "gallery_slideshow_duration" and defaults to 2 seconds. The dialog reports the
                // choice back through this activity as its listener.
                int savedSeconds = AppHelper.getInt("gallery_slideshow_duration", 2);
                slideShowSelectPopup.listener = activity;
                slideShowSelectPopup.selectedSeconds = savedSeconds;
                slideShowSelectPopup.show();
            } else if (id == R.id.iv_select) {
                ImageBean currentItem = getCurrentItem();
                if (currentItem == null) {
                    return;
                }
                // The flag on the item, the select icon and selectionSet are updated together, so
                // refreshMenu sees the same state when the page changes.
                currentItem.isSelect = !currentItem.isSelect;
                mViewBinding.ivSelect.setSelected(currentItem.isSelect);
                if (currentItem.isSelect) {
                    selectionSet.add(currentItem);
                } else {
                    selectionSet.remove(currentItem);
                }

                // The toggled item is broadcast so other screens holding the same list can mirror
                // the selection.
                LiveEventBus.get("detailsSelectedData").post(currentItem);
                bottomBar.setEnabled(selectionSet.size() > 0);
            } else if (id == R.id.bottomImportBtn || id == R.id.bottomImportBtnAdjust) {
                // Both import buttons post the same event; the import itself is handled by
                // whatever observes "detailsClickImport".
                LiveEventBus.get("detailsClickImport").post(1);
            }
        }
    };

    /**
     * Creates a fresh progress dialog, records the type as its stage and starts the matching task
     * only in onShow, so the work begins once the dialog is visible. Type 0 runs EditTask, 1 runs
     * OperationTask, 4 runs FinishTask and 5 runs CleanupTask. When mViewModel.asyncTask is null,
     * no task is started.
     */
    public final void showActionProgress(final int type) {
        progressDialog = DialogFactory.createProgressDialog(this, 1);
        progressDialog.stage = type;
        progressDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (type == 0) {
                    FileDetailsViewModel viewModel = mViewModel;
                    ImageBean currentItem = getCurrentItem();
                    SmartAsyncTask asyncTask = viewModel.asyncTask;
                    if (asyncTask != null) {
                        asyncTask.execute(new EditTask(viewModel, currentItem));
                    }
                } else if (type == 1) {
                    FileDetailsViewModel viewModel = mViewModel;
                    ImageBean currentItem = getCurrentItem();
                    SmartAsyncTask asyncTask = viewModel.asyncTask;
                    if (asyncTask != null) {
                        asyncTask.execute(new OperationTask(viewModel, currentItem));
                    }
                } else if (type == 4) {
                    FileDetailsViewModel viewModel = mViewModel;
                    ImageBean currentItem = getCurrentItem();
                    SmartAsyncTask asyncTask = viewModel.asyncTask;
                    if (asyncTask != null) {
                        // Types 4 and 5 work on editModel.selectedItems rather than a passed item,
                        // so that set is replaced with a one-element set holding the current item
                        // before the task starts.
                        EditModel editModel = viewModel.editModel;
                        List<ImageBean> singletonList = Collections.singletonList(currentItem);
                        editModel.selectedItems = new HashSet<>(singletonList);
                        asyncTask.execute(new FinishTask(viewModel));
                    }
                } else if (type == 5) {
                    FileDetailsViewModel viewModel = mViewModel;
                    ImageBean currentItem = getCurrentItem();
                    SmartAsyncTask asyncTask = viewModel.asyncTask;
                    if (asyncTask != null) {
                        EditModel editModel = viewModel.editModel;
                        List<ImageBean> singletonList = Collections.singletonList(currentItem);
                        editModel.selectedItems = new HashSet<>(singletonList);
                        asyncTask.execute(new CleanupTask(viewModel));
                    }
                }
            }
        });
        progressDialog.show();
    }

    /**
     * Back is handled in priority order, and each early return consumes the press. Landscape
     * during playback only rotates to portrait. Portrait playback cancels auto-hide and may show a
     * full ad. A visible slideshow (getVisibility() 0 is View.VISIBLE) is stopped when popupHelper
     * exists. Only after that is the playlist cleared and the activity closed.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onBackPressed() {
        ControlsVisibilityManager fileLoader = mViewModel.fileLoader;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && fileLoader.isPlaybackReady()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        }
        if (fileLoader.isPlaybackReady()) {
            mViewModel.fileLoader.cancelAutoHide();
            if (mViewModel.isVideoOrAudioMode()) {
                AdManager.Holder.INSTANCE.showFullAd(thisActivity(), 15, false, null);
            }
            return;
        }

        if (mViewBinding.containerSlide.getVisibility() == 0) {
            if (popupHelper != null) {
                popupHelper.stopSlideshow();
                return;
            }
        }
        // The shared lists are cleared before leaving, so a later start cannot see this screen's
        // items.
        PlaylistManager.instance.clear();
        super.onBackPressed();
        // Video and audio modes request full-screen ad slot 13 after the screen closes; the
        // playback branch above uses slot 15.
        if (mViewModel.isVideoOrAudioMode()) {
            AdManager.Holder.INSTANCE.showFullAd(FileDetailsActivity.this, 13, false, null);
        }
    }

    /**
     * Landscape turns off horizontal paging so swipes do not change the item, removes toolbar
     * margins and goes full screen. Portrait fits the toolbar under the status bar again and,
     * 200ms later, posts KeyboardFocusRunnable with argument 5.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mViewBinding.vpDetails.setEnableHorizontalScroll(newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ViewGroup.LayoutParams layoutParams = mViewBinding.toolbar.getLayoutParams();

            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(0, 0, 0, 0);
            }
            BarHeightUtils.setFullScreen(this, true);
        } else {
            BarHeightUtils.fitStatusBar(mViewBinding.toolbar);
            mViewBinding.toolbar.postDelayed(new KeyboardFocusRunnable(this, 5), 200);
        }
    }

    /**
     * Finishes right after super.onCreate when file storage permission is missing, before the
     * window background is touched.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!this.haveFileStoragePermission()) {
            this.finish();
            return;
        }
        // Removing the window background leaves the layout's own views to paint the whole screen.
        this.getWindow().setBackgroundDrawable(null);
    }

    /**
     * Null checks cover a ViewModel or binding that was never set. In media mode the banner ad
     * under key "FileDetailBanner|FileDetailBannerC" is cleared and its loader reset, and the ad
     * views are detached before super.onDestroy.
     */
    @Override
    public void onDestroy() {
        if (mViewModel != null && mViewModel.isMediaMode()) {
            AdManager adManager = AdManager.Holder.INSTANCE;
            adManager.clearFullAd("FileDetailBanner|FileDetailBannerC");
            AdLoaderManager manager = adManager.getFullAd("FileDetailBanner|FileDetailBannerC");
            if (manager != null) {
                manager.onReset();
            }
        }
        if (mViewBinding != null) {
            mViewBinding.adContainer.removeAllViews();
        }
        super.onDestroy();
    }


    /**
     * True until the first posted banner preload runs, so the first preloadAd call passes false as
     * its first flag. Later resumes pass true whenever adContainer already has children.
     */
    public boolean bannerShowPending = true;

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mViewModel.isMediaMode()) {
            // Posting to the root view delays the ad preload until the current message finishes,
            // and the media-mode check is repeated inside the runnable.
            mViewBinding.root.post(new Runnable() {
                @Override
                public void run() {
                    FileDetailsActivity activity = FileDetailsActivity.this;
                    if (mViewModel.isMediaMode()) {
                        AdManager.Holder.INSTANCE.preloadAd(activity, !bannerShowPending && mViewBinding.adContainer.getChildCount() > 0, mViewBinding.adContainer.getChildCount() > 0, "FileDetailBanner|FileDetailBannerC", new BannerAdListener(activity));
                        bannerShowPending = false;
                    }
                }
            });
        }
        // The show event is logged on every resume in default mode only.
        if (mViewModel.fileType == 1051) {
            GalleryUtils.logDetail("detail_show");
            GalleryUtils.logFakeDetail("fakedetail_show");
        }
    }

    /**
     * The navigation bar is hidden again on every window focus change.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        setNavaBarVisible(false);
    }

    @Override
    public boolean useAsyncTask() {
        return true;
    }

    @Override
    public boolean isNavVisible() {
        return true;
    }

    @Override
    public boolean changeStatusBarColor() {
        return false;
    }

    @Override
    public void reLoadDataWhenPermissionSuccessful(int permissionCode) {
    }

    /**
     * Writes nothing to outState and skips super, so no view or fragment state goes into the
     * bundle. The item lists come from PlaylistManager instead.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public boolean checkStoragePermissionWhenResume() {
        return false;
    }

    /**
     * Returns false while a progress dialog is showing; otherwise it returns the file storage
     * permission check.
     */
    @Override
    public boolean needLockByCal() {
        if (progressDialog != null && progressDialog.isShowing()) {
            return false;
        }
        return this.haveFileStoragePermission();
    }


}
