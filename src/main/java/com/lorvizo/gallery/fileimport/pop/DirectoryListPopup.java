/*
 * Shows a height-capped popup list of folders and reports the chosen one through
 * OnDirectorySelectedListener. Callers set maxHeight, folders, selectedIds and listener before
 * bindContent runs. bindContent wires the adapter to a DirectoryItemClickListener, and when the
 * first folder's showType is not 7 it inserts a type 7 entry at the head. That entry's count and
 * path come from the media DAO. The insertion changes the caller's list in place.
 */
package com.lorvizo.gallery.fileimport.pop;

import app.detail.GalleryUtils;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import veldaren.calculatorvault.photovault.hider.R;

import app.cloud3.MediaIndexer;
import app.media.bean.DirectoryBean;
import app.media.bean.ImageBean;
import app.media.bean.VideoBean;

import com.lorvizo.bases.component.popup.BasePopup;
import com.lorvizo.gallery.databinding.GallerySelectedFolderListBinding;
import com.lorvizo.gallery.fileimport.adapter.SelectedFolderListAdapter;

import java.util.List;

public class DirectoryListPopup extends BasePopup<DirectoryListPopup, GallerySelectedFolderListBinding>{

    public int maxHeight;

    public SelectedFolderListAdapter adapter;

    public List<ImageBean> folders;

    /**
     * Chooses how the inserted entry is counted: null counts all media, one id counts that
     * directory, and several ids use the multi-directory count.
     */
    public int[] selectedIds;

    /**
     * Read by the click listener after the popup closes; if it is left null, a click only
     * dismisses.
     */
    public OnDirectorySelectedListener listener;

    @Override
    public void bindContent(View contentView, DirectoryListPopup basePopup) {
        DirectoryListPopup popup = (DirectoryListPopup) basePopup;
        ((GallerySelectedFolderListBinding) binding).rootView.setMaxHeight(maxHeight);
        adapter = new SelectedFolderListAdapter(context,
                new DirectoryItemClickListener(this));
        LinearLayoutManager manager = new LinearLayoutManager(context);
        ((GallerySelectedFolderListBinding) binding).recycleList.setLayoutManager(manager);
        ((GallerySelectedFolderListBinding) binding).recycleList.setAdapter(adapter);
        // A null or empty list leaves the adapter with no data.
        if (folders != null && folders.size() != 0){
            // prepend an "all" entry unless the list already starts with one
            if (folders.get(0).showType != 7){
                int count;
                if (selectedIds != null){
                    if (selectedIds.length == 1){
                        // Example: selectedIds {12} counts directory 12 here, while {12, 15} goes
                        // to the multi-directory count instead.
                        count = MediaIndexer.getMediaDao().countByDirectory(selectedIds[0]);
                    }else{
                        count = MediaIndexer.getMediaDao().countByDirectories(selectedIds);
                    }
                }else{
                    count = MediaIndexer.getMediaDao().countAll();
                }
                // The newest video's genre becomes the entry's path, or an empty string when there
                // is no video.
                VideoBean video = MediaIndexer.getMediaDao().getLatestVideo();
                ImageBean imageBean = new ImageBean();
                imageBean.showType = 7;
                DirectoryBean directoryBean = new DirectoryBean();
                directoryBean.count = count;
                directoryBean.path = video != null ? video.genre : "";
                String title = "";
                // If the app context or the string lookup fails, the entry's title stays empty.
                try {
                    title = GalleryUtils.getAppContext().getString(R.string.text_all);
                } catch (Exception ignored) {
                }
                directoryBean.parentName = title;
                imageBean.directoryBean = directoryBean;
                // Because the caller's list gains the head entry, a later bindContent on the same
                // list sees type 7 first and adds no second one.
                folders.add(0, imageBean);
            }
            adapter.setData(folders);
        }
    }

    @Override
    public void initViews() {

    }

    /**
     * Receives the clicked entry's showType, its directory's parentPath in the parentName slot,
     * and the entry itself.
     */
    public interface OnDirectorySelectedListener {
        void onDirectorySelected(int type, String parentName, ImageBean item);
    }

}
