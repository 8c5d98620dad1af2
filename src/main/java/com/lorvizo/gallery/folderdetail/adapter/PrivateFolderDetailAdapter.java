/*
 * Binds private-folder file entries to one of two layouts, a list row (1025) or a grid cell
 * (1026), chosen for each item by its itemType. bindItem hands the item to bindThumbnail, bindInfo
 * and bindItemListeners, then sets the cloud-upload indicators from each media's upload status.
 * The flags selectMode, dragEnabled, sortType, checkedMode and googleLoggedIn are only read at
 * bind time, so after changing them the rows must be rebound, for example with refreshAll. Upload
 * events queued in pendingSelections are merged into matching items by path in setData before the
 * list reaches the base adapter.
 */
package com.lorvizo.gallery.folderdetail.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lorvizo.bases.router.provider.CloudProvider;
import com.lorvizo.bases.widge.SelectedLottieAnimationView;
import com.lorvizo.bases.widge.fastscroll.views.FastScrollRecyclerView;
import com.lorvizo.bases.widge.shape.ShapeFrameLayout;
import com.lorvizo.gallery.databinding.GalleryItemFolderDetailGridBinding;
import com.lorvizo.gallery.databinding.GalleryItemFolderDetailLinearBinding;
import com.lorvizo.gallery.global.base.GalleryMultiItemVbAdapter;

import veldaren.calculatorvault.photovault.hider.R;

import adapterbase.BindingViewHolder;
import drawable.PlaceholderDrawable;
import app.folder.FolderItemClickListener;
import app.folder.FolderItemLongClickListener;
import app.media.bean.ImageBean;
import app.media.bean.MediumBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.cloud2.CloudDriveEvent;

import com.bumptech.glide.request.RequestListener;

import detail.support.SwipeGestureListener;
import detail.support.ItemTouchNavigator;

import com.bumptech.glide.signature.ObjectKey;

import app.gallery.ops.FileDisplayUtils;

import com.bumptech.glide.load.engine.GlideException;

import ui.listener.ItemClickListener;

import app.registry.ServiceRegistry;
import app.helper.DateFormatUtil;
import app.helper.FileUtils;
import locale.LocaleHelper;
import app.animation.GalleryUtils;

/**
 * 文件列表界面  adapter
 *
 */
public class PrivateFolderDetailAdapter extends GalleryMultiItemVbAdapter<ImageBean> implements FastScrollRecyclerView.SectionedAdapter {
    /**
     * 全选监听器
     */
    public final ItemClickListener<ImageBean> selectionListener;

    /**
     * 多选模式
     */
    public boolean selectMode;

    /**
     * Copied into each select-mode touch navigator as wideLayout; only rows bound after a change
     * see the new value.
     */
    public boolean dragEnabled;

    /**
     * 排序类型
     */
    public int sortType;

    /**
     * 是否显示云上传进度
     */
    public boolean checkedMode;

    /**
     * Set by setCheckedMode from the registered CloudProvider, and false when none is registered;
     * while false, bindItem hides every cloud indicator.
     */
    public boolean googleLoggedIn;

    /**
     * 待同步的云上传状态，按文件路径索引
     */
    public Map<String, CloudDriveEvent> pendingSelections;

    /**
     * Registers the two layouts under the same keys that bindItem compares with item.itemType;
     * bindItem leaves an item with any other itemType unbound.
     */
    public PrivateFolderDetailAdapter(Context context, ItemClickListener<ImageBean> selectAllListener) {
        super(context);
        new HashMap<>();
        this.selectionListener = selectAllListener;
        // 1025: 列表样式, 1026: 网格样式
        viewTypeClasses.put(1025, GalleryItemFolderDetailLinearBinding.class);
        viewTypeClasses.put(1026, GalleryItemFolderDetailGridBinding.class);
    }

    /**
     * Both branches return early when the holder's binding is not the expected class, leaving the
     * recycled view as it was.
     */
    @Override
    public void bindItem(BindingViewHolder holder, ImageBean item, int position) {
        final int viewType = item.itemType;
        if (viewType == 1025) {
            GalleryItemFolderDetailLinearBinding binding = holder.getBinding(GalleryItemFolderDetailLinearBinding.class);
            if (binding == null) {
                return;
            }
            // Reset before loading because rows are recycled; the Glide listener in bindThumbnail
            // turns it back on only after a video thumbnail has arrived.
            binding.ivVideoPlay.setVisibility(View.GONE);
            bindThumbnail(binding.systemFileIcon, binding.homeFolderCoverContainer, binding.homeFolderCoverDefault, binding.ivVideoPlay, item, viewType, true);
            bindInfo(binding.systemFileName, binding.systemFileDesc, binding.systemFileDescSize, null, binding.selectedAllCheck, item, false);
            //0云
            if (!selectMode && googleLoggedIn) {
                if (item.imageBean != null) {
                    binding.systemFileCloudComplete.setVisibility(View.GONE);
                    binding.systemFileCloudCompleteLottie.setVisibility(View.GONE);
                    binding.systemFileCloudUploadProgress.setVisibility(View.GONE);
                    binding.systemFileCloudUploadCount.setVisibility(View.GONE);
                    binding.systemFileDesc.setVisibility(View.VISIBLE);
                    binding.systemFileDescSize.setVisibility(View.VISIBLE);
                    if (1 == item.imageBean.mediaType) {
                        binding.systemFileCloudComplete.setVisibility(View.VISIBLE);
                    } else if (checkedMode && 2 == item.imageBean.mediaType) {
                        binding.systemFileCloudCompleteLottie.setVisibility(View.VISIBLE);
                        binding.systemFileCloudUploadProgress.setVisibility(View.VISIBLE);
                        binding.systemFileCloudUploadCount.setVisibility(View.VISIBLE);
                        binding.systemFileDesc.setVisibility(View.GONE);
                        binding.systemFileDescSize.setVisibility(View.GONE);
                        // Transferred bytes are size times score; for example, size 2,000,000 and
                        // score 0.25 give 500,000. In right-to-left layouts the slash moves to the
                        // other text view, so the pair still reads as transferred over total.
                        if (LocaleHelper.isRightToLeft()) {
                            binding.systemFileCloudUploadCount.setText(FileDisplayUtils.formatFileSize(item.imageBean.size));
                            binding.systemFileCloudUploadProgress.setText(TextUtils.concat("/", FileDisplayUtils.formatFileSize(((long) (item.imageBean.size * item.score)))));
                        } else {
                            binding.systemFileCloudUploadCount.setText(TextUtils.concat("/", FileDisplayUtils.formatFileSize(item.imageBean.size)));
                            binding.systemFileCloudUploadProgress.setText(FileDisplayUtils.formatFileSize(((long) (item.imageBean.size * item.score))));
                        }
                    }
                }
            } else {
                binding.systemFileCloudComplete.setVisibility(View.GONE);
                binding.systemFileCloudUploadProgress.setVisibility(View.GONE);
                binding.systemFileCloudUploadCount.setVisibility(View.GONE);
                binding.systemFileCloudCompleteLottie.setVisibility(View.GONE);
                binding.systemFileDesc.setVisibility(View.VISIBLE);
                binding.systemFileDescSize.setVisibility(View.VISIBLE);
            }
            bindItemListeners(binding.root, item);
        } else if (viewType == 1026) {
            GalleryItemFolderDetailGridBinding binding = holder.getBinding(GalleryItemFolderDetailGridBinding.class);
            if (binding == null) {
                return;
            }
            // Grid cells pass null for the play overlay, so the Glide listener never shows one.
            // They also pass null date and size views, so bindInfo skips both.
            bindThumbnail(binding.homeFolderCover, binding.homeFolderCoverContainer, binding.homeFolderCoverDefault, null, item, viewType, false);

            bindInfo(binding.homeFolderName, null, null, binding.mask, binding.selectedAllCheck, item, true);
            bindItemListeners(binding.root, item);

            //0云
            if (!selectMode && googleLoggedIn) {
                if (item.imageBean != null) {
                    binding.systemFileCloudComplete.setVisibility(View.GONE);
                    binding.systemFileCloudCompleteLottie.setVisibility(View.GONE);
                    if (1 == item.imageBean.mediaType) {
                        binding.systemFileCloudComplete.setVisibility(View.VISIBLE);
                    } else if (checkedMode && 2 == item.imageBean.mediaType) {
                        binding.systemFileCloudCompleteLottie.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                binding.systemFileCloudComplete.setVisibility(View.GONE);
                binding.systemFileCloudCompleteLottie.setVisibility(View.GONE);
            }

            //显示视频时长
            if (item.imageBean != null && item.imageBean.type == 2) {
                binding.systemVideoDesc.setVisibility(View.VISIBLE);
                binding.systemVideoDesc.setText(FileDisplayUtils.formatDuration(item.imageBean.createdTime));
            } else {
                binding.systemVideoDesc.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Has three outcomes. For types 1 and 2, the file is loaded through Glide when item.hidden is
     * set, and the type's error drawable is shown otherwise. Other types with hidden set get a
     * default icon on a gradient container. Anything else gets the error drawable for showType.
     */
    @SuppressLint("CheckResult")
    public final void bindThumbnail(ImageView thumbnail, ShapeFrameLayout container, ImageView coverDefault, View ivVideoPlay, ImageBean item, int viewType, boolean linear) {
        final MediumBean media = item.imageBean;
        boolean showImage = false;
        // Without media nothing is changed, visibilities included, so a recycled view keeps its
        // previous state.
        if (null == media) {
            return;
        }

        int type = media.type;
        if (1 == type || 2 == type) {
            Drawable errorDrawable = GalleryUtils.createListErrorDrawable(type, viewType == 1025);
            if (item.hidden) {
                // No load is started when the context is an Activity that has already been
                // destroyed.
                if (!((context instanceof Activity) && ((Activity) context).isDestroyed())) {
                    Drawable drawable = thumbnail.getDrawable();
                    boolean isPlaceholder = drawable instanceof PlaceholderDrawable;
                    // The signature combines path and lastModified, so a file changed at the same
                    // path gets a new cache key instead of its old thumbnail.
                    RequestBuilder<Drawable> requestBuilder = Glide.with(thumbnail).load(media.path).signature(new ObjectKey(media.path + media.lastModified)).error(errorDrawable)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                                    // Returning false lets Glide go on to apply the error drawable
                                    // to the view.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                                    if (null != ivVideoPlay && 2 == item.imageBean.type)
                                        ivVideoPlay.setVisibility(View.VISIBLE);
                                    // Returning false lets Glide still put the loaded image into
                                    // the view after the overlay is shown.
                                    return false;
                                }
                            });
                    // The error drawable is also used as the placeholder, but only when the view
                    // currently shows a PlaceholderDrawable.
                    if (isPlaceholder) {
                        requestBuilder.placeholder(errorDrawable);
                    }
                    requestBuilder.into(thumbnail);
                }
            } else {
                thumbnail.setImageDrawable(errorDrawable);
            }
        } else if (item.hidden) {
            showImage = true;
            if (null != coverDefault) {
                coverDefault.setImageResource(GalleryUtils.getDefaultIconRes(item.showType));
            } else {
                thumbnail.setImageResource(GalleryUtils.getDefaultIconRes(item.showType));
            }
            container.setGradientColors(GalleryUtils.getGradientColors(item.showType));
        } else {
            Drawable errorDrawable = GalleryUtils.createListErrorDrawable(item.showType, linear);
            thumbnail.setImageDrawable(errorDrawable);
        }
        // showImage is true only in the default-icon branch, where the gradient container is shown
        // and the thumbnail hidden; the other branches do the reverse.
        container.setVisibility(showImage ? View.VISIBLE : View.INVISIBLE);
        // 仅展示默认图标的时候，将缩略图隐藏
        thumbnail.setVisibility(showImage ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Fills the date, size and name text and the selection checkbox. The desc, size and shadow
     * views may be null and are then skipped, while name and lottieCheck are used without a null
     * check.
     */
    public final void bindInfo(TextView name, TextView desc, TextView systemFileDescSize, View shadowView, SelectedLottieAnimationView lottieCheck, ImageBean item, boolean isGrid) {
        if (null == item.imageBean) {
            return;
        }
        if (null != desc) {
            String formatDate;
            // Dates in the current year are shown as month-day and hour:minute, and other years
            // use DateFormatUtil with the saved locale. An exception in the year check counts as a
            // different year, and an exception while formatting leaves the text empty.
            try {
                long lastModified = item.imageBean.lastModified;
                boolean isSameYear;
                try {
                    Calendar sourceCalendar = Calendar.getInstance();
                    Date sourceDate = new Date(System.currentTimeMillis());
                    sourceCalendar.setTime(sourceDate);
                    Calendar targetCalendar = Calendar.getInstance();
                    Date targetDate = new Date(lastModified);
                    targetCalendar.setTime(targetDate);

                    isSameYear = sourceCalendar.get(Calendar.YEAR) == targetCalendar.get(Calendar.YEAR);

                } catch (Exception ex) {
                    ex.printStackTrace();
                    isSameYear = false;
                }
                if (isSameYear) {
                    formatDate = new SimpleDateFormat("MM-dd HH:mm", LocaleHelper.getSavedLocale()).format(new Date(item.imageBean.lastModified));
                } else {
                    formatDate = DateFormatUtil.formatDateTime(LocaleHelper.getSavedLocale(), item.imageBean.lastModified);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                formatDate = "";
            }
            desc.setText(formatDate);
        }
        if (null != systemFileDescSize) {
            systemFileDescSize.setText(FileDisplayUtils.formatFileSize(item.imageBean.size));
        }
        // Grid cells of type 1 show no name and hide the mask; every other item shows the mask and
        // a name derived from mimeType.
        if (isGrid && item.imageBean.type == 1) {
            if (null != shadowView) {
                shadowView.setVisibility(View.INVISIBLE);
            }
            name.setText("");
        } else {
            if (null != shadowView) {
                shadowView.setVisibility(View.VISIBLE);
            }
            name.setText(FileUtils.getFileName(item.imageBean.mimeType));
        }
        // 复选框显隐控制
        if (selectMode && item.hidden) {
            lottieCheck.setVisibility(View.VISIBLE);
            if (item.isSelect && item.checked) {
                lottieCheck.selectInstantly();
            } else {
                lottieCheck.setSelected(item.isSelect);
            }
            item.checked = item.isSelect;
        } else {
            lottieCheck.setVisibility(View.GONE);
        }
    }

    /**
     * Long-click is attached in both modes. In select mode an ItemTouchNavigator feeds a
     * GestureDetector and reports to selectionListener, and the click listener is cleared so a tap
     * does not also open the item. Outside select mode the touch listener is removed and taps go
     * to FolderItemClickListener.
     */
    public final void bindItemListeners(View item, ImageBean bean) {
        item.setOnLongClickListener(new FolderItemLongClickListener(this, bean));
        if (selectMode) {
            ItemTouchNavigator<ImageBean> listener = new ItemTouchNavigator<>(bean, 2147483646);
            listener.view = item;
            listener.checkViewId = R.id.selected_all_check;
            listener.listener = selectionListener;
            listener.detector = new GestureDetector(context, new SwipeGestureListener(listener));
            listener.wideLayout = dragEnabled;
            item.setOnTouchListener(listener);
            item.setOnClickListener(null);
        } else {
            item.setOnTouchListener(null);
            item.setOnClickListener(new FolderItemClickListener(this, bean));
        }
    }


    /**
     * Rebinds every row in place, so changes to selectMode, checkedMode and the other flags take
     * effect.
     */
    public void refreshAll() {
        notifyItemRangeChanged(0, getItemCount());
    }

    /**
     * The login state is read again on every call, even when the mode is unchanged and the method
     * returns early without refreshing.
     */
    public void setCheckedMode(boolean checked) {
        CloudProvider provider = ServiceRegistry.get(CloudProvider.class);
        googleLoggedIn = provider == null ? false : provider.googleIsLogin(context);
        if (checkedMode == checked) {
            return;
        }
        checkedMode = checked;
        // Leaving checked mode discards queued upload events, so setData will not apply them
        // later.
        if (!checkedMode && pendingSelections != null && pendingSelections.size() > 0) {
            pendingSelections.clear();
        }
        // Refreshes only when there are items to redraw.
        ensureItems();
        if (items.size() > 0) {
            refreshAll();
        }
    }

    /**
     * Returns the fast-scroll label for a position. Out-of-range positions, null items and missing
     * media give an empty string. Sort type 3 formats lastModified and type 4 formats duration,
     * each cached on the item (in uri and thumbnail) the first time it is asked for. Any other
     * sort type returns lastModified as a raw number.
     */
    @Override
    public String getSectionName(int index) {
        if (index >= 0 && index < items.size()) {
            ImageBean item = items.get(index);
            if (item == null) {
                return "";
            }
            MediumBean bean = item.imageBean;
            if (bean == null) {
                return "";
            }

            if (sortType == 3) {
                if (item.uri == null)
                    item.uri = FileDisplayUtils.formatDate(bean.lastModified);
                return item.uri;
            }
            if (sortType == 4) {
                if (item.thumbnail == null)
                    item.thumbnail = FileDisplayUtils.formatDate(bean.duration);
                return item.thumbnail;
            }

            return String.valueOf(bean.lastModified);
        }
        return "";
    }

    /**
     * Each queued event is removed when it matches a path, so it is applied to at most one item
     * and never again on later setData calls; events with no matching path stay queued. Progress
     * is copied into score only for status 2, the only status whose progress bindItem shows.
     */
    @Override
    public void setData(List<ImageBean> list) {
        if (list != null && list.size() > 0 && pendingSelections != null && pendingSelections.size() > 0) {
            for (ImageBean bean : list) {
                if (null == bean.imageBean) {
                    continue;
                }
                CloudDriveEvent event = pendingSelections.remove(bean.imageBean.path);
                if (event != null) {
                    bean.imageBean.mediaType = event.fileUploadStatus;
                    if (2 == bean.imageBean.mediaType) {
                        bean.score = event.fileUploadProgress;
                    }
                }
            }
        }
        super.setData(list);
    }
}
