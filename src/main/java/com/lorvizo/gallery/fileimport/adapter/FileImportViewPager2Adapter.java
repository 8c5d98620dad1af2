package com.lorvizo.gallery.fileimport.adapter;

import android.content.Context;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.lorvizo.bases.component.adapters.recyclerview.BaseViewBindRecycleAdapter;
import com.lorvizo.gallery.databinding.GalleryFileImportViewpagerBinding;
import com.lorvizo.gallery.fileimport.SystemFileImportTestBActivity;
import com.lorvizo.gallery.fileimport.component.FileListCombinationComponent;

import java.util.ArrayList;
import java.util.List;

import adapterbase.BaseViewHolder;
import app.listener.ResultCallback;
import app.media.bean.ImageBean;
import app.visibility.VisibilityListener;

/**
 * Pages of the tabbed import screen: one file list per page type (0 all, 1 photo, 2 video, 64,
 * 32), filled from systemFileData, the load task's lists keyed by the same types. Bound pages are
 * kept in components by position.
 */
public class FileImportViewPager2Adapter extends BaseViewBindRecycleAdapter<Integer, GalleryFileImportViewpagerBinding> {
    public final SystemFileImportTestBActivity activity;
    public final int spanCount;
    public final SparseArray<FileListCombinationComponent> components = new SparseArray<>();
    public SparseArray<List<ImageBean>> systemFileData;
    /** Gets the date of the first row shown (onError) and whether there is one (onResult). */
    public ResultCallback resultCallback;
    /** Told whether the page scrolled is far enough down for the back-to-top button. */
    public VisibilityListener visibilityListener;

    public FileImportViewPager2Adapter(Context context, SystemFileImportTestBActivity activity, int spanCount) {
        super(context);
        this.activity = activity;
        this.spanCount = spanCount;
    }

    @Override
    public void bindItem(@NonNull BaseViewHolder<GalleryFileImportViewpagerBinding> holder, Integer type, int position) {
        FileListCombinationComponent page = holder.binding.fileList;
        components.put(position, page);
        List<ImageBean> data = systemFileData == null ? null : systemFileData.get(type);
        page.bindPage(this, type, data == null ? new ArrayList<ImageBean>() : data);
    }
}
