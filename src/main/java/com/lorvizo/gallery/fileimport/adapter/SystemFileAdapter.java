/*
 * Drives a grid for picking files, where each item is a group header (view type 1024) or a grid
 * cell (1026). It also gives the fast scroller a section label and a fixed height per view type. A
 * cell with showType 1024 is a camera entry whose click goes to FileItemClickListener. Other cells
 * show a loaded thumbnail or a default icon, plus a selection check. setItemClickListeners routes
 * taps to itemClickListener with -1, and in selectMode long presses and touch gestures report
 * Integer.MAX_VALUE. toggleSelection flips one bean's isSelect and refreshes only that row.
 */
package com.lorvizo.gallery.fileimport.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import veldaren.calculatorvault.photovault.hider.R;

import com.bumptech.glide.RequestBuilder;
import com.lorvizo.bases.widge.fastscroll.views.FastScrollRecyclerView;
import com.lorvizo.gallery.databinding.GalleryItemSystemFileGridBinding;
import com.lorvizo.gallery.databinding.GalleryItemSystemGroupBinding;
import com.lorvizo.gallery.global.base.GalleryMultiItemVbAdapter;

import screen.ScreenUtils;

import app.gallery.ops.FileDisplayUtils;

import gallery.view.FileItemClickListener;

import java.util.List;

import ui.listener.ItemClickListener;

import app.media.bean.ImageBean;

import drawable.PlaceholderDrawable;

import res.ResourceUtils;

import com.bumptech.glide.signature.ObjectKey;

import detail.support.ItemTouchNavigator;
import detail.support.SwipeGestureListener;

import app.animation.GalleryUtils;

import adapterbase.BindingViewHolder;

/**
 * the file adapter for select the files
 */
public class SystemFileAdapter extends  GalleryMultiItemVbAdapter<ImageBean>
        implements FastScrollRecyclerView.SectionedAdapter, FastScrollRecyclerView.MeasurableAdapter {

    public final ItemClickListener<ImageBean> itemClickListener;
    /**
     * Read when a cell is bound, so changing it affects only cells bound afterwards; rows already
     * on screen keep their listeners until rebound.
     */
    public boolean selectMode = false;

    /**
     * getViewTypeHeight reports this value as the height of header rows.
     */
    public int groupHeaderWidth = ResourceUtils.getDimensionPixelSize(R.dimen.dp_54);
    public int cameraItemWidth;
    public int fileItemWidth;
    public int gridItemWidth;

    public SystemFileAdapter(Context context, ItemClickListener<ImageBean> itemClickListener) {
        super(context);
        cameraItemWidth = ResourceUtils.getDimensionPixelSize(context, R.dimen.dp_48);
        fileItemWidth = ResourceUtils.getDimensionPixelSize(context, R.dimen.dp_37);
        // Each cell is a third of the first value from ScreenUtils.getScreenSize, so 1080 gives
        // 360. getViewTypeHeight also returns this as the cell height.
        gridItemWidth = ScreenUtils.getScreenSize(context)[0] / 3;
        this.itemClickListener = itemClickListener;
        // Registers the two bindings that bindItem asks for: 1024 for headers and 1026 for grid
        // cells.
        viewTypeClasses.put(1024, GalleryItemSystemGroupBinding.class);
        viewTypeClasses.put(1026, GalleryItemSystemFileGridBinding.class);
    }

    @Override
    public String getSectionName(int position) {
        // The fast-scroll label is the item's uri. An empty or null list or a null item gives "",
        // and a position outside the list throws from List.get.
        List<ImageBean> data = items;
        if (data != null && data.size() > 0) {
            ImageBean imageBean = data.get(position);
            if (imageBean == null) {
                return "";
            }
            return imageBean.uri;
        }
        return "";
    }

    @Override
    public int getViewTypeHeight(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int viewType) {
        // Headers report groupHeaderWidth, and every other view type reports gridItemWidth.
        if (viewType == 1024) {
            return groupHeaderWidth;
        }
        return gridItemWidth;
    }

    @Override
    public void bindItem(BindingViewHolder holder, ImageBean imageBean, int position) {
        if (imageBean.itemType == 1024) {
            { // binding
                GalleryItemSystemGroupBinding itemBinding = holder.getBinding(GalleryItemSystemGroupBinding.class);
                if (itemBinding != null) {
                    itemBinding.groupTitle.setText(imageBean.uri);

                    // A positive width marks a header that offers select-all. The button reads
                    // "deselect" when the header's isSelect is set. Otherwise it is INVISIBLE,
                    // which keeps its layout space.
                    if (imageBean.width > 0) {
                        itemBinding.groupSelect.setVisibility(View.VISIBLE);
                        itemBinding.groupSelect.setText(imageBean.isSelect ? R.string.deselect : R.string.select_all);
                        // With no check view, the button gets a plain click that reports position
                        // -1.
                        setItemClickListeners(itemBinding.groupSelect, null, imageBean);
                    } else {
                        itemBinding.groupSelect.setVisibility(View.INVISIBLE);
                    }
                }

            }
        } else if (imageBean.itemType == 1026) {
            { // binding
                GalleryItemSystemFileGridBinding itemBinding = holder.getBinding(GalleryItemSystemFileGridBinding.class);
                if (itemBinding != null) {
                    // A showType of 1024 on a grid cell marks the camera entry. It gets a fixed
                    // icon width, icon and flat background, and all file views are hidden.
                    if (imageBean.showType == 1024) {
                        itemBinding.systemFileCoverContainer.setVisibility(View.VISIBLE);
                        // set up the item width
                        int itemWidth = cameraItemWidth;
                        ImageView view = itemBinding.systemFileCoverDefault;
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        if (layoutParams != null) {
                            layoutParams.width = itemWidth;
                            view.setLayoutParams(layoutParams);
                        }
                        itemBinding.systemFileCoverDefault.setImageResource(R.drawable.gallery_ic_open_the_camera);
                        int bgColor = ResourceUtils.getColor(R.color.c151927);
                        itemBinding.systemFileCoverContainer.setGradientColors(new int[]{bgColor, bgColor});
                        itemBinding.systemFileIcon.setVisibility(View.GONE);
                        itemBinding.systemVideoDesc.setVisibility(View.INVISIBLE);
                        itemBinding.systemFileName.setVisibility(View.GONE);
                        itemBinding.mask.setVisibility(View.GONE);
                        itemBinding.selectedAllCheck.setVisibility(View.GONE);
                        // set the touch event for the root view
                        itemBinding.root.setOnTouchListener(null);
                        itemBinding.root.setOnLongClickListener(null);
                        itemBinding.root.setOnClickListener(new FileItemClickListener(this, imageBean));
                    } else {
                        // Cells without a nested imageBean are skipped and keep their previous
                        // content.
                        if (imageBean.imageBean != null) {
                            itemBinding.systemFileName.setVisibility(View.VISIBLE);
                            // set up the item width
                            int itemWidth = fileItemWidth;
                            ImageView view = itemBinding.systemFileCoverDefault;
                            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                            if (layoutParams != null) {
                                layoutParams.width = itemWidth;
                                view.setLayoutParams(layoutParams);
                            }
                            itemBinding.selectedAllCheck.setVisibility(View.VISIBLE);
                            // If isSingleValue is false, the cell shows the path and the mask. If
                            // it is true, the name is blank and the mask is INVISIBLE.
                            if (!GalleryUtils.isSingleValue(imageBean.imageBean.type)) {
                                itemBinding.systemFileName.setText(imageBean.imageBean.path);
                                itemBinding.mask.setVisibility(View.VISIBLE);
                            } else {
                                itemBinding.mask.setVisibility(View.INVISIBLE);
                                itemBinding.systemFileName.setText("");
                            }
                            // Types that are not single-value and not type 2 get a default icon
                            // with gradient colours chosen by showType. Single-value types and
                            // type 2 load a real thumbnail instead.
                            if (!GalleryUtils.isSingleValue(imageBean.imageBean.type) && imageBean.imageBean.type != 2) {
                                itemBinding.systemFileIcon.setVisibility(View.GONE);
                                int defaultIconRes = GalleryUtils.getDefaultIconRes(imageBean.showType);
                                itemBinding.systemFileCoverContainer.setVisibility(View.VISIBLE);
                                itemBinding.systemFileCoverDefault.setImageResource(defaultIconRes);
                                itemBinding.systemFileCoverContainer
                                        .setGradientColors(GalleryUtils.getGradientColors(imageBean.showType));
                            } else {
                                itemBinding.systemFileCoverContainer.setVisibility(View.INVISIBLE);
                                itemBinding.systemFileIcon.setVisibility(View.VISIBLE);
                                ImageView target = itemBinding.systemFileIcon;
                                // The error drawable depends on the file type. The request keys
                                // its cache on path plus lastModified, so a changed file gets a
                                // new entry, and dontAnimate skips the transition.
                                Drawable errorDrawable = GalleryUtils
                                        .createListErrorDrawable(imageBean.imageBean.type, false);
                                // Check the old drawable
                                boolean isPlaceholderSet = target.getDrawable() instanceof PlaceholderDrawable;
                                //noinspection unchecked
                                RequestBuilder builder = com.bumptech.glide.Glide.with(target)
                                        .load(imageBean.imageBean.path)
                                        .dontAnimate().signature(new ObjectKey(imageBean.imageBean.path + imageBean.imageBean.lastModified)).error(errorDrawable);
                                // The error drawable doubles as the placeholder only when the view
                                // still shows a PlaceholderDrawable from an earlier load.
                                if (isPlaceholderSet) builder.placeholder(errorDrawable);
                                builder.into(target);
                            }
                            // Type 2 cells show createdTime through formatDuration; other cells
                            // hide the label but keep its space.
                            if (imageBean.imageBean.type == 2) {
                                itemBinding.systemVideoDesc.setVisibility(View.VISIBLE);
                                itemBinding.systemVideoDesc.setText(FileDisplayUtils.formatDuration(imageBean.imageBean.createdTime));
                            } else {
                                itemBinding.systemVideoDesc.setVisibility(View.INVISIBLE);
                            }
                            // checked is set to true after every bind, so the first bind of a
                            // selected item plays the check animation. Later rebinds of a selected
                            // item show it at once.
                            if (imageBean.isSelect && imageBean.checked) {
                                itemBinding.selectedAllCheck.selectInstantly();
                            } else {
                                itemBinding.selectedAllCheck.setSelected(imageBean.isSelect);
                            }
                            imageBean.checked = true;
                            // Passing the check view lets selectMode decide between plain clicks
                            // and gesture handling.
                            setItemClickListeners(itemBinding.root, itemBinding.selectedAllCheck, imageBean);
                        }
                    }
                }
            }
        }
    }


    /**
     * Matches by identity (==), not equals, and toggles only the first match. A bean that is not
     * in the list changes nothing, and a null bean returns early. ensureItems runs before items is
     * read.
     */
    public void toggleSelection(ImageBean bean) {
        if (bean == null) return;
        ensureItems();
        List<ImageBean> data = items;
        for (int i = 0; i < data.size(); i++) {
            ImageBean imageBean = data.get(i);
            if (imageBean == bean) {
                imageBean.isSelect = !imageBean.isSelect;
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * A null checkView always gives root a plain click reporting -1, whatever selectMode is. A
     * non-null checkView lets selectMode choose the listeners.
     */
    public final void setItemClickListeners(View root, View checkView, ImageBean bean) {
        if (checkView == null) {
            // if checkView is null, set the click event for root view
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(bean, -1);
                    }
                }
            });
        } else {
            // In select mode the plain click is removed. A long press reports Integer.MAX_VALUE
            // and consumes the event. Touches go to an ItemTouchNavigator that knows the check
            // view's id and runs a GestureDetector with a SwipeGestureListener.
            if (selectMode) {
                root.setOnClickListener(null);
                root.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View arg0) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(bean, Integer.MAX_VALUE);
                        }
                        return true;
                    }
                });
                ItemTouchNavigator<ImageBean> touchNavigator = new ItemTouchNavigator<>(bean, Integer.MAX_VALUE);
                touchNavigator.wideLayout = true;
                touchNavigator.view = root;
                touchNavigator.checkViewId = R.id.selected_all_check;
                touchNavigator.listener = itemClickListener;
                touchNavigator.detector = new GestureDetector(context, new SwipeGestureListener(touchNavigator));
                root.setOnTouchListener(touchNavigator);
            } else {
                // Outside select mode each tap reports -1 to itemClickListener when it is not
                // null.
                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(bean, -1);
                        }
                    }
                });
            }
        }
    }
}
