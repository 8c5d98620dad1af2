/*
 * Binds the progress dialog layout, giving callers the root, a ProgressBar and two ShapeTextView
 * children as public final fields. inflate builds the tree, and bind throws unless all three
 * children are found.
 */
package com.lorvizo.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.shape.ShapeConstraintLayout;
import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class GalleryDialogProgressBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ShapeTextView progressText;

  @NonNull
  public final ShapeTextView progressTitle;

  /**
   * All three children and the root are stored. No lookups or checks happen here; those happen
   * only in bind.
   */
  public GalleryDialogProgressBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull ShapeTextView progressText,
      @NonNull ShapeTextView progressTitle) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.progressTitle = progressTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryDialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryDialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. If attachToParent is true and parent is null, the next step
    // throws.
    View root = inflater.inflate(R.layout.gallery_dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryDialogProgressBinding bind(@NonNull View rootView) {
    int id;
    // Checks progress_bar, progress_text and progress_title in that order, leaving id at the first
    // absent one on a break.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_text;
      ShapeTextView progressText = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.progress_title;
      ShapeTextView progressTitle = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (progressTitle == null) {
        break missingId;
      }

      // This cast fails if the layout's top view is not a ShapeConstraintLayout.
      return new GalleryDialogProgressBinding((ShapeConstraintLayout) rootView, progressBar,
          progressText, progressTitle);
    }
    // For example, with only progress_title missing, two lookups pass, id ends as the
    // progress_title id, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
