package com.lorvizo.gallery.fileimport.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lorvizo.bases.widge.fastscroll.views.FastScrollRecyclerView;
import com.lorvizo.gallery.fileimport.adapter.FileImportViewPager2Adapter;
import com.lorvizo.gallery.fileimport.adapter.SystemFileAdapter;

import java.util.List;
import java.util.Objects;
import java.util.Set;

import app.gallery.ops.FileDisplayUtils;
import app.listener.ActionCallback;
import app.listener.ResultCallback;
import app.media.bean.ImageBean;
import dragselect.DragSelectTouchListener;
import dragselect.SelectionManager;
import gallery.view.GridSpacingDecoration;
import screen.ScreenUtils;
import veldaren.calculatorvault.photovault.hider.R;

/**
 * One page of the tabbed import screen: a grid of date headers (full rows) and files, with drag
 * selection, the fast-scroll date callback and the back-to-top signal, wired as the single-list
 * import screen wires its list. Selection goes through the screen (toggleSelection), which keeps
 * the other pages in step through updateItemState.
 */
public class FileListCombinationComponent extends FastScrollRecyclerView {
    public SystemFileAdapter fileAdapter;
    public DragSelectTouchListener touchHandler;
    public FileImportViewPager2Adapter pagerAdapter;
    /** The page type (0 all, or the file type the page lists). */
    public int pageType;
    /** The page is scrolled down far enough to show the back-to-top button. */
    public boolean anchorLocked;

    public FileListCombinationComponent(@NonNull Context context) {
        super(context);
    }

    public FileListCombinationComponent(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the list up on first use, then shows data (offsets of the old list are dropped). */
    public void bindPage(FileImportViewPager2Adapter adapter, int type, List<ImageBean> data) {
        pagerAdapter = adapter;
        pageType = type;
        if (fileAdapter == null) {
            final int spanCount = adapter.spanCount;
            fileAdapter = new SystemFileAdapter(getContext(), adapter.activity);
            fileAdapter.selectMode = true;
            setAdapter(fileAdapter);
            addItemDecoration(new GridSpacingDecoration(R.dimen.dp_2, spanCount));
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    ImageBean bean = fileAdapter.getItemOrNull(position);
                    return fileAdapter.getItems().size() == 0 || (bean != null && bean.itemType == 1024) ? spanCount : 1;
                }
            });
            setLayoutManager(layoutManager);
            SelectionManager selectionHandler = new SelectionManager(new DragCallback());
            selectionHandler.selectionMode = SelectionManager.SelectionMode.Simple;
            touchHandler = new DragSelectTouchListener();
            touchHandler.selectionManager = selectionHandler;
            addOnItemTouchListener(touchHandler);
            setSectionNameCallback(new ResultCallback() {
                @Override
                public void onResult(boolean result) {
                    if (pagerAdapter.resultCallback != null) {
                        pagerAdapter.resultCallback.onResult(result);
                    }
                }

                @Override
                public void onError(String description) {
                    if (pagerAdapter.resultCallback != null) {
                        pagerAdapter.resultCallback.onError(description);
                    }
                }
            });
            final int screenHeight = ScreenUtils.getScreenSize(getContext())[1];
            setOnFastScrollStateChangeListener(new ActionCallback() {
                @Override
                public void onAccepted() {
                }

                @Override
                public void onSelected(int offset) {
                    // Shown once the list is scrolled past a third of the screen height.
                    anchorLocked = screenHeight > 0 && offset > screenHeight / 3;
                    if (pagerAdapter.visibilityListener != null) {
                        pagerAdapter.visibilityListener.onVisibilityChanged(anchorLocked);
                    }
                }

                @Override
                public void onDismissed() {
                }
            });
        }
        if (itemOffsets.size() > 0) {
            itemOffsets.clear();
        }
        if (data.isEmpty() && fileAdapter.emptyView == null) {
            fileAdapter.emptyView = FileDisplayUtils.createEmptyView(getContext(), 4);
        }
        fileAdapter.setItems(data);
    }

    public List<ImageBean> getCurrentPageData() {
        return fileAdapter == null ? null : fileAdapter.getItems();
    }

    /** Redraws the row of bean, if this page lists it. */
    public void refreshItem(ImageBean bean) {
        if (fileAdapter == null || bean == null) return;
        int index = fileAdapter.getItems().indexOf(bean);
        if (index >= 0) {
            fileAdapter.notifyItemChanged(index);
        }
    }

    /**
     * Applies a selection change of item to this page: with refreshItem the item takes the state
     * selected and its row is redrawn (the drag callback does both itself otherwise); its date
     * header is checked when every file under it is selected. selectedInGroup, the selected count
     * of the whole date group, serves the "all" page; a type page counts its own rows.
     */
    public void updateItemState(int selectedInGroup, ImageBean item, boolean refreshItem, boolean selected) {
        if (fileAdapter == null || item == null || item.imageBean == null) return;
        List<ImageBean> list = fileAdapter.getItems();
        String day = item.imageBean.lastModifiedDay;
        ImageBean header = null;
        int headerIndex = -1;
        int itemIndex = -1;
        int count = 0;
        for (int i = 0; i < list.size(); i++) {
            ImageBean bean = list.get(i);
            if (bean == null) continue;
            if (bean.itemType == 1024) {
                if (header != null) break;
                if (Objects.equals(bean.titleName, day)) {
                    header = bean;
                    headerIndex = i;
                }
            } else if (header != null && bean.imageBean != null) {
                if (bean == item) {
                    itemIndex = i;
                }
                if (bean == item ? selected : bean.isSelect) {
                    count++;
                }
            }
        }
        if (itemIndex < 0) {
            itemIndex = list.indexOf(item);
        }
        if (refreshItem) {
            item.isSelect = selected;
            if (itemIndex >= 0) {
                fileAdapter.notifyItemChanged(itemIndex);
            }
        }
        if (header != null) {
            int selectedCount = pageType == 0 ? selectedInGroup : count;
            boolean groupSelected = header.width > 0 && selectedCount == header.width;
            if (header.isSelect != groupSelected) {
                header.isSelect = groupSelected;
                fileAdapter.notifyItemChanged(headerIndex);
            }
        }
    }

    /** Drag selection over this page's grid; headers are locked, files go through the screen. */
    public class DragCallback implements SelectionManager.SelectionCallback {
        @Override
        public boolean isSelectable(int position) {
            ImageBean item = fileAdapter == null ? null : fileAdapter.getItemOrNull(position);
            return item != null && !item.isSelect;
        }

        @Override
        public boolean isLocked(int position) {
            ImageBean item = fileAdapter == null ? null : fileAdapter.getItemOrNull(position);
            return item == null || item.itemType == 1024 || item.imageBean == null;
        }

        @Override
        public Set<Integer> getLockedPositions() {
            return null;
        }

        @Override
        public void onRangeSelected(int min, int max, boolean isSelected, boolean byUser) {
            List<ImageBean> data = fileAdapter.getItems();
            for (int i = min; i <= max; i++) {
                if (i < 0 || i >= data.size()) continue;
                ImageBean item = data.get(i);
                if (item != null && item.isSelect != isSelected && item.itemType != 1024 && item.imageBean != null) {
                    // toggleSelection sees the item's previous state, as selectItem does on the
                    // single-list screen.
                    pagerAdapter.activity.toggleSelection(item, false);
                    item.isSelect = isSelected;
                }
            }
            fileAdapter.notifyItemRangeChanged(min, max - min + 1);
        }
    }
}
