/*
 * Picks the cover item for a folder listing, then hands the summary on to the parent view model.
 * The order of choice is the cached cover for coverKey if its path is in the list, then a bean
 * matching coverPath, then the cached cover itself, then the first bean; the result is posted to
 * coverItem.
 */
package com.lorvizo.gallery.home.cover.vm;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.media.bean.ImageBean;
import app.media.bean.MediumBean;

import com.lorvizo.gallery.folderdetail.vm.PrivateFolderDetailViewModel;

import cache.CoverCache;

import java.util.HashMap;
import java.util.List;

public class SetCoverViewModel extends PrivateFolderDetailViewModel {
  public String coverKey;
  public String coverPath;

  public MutableLiveData<ImageBean> coverItem = new MutableLiveData<>();

  @Override
  public void postSummary(List<ImageBean> beans, int[] files, int folders, boolean hidden) {
    CoverCache cache = CoverCache.getInstance();
    HashMap coverMap = (HashMap) cache.covers;
    // A null cache map counts as having no cached cover.
    ImageBean curItem = coverMap == null ? null : (ImageBean) coverMap.get(coverKey);
    ImageBean resultItem = null;
    if (beans.size() > 0) {
      for (ImageBean v : beans) {
        MediumBean mediumBean = v.imageBean;
        if (mediumBean == null) {
          continue;
        }
        // A cached cover is matched by path; coverPath is only consulted when coverKey has no
        // cached entry.
        if (curItem != null) {
          if (mediumBean.path.equals(curItem.imageBean.path)) {
            resultItem = v;
            break;
          }
        } else if (!TextUtils.isEmpty(coverPath)) {
          if (v.imageBean.path.equals(coverPath)) {
            resultItem = v;
            break;
          }
        }
      }
      // No match in the list: keep the cached cover, else fall back to the first item.
      if (resultItem == null) {
        resultItem = curItem;
      }
      // Only reached with a non-empty list, so index 0 exists; the chosen bean itself is changed
      // to height 1.
      if (resultItem == null) {
        resultItem = beans.get(0);
        resultItem.height = 1;
      }
    }
    // With an empty list nothing is posted, even when a cached cover exists.
    if (resultItem != null) {
      coverItem.postValue(resultItem);
    }
    super.postSummary(beans, files, folders, hidden);
  }
}
