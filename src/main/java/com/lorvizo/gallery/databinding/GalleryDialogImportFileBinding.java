/*
 * Binds the import-file dialog layout, exposing its root, close image and RecyclerView list.
 * inflate builds the views, and bind checks that the close view, list and title are all present
 * before constructing the binding.
 */
package com.lorvizo.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.shape.ShapeConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class GalleryDialogImportFileBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView importClose;

  @NonNull
  public final RecyclerView importList;

  /**
   * importTitle is required by bind but kept in no field, so only the close view and the list are
   * reachable through the binding.
   */
  public GalleryDialogImportFileBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatImageView importClose, @NonNull RecyclerView importList,
      @NonNull TextView importTitle) {
    this.rootView = rootView;
    this.importClose = importClose;
    this.importList = importList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryDialogImportFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryDialogImportFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached from parent, and the following branch attaches it. That branch
    // throws if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.gallery_dialog_import_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryDialogImportFileBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order close, list, title. On a break, id always holds the id of the first
    // view not found, which the error message reports.
    missingId: {
      id = R.id.import_close;
      AppCompatImageView importClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (importClose == null) {
        break missingId;
      }

      id = R.id.import_list;
      RecyclerView importList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (importList == null) {
        break missingId;
      }

      id = R.id.import_title;
      TextView importTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (importTitle == null) {
        break missingId;
      }

      return new GalleryDialogImportFileBinding((ShapeConstraintLayout) rootView, importClose,
          importList, importTitle);
    }
    // Turns the numeric id back into its resource name so the exception text identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
