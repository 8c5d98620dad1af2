/*
 * Shows a grid of recommended apps and lets the user pick which ones to lock, by tapping, dragging
 * across the grid, or searching by name, and then saves the picks and opens the home screen.
 * initRec builds two grids, the full list and the search results, with the same span rule.
 * initData asks the view model to load items, and itemsLiveData and stateLiveData drive the full
 * adapter and the loading dialog. Every selection path feeds mSelectedAppList through
 * handleItemSelected, which also recomputes each group header's checked state and refreshes the
 * confirm button. initListener dereferences both adapters, so it relies on initRec having run
 * first.
 */
package com.lorvizo.lock.ui.password;

import app.animation.LockServiceManager;
import app.animation.NotificationPermissions;
import app.appinfo.AppItem;
import app.base.activity.BaseViewModelActivity;
import app.common.DeviceUtils;
import screen.ScreenUtils;
import app.detail.GalleryUtils;
import app.listener.ActionCallback;
import app.lock.LockSettings;
import app.lock.SaveItemsTask;
import app.recents.KeyboardUtils;
import app.registry.ServiceRegistry;
import app.security.SpecialPermissionChecker;
import res.ResourceUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.router.provider.GalleryProvider;
import com.lorvizo.bases.utils.task.SmartAsyncTask;
import com.lorvizo.lock.databinding.LockActivityRecommendLockBinding;
import com.lorvizo.lock.ui.password.adapter.NewRecommendAdapter;
import com.lorvizo.lock.ui.password.vm.RecommendLockViewModel;
import com.lorvizo.lock.widge.SafeGridLayoutManager;
import com.jeremyliao.liveeventbus.LiveEventBus;

import dragselect.DragSelectTouchListener;
import dragselect.SelectionManager;
import event.LockStateEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RecommendLockAppActivity extends BaseViewModelActivity<LockActivityRecommendLockBinding, RecommendLockViewModel> implements View.OnClickListener {


    /**
     * Number of grid columns; header rows and null items span all of them.
     */
    public static final int SPAN_COUNT = 4;
    /**
     * Adapter for the full list in appListView; selected apps are removed from it, and its items
     * back the drag-select range callbacks.
     */
    private NewRecommendAdapter mAllAppAdapter;
    /**
     * Apps chosen from either list, kept without duplicates; its size sets the confirm button's
     * text and visibility and the click log label, and the same instance is passed to the view
     * model on every load.
     */
    private final List<AppItem> mSelectedAppList = new ArrayList<>();
    /**
     * Reused buffer of search matches, cleared and refilled on each search and handed to the
     * search adapter.
     */
    private List<AppItem> mMatchedAppList;
    /**
     * Assigned at the end of initDragSelect, which builds the listener in a local variable of the
     * same name first.
     */
    private DragSelectTouchListener mDragSelectTouchListener;
    private NewRecommendAdapter mMatchedAppAdapter;
    /**
     * Set on a touch-down in the search field so the search log fires once on the matching up or
     * cancel.
     */
    private boolean mIsActionDown;


    public static void start(Context context) {
        Intent intent = new Intent(context, RecommendLockAppActivity.class);
        context.startActivity(intent);
    }

    /**
     * The empty body with no super call means nothing is written to outState.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public boolean isNavVisible() {
        return true;
    }

    /**
     * 初始化onCreate事件
     *
     * @param savedInstanceState savedInstanceState
     */
    @Override
    public void initCreate(Bundle savedInstanceState) {
        initRec();
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // Same loader that the lock-state observer calls, but with true here and false there.
        mViewModel.loadRecommendedApps(mSelectedAppList,true);
    }

    private void setLayoutManager(RecyclerView recyclerView) {
        GridLayoutManager gridLayoutManager = new SafeGridLayoutManager(this, SPAN_COUNT);
        // Null items and category headers take a full row of SPAN_COUNT (4) cells; all other
        // items take one cell, so four fit per row. Out-of-range positions get 1 so getItem is
        // never asked for an invalid index.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position < 0 || position >= recyclerView.getAdapter().getItemCount())
                    return 1;

                int spanSize = 1;
                // The cast holds because initRec gives both grids a NewRecommendAdapter before any
                // layout pass.
                AppItem bean = ((NewRecommendAdapter) recyclerView.getAdapter()).getItem(position);
                if (bean == null) {
                    spanSize = SPAN_COUNT;
                } else {
                    if (bean.header) {
                        spanSize = SPAN_COUNT;
                    } else {
                        spanSize = 1;
                    }
                }
                return spanSize;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    /**
     * Both grids get the span rule before their adapters are set. Only the search adapter gets an
     * empty view, inflated without a parent. The button update hides the confirm button at start
     * because no app is selected yet, and drag select is attached only to the full list.
     */
    private void initRec() {
        setLayoutManager(mViewBinding.appListView);
        mAllAppAdapter = new NewRecommendAdapter(this);
        mViewBinding.appListView.setAdapter(mAllAppAdapter);
        setLayoutManager(mViewBinding.searchListView);
        mMatchedAppList = new ArrayList<>();
        mMatchedAppAdapter = new NewRecommendAdapter(this);
        View searchEmptyView = LayoutInflater.from(this).inflate(R.layout.lock_empty_search, null);
        mMatchedAppAdapter.setEmptyView(searchEmptyView);
        mViewBinding.searchListView.setAdapter(mMatchedAppAdapter);
        updateConfirmButtonStatus();
        initDragSelect();
    }

    /**
     * 初始化事件
     */
    @Override
    public void initEvent() {
        mViewModel.itemsLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // The observer is raw, so the value is cast; each delivery replaces the full
                // adapter's items and hides the loading dialog even if it was never shown.
                List<AppItem> result = (List<AppItem>) o;
                hiddenLoadingDialog();
                if(mAllAppAdapter!=null) {
                    mAllAppAdapter.setItems(result);
                }
                // The button is refreshed only when something is selected, so a reload with no
                // selections leaves it as it was.
                if (mSelectedAppList.size() > 0) {
                    updateConfirmButtonStatus();
                }
            }
        });

        LiveEventBus.get(LockStateEvent.class.getSimpleName(), LockStateEvent.class)
                .observe(this, new Observer() {
                    @Override
                    public void onChanged(Object o) {
                        // The event's contents are not read; any lock-state change only triggers a
                        // reload, and only when the full list is still empty.
                        LockStateEvent event = (LockStateEvent) o;
                        // 列表为空时重新加载
                        if(mAllAppAdapter!=null&&mAllAppAdapter.getItemCount()==0){
                            mViewModel.loadRecommendedApps(mSelectedAppList,false);
                        }
                    }
                });

        mViewModel.stateLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                int state = (int) o;
                // State 1 means loading; any other value hides the dialog.
                if (1 == state) {
                    showLoadingDialog();
                } else {
                    hiddenLoadingDialog();
                }
            }
        });
    }

    /**
     * 初始化监听
     */
    @Override
    public void initListener() {
        mViewBinding.searchClose.setOnClickListener(this);
        mViewBinding.confirmButton.setOnClickListener(this);
        // Both adapters share one handler: true marks the full list, and false tells the handler
        // to also drop the item from the search results.
        mAllAppAdapter.checkListener = new NewRecommendAdapter.OnItemCheckListener() {
            @Override
            public void onItemCheckChanged(AppItem appItem, boolean selected) {
                handleItemSelected(true, appItem, selected);
            }
        };
        mMatchedAppAdapter.checkListener = new NewRecommendAdapter.OnItemCheckListener() {
            @Override
            public void onItemCheckChanged(AppItem appItem, boolean selected) {
                handleItemSelected(false, appItem, selected);
            }
        };
        mViewBinding.searchView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the Enter key-down is consumed, to hide the keyboard; other keys pass
                // through to the field.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    KeyboardUtils.hideSoftInput(mViewBinding.searchView);
                    return true;
                }
                return false;
            }
        });
        mViewBinding.searchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mIsActionDown = true;
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                    if (mIsActionDown) {
                        GalleryUtils.logAction("lock_guide", "guide_lock_search");
                    }
                    mIsActionDown = false;
                }
                // Returning false leaves the touch to the field, so it still takes focus and opens
                // the keyboard.
                return false;
            }
        });
        mViewBinding.searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Tips follow the raw text and the mode follows the trimmed text, so "  " hides
                // the tips yet still returns to the full list.
                if (TextUtils.isEmpty(s.toString())) {
                    mViewBinding.searchTopTips.setVisibility(View.VISIBLE);
                } else {
                    mViewBinding.searchTopTips.setVisibility(View.GONE);
                }

                String keyword = s.toString().trim();
                if (TextUtils.isEmpty(keyword)){
                    returnSearchMode();
                }else {
                    startSearch();
                }
            }
        });
        mViewBinding.ivToTop.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.confirm_button_view) {
            // With three apps selected this logs "guide_lock_click_3".
            GalleryUtils.logAction("lock_guide", "guide_lock_click_" + mSelectedAppList.size());
            GalleryUtils.logAction("lock_guide", "guide_lock_click1");
            SpecialPermissionChecker specialPermissionChecker = SpecialPermissionChecker.getInstance();
            // granted is a boxed value: null means the check has not run yet, so checkAccess is
            // called once before it is read.
            if (specialPermissionChecker.granted == null){
                specialPermissionChecker.checkAccess(this);
            }
            if (specialPermissionChecker.granted) {
                //检查通知权限
                NotificationPermissions.requestNotificationPermission(this);
                //启动时间锁
                LockServiceManager.getInstance().startLockTimerAsync(this);
            }
            Map<String, Long> stringLongMap = LockSettings.packageTimes;
            LockSettings lockSettings = LockSettings.Holder.INSTANCE;
            SmartAsyncTask asyncTask = SmartAsyncTask.create();
            SaveItemsTask saveItemsTask = new SaveItemsTask(lockSettings, mSelectedAppList);
            // 在主线程时放到后台执行
            if (DeviceUtils.isMainThread()) {
                asyncTask.execute(saveItemsTask);
            } else {
                saveItemsTask.run();
            }
            GalleryProvider galleryProvider = ServiceRegistry.get(GalleryProvider.class);
            if (galleryProvider != null) {
                galleryProvider.noticeSetEmail();
            }
            // The last argument tells openHome whether any app was chosen, and finish then closes
            // this screen.
            GalleryUtils.openHome(thisActivity(), false, mSelectedAppList.size() > 0);
            finish();
        } else if (id == R.id.search_close) {
            // Clearing the text makes the text watcher call returnSearchMode, which restores the
            // full list.
            mViewBinding.searchView.setText("");
        } else if (id == R.id.iv_to_top) {
            mViewBinding.appListView.scrollToPosition(0);
            // The button is hidden at once because the list is now at its top.
            mViewBinding.ivToTop.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * onDestroy事件
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 请求权限结果
     *
     * @param requestCode  requestCode
     * @param permissions  permissions
     * @param grantResults grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the request code to NotificationPermissions so it can react to the request made
        // on confirm.
        NotificationPermissions.handlePermissionResult(this, requestCode);
    }



    @Override
    public boolean needLockByCal() {
        return true;
    }

    @Override
    public boolean useAsyncTask() {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while the search results are showing only clears the search and is consumed; a held
        // key (repeat count above 0) and any other state fall through to the default.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (mViewBinding.searchListView.getVisibility() == View.VISIBLE) {
                mViewBinding.searchView.setText("");
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        GalleryUtils.logAction("lock_guide", "guide_lock_show");
    }

    /**
     * Acts only when the keyboard's current visibility differs from the one requested.
     */
    private void hideOrShowKeyboard(boolean show){
        if (show){
            if (!KeyboardUtils.isKeyboardVisible(this)){
                KeyboardUtils.focusEditText(mViewBinding.searchView);
            }
        }else {
            if (KeyboardUtils.isKeyboardVisible(this)) {
                KeyboardUtils.hideSoftInput(mViewBinding.searchView);
            }
        }


    }

    private void startSearch() {
        // Filters the view model's cachedItems, not the adapter's items, so matching covers the
        // full loaded list.
        List<AppItem> initAppList = mViewModel.cachedItems;
        mViewBinding.searchClose.setVisibility(View.VISIBLE);
        String key = mViewBinding.searchView.getText().toString().trim();
        mMatchedAppList.clear();
        for (AppItem app : initAppList) {
            // Matching is case-insensitive and by substring, so "cam" matches "Camera"; apps with
            // an empty name never match.
            if (!TextUtils.isEmpty(app.name) && app.name.toLowerCase().contains(key.toLowerCase())) {
                mMatchedAppList.add(app);
            }
        }
        mViewBinding.appListView.setVisibility(View.INVISIBLE);
        mViewBinding.searchListView.setVisibility(View.VISIBLE);
        // The keyword is handed to the adapter together with the matches on every search.
        mMatchedAppAdapter.searchKeyword = key;
        mMatchedAppAdapter.setItems(mMatchedAppList);
    }


    private void returnSearchMode() {
        // Hides the keyboard, swaps the grids back and refreshes the button, since picks made in
        // search mode changed the count.
        hideOrShowKeyboard(false);
        mMatchedAppList.clear();
        mViewBinding.searchClose.setVisibility(View.INVISIBLE);
        mViewBinding.searchListView.setVisibility(View.INVISIBLE);
        mViewBinding.appListView.setVisibility(View.VISIBLE);
        updateConfirmButtonStatus();
    }

    private void changeScrollToTopMargin(boolean recover) {
    }

    private void updateConfirmButtonStatus() {
        // The null check sets the count to 0 and hides the button; any count above 0 shows it with
        // the count in its text.
        int selectedCount = mSelectedAppList != null ? mSelectedAppList.size() : 0;
        mViewBinding.confirmButton.setText(ResourceUtils.getString(R.string.lock_selected_done, selectedCount));
        mViewBinding.confirmButton.setVisibility(selectedCount > 0 ? View.VISIBLE : View.GONE);
    }

    private void handleItemSelected(boolean normalMode, AppItem appItem, boolean selected) {
        // List membership follows appItem.selected, not the selected argument; contains() keeps
        // the same app from being added twice.
        if (!appItem.selected) {
            mSelectedAppList.remove(appItem);
        } else if (!mSelectedAppList.contains(appItem)) {
            mSelectedAppList.add(appItem);
        }
        // Only a new selection changes the grids. The group header is rechecked and removed if its
        // state flipped, the app leaves the search results when chosen there, and it leaves the
        // full list in every case. A deselection only updates the list and the button.
        if (selected) {
            mAllAppAdapter.ensureItems();
            AppItem parentItem = checkSelectAll(mAllAppAdapter.items, appItem);
            if (parentItem != null) {
                mAllAppAdapter.removeItem(parentItem);
            }
            if (!normalMode) {
                if (mMatchedAppAdapter != null) {
                    mMatchedAppAdapter.removeItem(appItem);
                }
            }
            mAllAppAdapter.removeItem(appItem);
        }
        updateConfirmButtonStatus();
    }

    /**
     * Drag-select variant: it updates the list and the group header but leaves the item in the
     * grid, and the caller redraws the changed range.
     */
    private void handleItemSelected(AppItem appItem) {
        if (!appItem.selected) {
            mSelectedAppList.remove(appItem);
        } else if (!mSelectedAppList.contains(appItem)) {
            mSelectedAppList.add(appItem);
        }
        mAllAppAdapter.ensureItems();
        AppItem parentItem = checkSelectAll(mAllAppAdapter.items, appItem);
        if (parentItem != null) {
            mAllAppAdapter.removeItem(parentItem);
        }
        updateConfirmButtonStatus();
    }

    /**
     * Counts the selected non-header items in appItem's category and marks the header selected
     * when that number equals the header's count. With a count of 3 and two apps selected,
     * shouldSelectAll is false; a header that was selected flips to false and is returned. If the
     * header already matches, or the category has no header, null is returned.
     */
    private AppItem checkSelectAll(List<AppItem> activeList, AppItem appItem) {
        AppItem.AppCategory category = appItem.category;
        AppItem parentItem = null;
        int childCountInGroup = 0;
        for (int j = 0; j < activeList.size(); j++) {
            AppItem item = activeList.get(j);
            if (item.category.equals(category)) {
                // priority 2 marks the group header item
                if (item.priority == 2) {
                    parentItem = item;
                } else {
                    if (activeList.get(j).selected) {
                        childCountInGroup++;
                    }
                }
            }
        }
        if (parentItem != null) {
            boolean shouldSelectAll = childCountInGroup == parentItem.count;
            if (parentItem.selected != shouldSelectAll) {
                parentItem.selected = shouldSelectAll;
            } else {
                parentItem = null;
            }
        }
        return parentItem;
    }


    public void initDragSelect() {
        // This local shadows the field until it is stored on the field below.
        DragSelectTouchListener mDragSelectTouchListener = new DragSelectTouchListener();

        SelectionManager.SelectionCallback selectionCallback = new SelectionManager.SelectionCallback() {
            @Override
            public boolean isSelectable(int position) {
                // Items that are null or already selected can't start or join a drag, so a drag
                // only adds selections.
                if (mAllAppAdapter == null)
                    return false;
                AppItem item = mAllAppAdapter.getItem(position);
                if (item == null)
                    return false;

                return !item.selected;
            }

            @Override public boolean isLocked(int position) {
                return false;
            }

            @Override public Set<Integer> getLockedPositions() {
                return null;
            }

            // Walks min..max inclusive, skipping headers and items already in the target state,
            // then redraws max + 1 - min rows; min 4 and max 7 redraw 4 rows.
            @Override public void onRangeSelected(int min, int max, boolean isSelected, boolean byUser) {
                if (mAllAppAdapter == null)
                    return;

                mAllAppAdapter.ensureItems();
                List<AppItem> items = mAllAppAdapter.items;
                for (int i = min; i <= max; i++) {
                    AppItem item = items.get(i);
                    if (item.selected != isSelected && item.priority != 2) {
                        item.selected = isSelected;
                        handleItemSelected(item);
                    }
                }
                mAllAppAdapter.notifyItemRangeChanged(min, max + 1 - min);
            }
        };
        SelectionManager selectionManager = new SelectionManager(selectionCallback);
        selectionManager.selectionMode = SelectionManager.SelectionMode.Simple;
        mDragSelectTouchListener.selectionManager = selectionManager;

        this.mDragSelectTouchListener = mDragSelectTouchListener;
        mViewBinding.appListView.addOnItemTouchListener(mDragSelectTouchListener);
        // The adapter gets the same listener that is attached to the grid.
        mAllAppAdapter.recommendHelper = this.mDragSelectTouchListener;
        // Screen height is read once here and used by every fast-scroll callback.
        int screenHeight = ScreenUtils.getScreenSize(thisActivity())[1];
        mViewBinding.appListView.setOnFastScrollStateChangeListener(new ActionCallback() {
            @Override
            public void onSelected(int position) {
                if (screenHeight <= 0){
                    mViewBinding.ivToTop.setVisibility(View.INVISIBLE);
                    return;
                }
                // The to-top button shows once the reported position passes a third of the screen
                // height; with a height of 2400 that is any value above 800.
                mViewBinding.ivToTop.setVisibility(position > screenHeight/3 ? View.VISIBLE : View.INVISIBLE);
            }

            @Override public void onAccepted() {

            }

            @Override public void onDismissed() {

            }
        });
    }


}
