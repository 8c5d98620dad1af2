/*
 * Handles clicks for two screens, and clickType decides how target is read. Type 0 treats target
 * as a SlideshowSelectDialog and confirms a slideshow interval: it dismisses the dialog, saves the
 * chosen seconds, gives the items to the view model's background task and logs events. Any other
 * value treats target as a RecycleBinAdapter: it reads the row position from the view tag, flips
 * that item's selection, refreshes the row, updates the view model's selected items and refreshes
 * the selection UI.
 */
package gallery.click;

import app.detail.GalleryUtils;

import android.view.View;

import veldaren.calculatorvault.photovault.hider.R;

import app.hider.HiderConfig;

import app.helper.AppHelper;

import app.media.bean.ImageBean;

import com.lorvizo.bases.utils.task.SmartAsyncTask;
import com.lorvizo.gallery.details.FileDetailsActivity;
import com.lorvizo.gallery.details.dialog.SlideshowSelectDialog;
import com.lorvizo.gallery.details.vm.FileDetailsViewModel;
import com.lorvizo.gallery.recycle.RecycleBinActivity;
import com.lorvizo.gallery.recycle.adapter.RecycleBinAdapter;
import com.lorvizo.gallery.recycle.vm.RecycleBinViewModel;

import filedetails.FilterItemsTask;

import java.util.List;
import java.util.Objects;

public final class GalleryClickListener implements View.OnClickListener {

    public final Object target;
    public final int  clickType;

    public GalleryClickListener(Object target, int clickType) {
        this.clickType = clickType;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (clickType) {
            case 0: {
                // The target must match clickType; a mismatched pair fails this cast with a
                // ClassCastException.
                SlideshowSelectDialog dialog = (SlideshowSelectDialog) target;
                if (dialog.listener != null) {
                    dialog.dismiss();
                    SlideshowSelectDialog.OnSlideshowSelectListener listener = dialog.listener;
                    int selectedSeconds = dialog.selectedSeconds;
                    // The dialog's listener is assumed to be the FileDetailsActivity; any other
                    // listener type fails this cast.
                    FileDetailsActivity activity = (FileDetailsActivity) listener;
                    Objects.requireNonNull(activity);
                    AppHelper.putInt("gallery_slideshow_duration", selectedSeconds);
                    FileDetailsViewModel mViewModel = activity.mViewModel;
                    List<ImageBean> items = activity.items;
                    SmartAsyncTask asyncTask = mViewModel.asyncTask;
                    if (asyncTask != null) {
                        // With no async task on the view model, the duration is still saved and
                        // logged but no FilterItemsTask runs.
                        asyncTask.executeOnBackground(new FilterItemsTask(mViewModel, items, selectedSeconds));
                    }
                    GalleryUtils.logFileSlideshow("file_slideshow_ok_" + selectedSeconds);
                    // This extra event is logged only when isSpacePasswordValid returns false.
                    if (!HiderConfig.SingletonHolder.INSTANCE.isSpacePasswordValid()) {
                        GalleryUtils.logAction("fakefile", "fakefile_slideshow_ok");
                    }
                }
                return;
            }
            default: {
                RecycleBinAdapter adapter = (RecycleBinAdapter) target;
                if (adapter.listener != null) {
                    // A missing or non-Integer tag makes the click a no-op.
                    Object tag = v.getTag(R.id.item_position);
                    if (tag instanceof Integer) {
                        int position = (Integer) tag;
                        // Rejects a stale position, e.g. a tag of 5 when the adapter now holds 3
                        // items.
                        if (position >= 0 && position < adapter.getItemCount()) {
                            RecycleBinAdapter.RecycleBinListener listener = adapter.listener;
                            ImageBean item = adapter.items.get(position);
                            RecycleBinActivity activity = (RecycleBinActivity) listener;
                            Objects.requireNonNull(activity);
                            // XOR with true flips the flag.
                            item.isSelect ^= true;
                            activity.adapter.notifyItemRangeChanged(position, 1);
                            // Keeps selectedItems in line with the new isSelect value, adding the
                            // item when it becomes selected and removing it otherwise.
                            if (item.isSelect) {
                                ((RecycleBinViewModel) activity.mViewModel).selectedItems.add(item);
                            } else {
                                ((RecycleBinViewModel) activity.mViewModel).selectedItems.remove(item);
                            }
                            // Runs after selectedItems is updated, so the UI refresh sees the new
                            // selection.
                            activity.updateSelectionUi();
                        }
                    }
                }
                return;
            }
        }
    }
}
