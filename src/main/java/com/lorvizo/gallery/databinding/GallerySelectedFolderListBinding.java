/*
 * Binds gallery_selected_folder_list, a MaxHeightFrameLayout holding one RecyclerView, to the
 * ViewBinding interface. inflate creates and optionally attaches the tree, then bind finds
 * recycle_list and exposes it alongside the root.
 */
package com.lorvizo.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.MaxHeightFrameLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class GallerySelectedFolderListBinding implements ViewBinding {
  @NonNull
  public final MaxHeightFrameLayout rootView;

  @NonNull
  public final RecyclerView recycleList;

  public GallerySelectedFolderListBinding(@NonNull MaxHeightFrameLayout rootView,
      @NonNull RecyclerView recycleList) {
    this.rootView = rootView;
    this.recycleList = recycleList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GallerySelectedFolderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GallerySelectedFolderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root pointing at the layout root; had inflate
    // attached it, the returned view would be parent and the cast in bind would not hold.
    View root = inflater.inflate(R.layout.gallery_selected_folder_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GallerySelectedFolderListBinding bind(@NonNull View rootView) {
    int id;
    // With a single required child, a missing recycle_list is the only way to leave this block
    // without returning.
    missingId: {
      id = R.id.recycle_list;
      RecyclerView recycleList = ViewBindings.findChildViewById(rootView, id);
      if (recycleList == null) {
        break missingId;
      }

      // Succeeds only if rootView is a MaxHeightFrameLayout; otherwise a ClassCastException is
      // thrown.
      return new GallerySelectedFolderListBinding((MaxHeightFrameLayout) rootView, recycleList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
