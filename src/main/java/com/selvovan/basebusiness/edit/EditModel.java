package com.selvovan.basebusiness.edit;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.selvovan.basebusiness.PrivateViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

import app.cloud3.IntPair;
import app.cloud3.MediaFolderCache;
import app.cloud3.MediaIndexer;
import app.media.bean.ImageBean;

/**
 * The edit operations of the vault screens (bottom bar, file details, recycle bin). Callers hold
 * this object's monitor while an operation runs, so two operations never overlap.
 */
public class EditModel {

    /**
     * The vault model that deletes and moves items.
     */
    public final PrivateViewModel viewModel = new PrivateViewModel();

    /**
     * Unlocks items out of the vault; the same model as viewModel.
     */
    public final PrivateViewModel unlockHelper = viewModel;

    /**
     * The recycle-bin items restore (finish) and permanent delete (hide) act on.
     */
    public HashSet<ImageBean> selectedItems = new LinkedHashSet<>();

    /**
     * Moves items (files or folders) of the space password into the recycle bin.
     */
    public boolean deleteItems(List<ImageBean> items, String password) {
        return viewModel.deleteItems(items, password);
    }

    /**
     * Clears an earlier cancellation, so the next operation runs to its end.
     */
    public void reset() {
        MediaFolderCache.getInstance().cancelled = false;
    }

    /**
     * Takes selectedItems out of the recycle bin of the space password, in batches of at most 900
     * paths, and posts the progress under "show_progress".
     */
    public void finish(String password) {
        ArrayList<String> paths = new ArrayList<>(selectedItems.size());
        for (ImageBean item : selectedItems) {
            if (item != null && item.imageBean != null) {
                paths.add(item.imageBean.path);
            }
        }
        IntPair progress = new IntPair();
        progress.first = paths.size();
        MediaIndexer.applyInBatches(paths, batch -> {
            MediaIndexer.getMediaDao().restoreFromTrash(batch, password);
            progress.second += batch.size();
            LiveEventBus.get("show_progress", IntPair.class).post(progress);
        });
        viewModel.runTask();
    }

    /**
     * Deletes selectedItems for good: their rows and their files.
     */
    public void hide() {
        ArrayList<ImageBean> items = new ArrayList<>();
        for (ImageBean item : selectedItems) {
            if (item != null && item.imageBean != null) {
                items.add(item);
            }
        }
        if (!items.isEmpty()) {
            MediaIndexer.deleteFiles(items);
        }
    }
}
