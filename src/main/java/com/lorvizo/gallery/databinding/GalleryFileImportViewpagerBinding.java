/*
 * Binds a FrameLayout root that holds a single FileListCombinationComponent, exposed as fileList.
 * Callers inflate the layout or pass an existing root to bind. bind returns a binding only when
 * that child is found and otherwise throws a NullPointerException naming its id.
 */
package com.lorvizo.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.gallery.fileimport.component.FileListCombinationComponent;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class GalleryFileImportViewpagerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FileListCombinationComponent fileList;

  public GalleryFileImportViewpagerBinding(@NonNull FrameLayout rootView,
      @NonNull FileListCombinationComponent fileList) {
    this.rootView = rootView;
    this.fileList = fileList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryFileImportViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryFileImportViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attaching happens in the next step, and
    // only on request.
    View root = inflater.inflate(R.layout.gallery_file_import_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryFileImportViewpagerBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, breaks out with its id.
    int id;
    missingId: {
      // fileList is found through the id recycler_view, so renaming that id in the layout breaks
      // bind, not compilation of this class.
      id = R.id.recycler_view;
      FileListCombinationComponent fileList = (FileListCombinationComponent) ViewBindings.findChildViewById(rootView, id);
      if (fileList == null) {
        break missingId;
      }

      return new GalleryFileImportViewpagerBinding((FrameLayout) rootView, fileList);
    }
    // The message names recycler_view, since it is the only id that can fail here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
