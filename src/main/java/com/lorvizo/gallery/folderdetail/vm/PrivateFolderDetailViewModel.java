/*
 * Loads a private folder's media records and marks each item by whether its file exists. It then
 * counts items by type and publishes FolderListState objects through uiState. openFolder runs
 * reloadFolder on the async task. reloadFolder queries the media index while holding the lock on
 * privateViewModel, then calls applyFiles once, or twice for lists over 500 items. applyFiles is
 * synchronized; it sets each item's hidden flag, filters in showExistingOnly mode, replaces
 * displayedItems and calls postSummary. The cancelled flag is shared by reloadFolder, applyFiles
 * and onCleared, and lets a newer reload or clearing stop a cache-backed pass.
 */
package com.lorvizo.gallery.folderdetail.vm;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import veldaren.calculatorvault.photovault.hider.R;

import app.cloud3.MediaIndexer;
import app.common.StringUtils;
import app.helper.AppHelper;
import app.hider.HiderConfig;
import app.media.bean.ImageBean;
import app.media.bean.MediumBean;
import app.gallery.ops.FileDisplayUtils;
import ops.VivoGuide;
import popup.ListItem;
import res.ResourceUtils;
import storage.StoragePermissions;
import gallery.home.tasks.FolderListState;
import app.animation.GalleryUtils;

import com.selvovan.basebusiness.base.BaseModel;
import com.lorvizo.bases.utils.task.SmartAsyncTask;
import com.lorvizo.gallery.global.base.BaseImportFileViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PrivateFolderDetailViewModel extends BaseImportFileViewModel {
    /**
     * Set to true when a reload starts and when the model is cleared. It is reset to false only
     * just before the cache-backed second pass in reloadFolder. applyFiles checks it before each
     * cache lookup and before posting.
     */
    public volatile boolean cancelled = false;
    public final int[] selectionTitleIds = {2131755696, 2131755342};
    public final int[] selectionMenuIcons = {R.drawable.gallery_ic_pop_select, R.drawable.gallery_ic_change_layout_type};
    public final int[] menuTitleIds = {2131755723, 2131755259, 2131755154, 2131755715};
    public List<ListItem> selectedItems = new ArrayList<>(menuTitleIds.length);
    public MutableLiveData<FolderListState> uiState = new MutableLiveData<>();
    /**
     * Replaced in full by each applyFiles pass that is not cacheOnly, which fills it from the
     * background task.
     */
    public final List<ImageBean> displayedItems = Collections.synchronizedList(new ArrayList<>());
    public final List<ListItem> pendingItems = new ArrayList<>(selectionTitleIds.length);
    /**
     * Copied into every processed item's itemType, which GalleryMultiItemVbAdapter returns as the
     * item's view type.
     */
    public int sortFlags = 1025;
    /**
     * When true, reloadFolder makes a single pass with direct file checks. applyFiles drops
     * missing items and all types except 1 and 2, and postSummary leaves out the per-type text.
     */
    public boolean showExistingOnly = false;
    /**
     * Items left with hidden false by a checked pass. Reset at the start of each applyFiles call
     * and sent as mediaCount.
     */
    public int missingCount = 0;

    @Override
    public void initMenuItems() {
        // The base call fills menuItems only the first time, so repeated calls post the same list;
        // setValue must run on the main thread.
        super.initMenuItems();
        FolderListState folderListState = new FolderListState(5);
        folderListState.tagList = menuItems;
        this.uiState.setValue(folderListState);
    }

    /**
     * Example with 600 records: the first applyFiles marks every item present without checks,
     * formats dates and posts at once. The cache is then refreshed, and the second pass looks each
     * path up and posts only if some flag changed.
     */
    public static void reloadFolder(PrivateFolderDetailViewModel privateFolderDetailViewModel, String currentPath) {
        List<ImageBean> wrappedItems;
        privateFolderDetailViewModel.cancelled = true;
        System.currentTimeMillis();
        BaseModel baseModel = privateFolderDetailViewModel.privateViewModel;
        String encodedSpacePassword = HiderConfig.getEncodedSpacePassword();
        // Takes the same lock that importFiles takes, so this query never overlaps an import's
        // folder update.
        synchronized (baseModel) {
            List<MediumBean> queryResults = MediaIndexer.getMediaDao().query(AppHelper.buildPrivateMediaQuery(currentPath, "", encodedSpacePassword));
            // An empty result becomes a new empty list, so applyFiles still runs and posts a
            // summary with zero counts.
            if (GalleryUtils.isListEmpty(queryResults)) {
                wrappedItems = new ArrayList<>();
            } else {
                wrappedItems = baseModel.wrapItemsWithType(queryResults);
            }
        }
        // Filtering needs real existence flags, so this path checks each file with File.exists in
        // one pass, whatever the list size.
        if (privateFolderDetailViewModel.showExistingOnly) {
            privateFolderDetailViewModel.applyFiles(wrappedItems, currentPath, false, false, true);
            return;
        }
        // Large lists are first shown without file checks, then checked against the cached path map
        boolean z = wrappedItems.size() <= 500;
        // With 500 or fewer items this one pass checks each file directly; above 500 it skips the
        // checks, as the comment above says.
        privateFolderDetailViewModel.applyFiles(wrappedItems, currentPath, false, false, z);
        if (!z) {
            System.currentTimeMillis();
            // Cleared so the flag set at the top does not stop the second pass; a later reload or
            // onCleared sets it again and aborts this pass.
            privateFolderDetailViewModel.cancelled = false;
            VivoGuide vivoGuide = VivoGuide.Holder.instance;
            vivoGuide.refreshCache();
            // This pass reads existence from the refreshed cache, skips date formatting and posts
            // only when a flag changed.
            privateFolderDetailViewModel.applyFiles(wrappedItems, currentPath, false, true, true);
        }
    }

    /**
     * Sets each item's hidden flag to whether its file exists and returns true if any flag
     * changed. Null items, and items without an inner imageBean, are skipped and keep their flag.
     * Example: three items flagged true, one file now gone, so the method returns true and that
     * item becomes false.
     */
    public final boolean refreshExistence(List<ImageBean> files) {
        boolean changed = false;

        Map<String, Integer> diskCache = null;

        // Large lists look paths up in the cached map instead of touching the file system
        if (files.size() > 500) {
            VivoGuide vivoGuide = VivoGuide.Holder.instance;
            vivoGuide.refreshCache();
            // A null cache is replaced by an empty map, so every lookup then reports the file as
            // missing.
            if (vivoGuide.cache == null) {
                vivoGuide.cache = new HashMap<>();
            }
            diskCache = vivoGuide.cache;
        }

        for (ImageBean imageBean : files) {
            if (imageBean == null || imageBean.imageBean == null) {
                continue;
            }

            boolean exists;
            if (diskCache == null) {
                exists = new File(imageBean.imageBean.path).exists();
            } else {
                exists = diskCache.get(imageBean.imageBean.path) != null;
            }

            // Once true, changed stays true; later items still get their flag updated.
            if (!changed && exists != imageBean.hidden) {
                changed = true;
            }

            imageBean.hidden = exists;
        }

        return changed;
    }

    /**
     * Posts a type-4 state with setValue, so call it on the main thread.
     */
    public void postItems(List<ListItem> items, int sortOrder) {
        FolderListState state = new FolderListState(4);
        state.albumList = items;
        state.sortOrder = sortOrder;
        uiState.setValue(state);
    }

    /**
     * Without storage permission nothing loads, and a state is posted only when isFirst is true.
     * Otherwise the path is stored on privateViewModel, and reloadFolder runs only for a non-empty
     * path while asyncTask is set.
     */
    public void openFolder(boolean isFirst, final String currentPath) {
        if (!StoragePermissions.hasStoragePermission()) {
            if (isFirst) {
                uiState.setValue(new FolderListState(10));
                return;
            }
            return;
        }

        privateViewModel.path = currentPath;

        if (!TextUtils.isEmpty(currentPath) && asyncTask != null) {
            asyncTask.execute(new Runnable() {
                public void run() {
                    PrivateFolderDetailViewModel.reloadFolder(PrivateFolderDetailViewModel.this, currentPath);
                }
            });
        }
    }

    /**
     * cacheOnly refreshes flags through refreshExistence and does not replace displayedItems.
     * refreshDisk reads the shared path cache and posts only on change. updateUi false marks every
     * item present without any check.
     */
    public final synchronized void applyFiles(List<ImageBean> files, String folderPath, boolean cacheOnly, boolean refreshDisk, boolean updateUi) {
        // A cacheOnly call stops here when no flag changed.
        if (cacheOnly && !refreshExistence(files)) return;

        int[] typeCounts = new int[4];
        this.missingCount = 0;
        boolean changed = false;
        boolean hasImages = false;

        Iterator<ImageBean> iterator = files.iterator();
        Map<String, Integer> diskCache = null;
        if (refreshDisk) {
            VivoGuide vivoGuide = VivoGuide.Holder.instance;
            if (vivoGuide.cache == null) {
                vivoGuide.cache = new HashMap<>();
            }
            diskCache = vivoGuide.cache;
        }

        while (iterator.hasNext()) {
            ImageBean imageBean = iterator.next();

            if (imageBean.imageBean == null)
                continue;
            // Once the model is cleared this returns mid-list, without replacing displayedItems or
            // posting.
            if (cleared) return;

            imageBean.fileName = folderPath;
            imageBean.itemType = this.sortFlags;

            boolean previousHidden = imageBean.hidden;

            if (!cacheOnly) {
                if (updateUi) {
                    if (diskCache != null) {
                        if (cancelled) return;
                        // An empty cache marks every item missing instead of looking anything up.
                        imageBean.hidden = diskCache.size() > 0 && diskCache.get(imageBean.imageBean.path) != null;
                    } else {
                        imageBean.hidden = new File(imageBean.imageBean.path).exists();
                    }
                } else {
                    // Unchecked items count as present, so a quick first pass reports no missing
                    // files.
                    imageBean.hidden = true;
                }

                // Date and duration text is formatted only in passes without the cache, so a cache
                // pass keeps the text from the pass before it.
                if (diskCache == null) {
                    long lastModified = imageBean.imageBean.lastModified;
                    if (lastModified > 0) {
                        imageBean.uri = FileDisplayUtils.formatDate(lastModified);
                    }

                    long duration = imageBean.imageBean.duration;
                    if (duration > 0) {
                        imageBean.thumbnail = FileDisplayUtils.formatDate(duration);
                    }
                }

                changed = !changed ? previousHidden != imageBean.hidden : changed;
            }

            // Missing items are counted before they are removed below, so missingCount includes
            // filtered-out items. hasImages only notes type-1 items that were not counted as
            // missing.
            if (updateUi && !imageBean.hidden) {
                this.missingCount++;
            } else if (imageBean.imageBean.type == 1) {
                hasImages = true;
            }

            // Removal edits the caller's list in place. Together with the switch, filtered mode
            // keeps only present items of type 1 and 2.
            if (showExistingOnly && !imageBean.hidden) {
                iterator.remove();
                continue;
            }

            // Types 1, 2, 32 and 64 go to typeCounts slots 0 to 3; other types are not counted.
            switch (imageBean.imageBean.type) {
                case 1:
                    typeCounts[0]++;
                    break;
                case 2:
                    typeCounts[1]++;
                    break;
                case 32:
                    if (showExistingOnly) {
                        iterator.remove();
                    } else {
                        typeCounts[2]++;
                    }
                    break;
                case 64:
                    if (!showExistingOnly) {
                        typeCounts[3]++;
                        break;
                    } else {
                        iterator.remove();
                        break;
                    }
                default:
                    if (showExistingOnly) {
                        iterator.remove();
                        break;
                    }
                    break;
            }
        }

        if (!cacheOnly) {
            this.displayedItems.clear();
            this.displayedItems.addAll(files);
        }

        if (!cleared) {
            // A plain pass always posts. A cache pass posts only when a flag changed and no later
            // reload or clear has set cancelled.
            if (!refreshDisk) {
                postSummary(files, typeCounts, this.missingCount, hasImages);
            } else if (changed) {
                if (this.cancelled) return;
                postSummary(files, typeCounts, this.missingCount, hasImages);
            }
        }
    }

    /**
     * Uses postValue because applyFiles calls it from the background task. Example: counts
     * {3,1,0,2} give four formatted parts joined with ", ".
     */
    public void postSummary(List<ImageBean> files, int[] typeCounts, int missingCount, boolean hasImages) {
        FolderListState state = new FolderListState(2);
        state.mediaList = files;
        state.mediaCount = missingCount;
        // In filtered mode folderName and loaded are not set.
        if (!this.showExistingOnly) {
            state.folderName = StringUtils.joinObjects(ResourceUtils.getFormattedString(2131755616, typeCounts[0]), ", ",
                    ResourceUtils.getFormattedString(2131755554, typeCounts[1]), ", ",
                    ResourceUtils.getFormattedString(2131755060, typeCounts[2]), ", ",
                    ResourceUtils.getFormattedString(2131755746, typeCounts[3]));
            state.loaded = hasImages;
        }
        this.uiState.postValue(state);
    }


    @Override
    public void onCleared() {
        super.onCleared();

        // A cache-backed pass that is still running stops at its next cancelled check.
        this.cancelled = true;
    }
}
