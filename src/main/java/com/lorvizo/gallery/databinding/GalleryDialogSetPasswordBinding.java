/*
 * Gives typed access to the views of the set-password dialog layout: the close icon, confirm
 * button, content text and title text. Both inflate methods end in bind, and a caller that already
 * holds an inflated root can call bind directly. bind checks five children in a fixed order and
 * builds the binding only when all of them are found. The first missing id stops the search and is
 * named in a NullPointerException.
 */
package com.lorvizo.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.shape.ShapeConstraintLayout;
import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class GalleryDialogSetPasswordBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView commonDialogClose;

  @NonNull
  public final ShapeTextView commonDialogConfirm;

  @NonNull
  public final TextView commonDialogContent;

  @NonNull
  public final TextView commonDialogTitle;

  public GalleryDialogSetPasswordBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatImageView commonDialogClose, @NonNull ShapeTextView commonDialogConfirm,
      @NonNull TextView commonDialogContent, @NonNull AppCompatImageView commonDialogIcon,
      @NonNull TextView commonDialogTitle) {
    this.rootView = rootView;
    this.commonDialogClose = commonDialogClose;
    this.commonDialogConfirm = commonDialogConfirm;
    this.commonDialogContent = commonDialogContent;
    this.commonDialogTitle = commonDialogTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the root that bind received, so attaching it shows exactly the views these fields
    // point to.
    return rootView;
  }

  @NonNull
  public static GalleryDialogSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryDialogSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here. With a parent, the inflater still builds layout params for
    // the root, and the call returns the root itself rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.gallery_dialog_set_password, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryDialogSetPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    // The labeled block lets each failed lookup jump to the lines after it with id still holding
    // the view being sought. Only the return inside the block leaves without an error.
    missingId: {
      id = R.id.common_dialog_close;
      AppCompatImageView commonDialogClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (commonDialogClose == null) {
        break missingId;
      }

      id = R.id.common_dialog_confirm;
      ShapeTextView commonDialogConfirm = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (commonDialogConfirm == null) {
        break missingId;
      }

      id = R.id.common_dialog_content;
      TextView commonDialogContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commonDialogContent == null) {
        break missingId;
      }

      id = R.id.common_dialog_icon;
      AppCompatImageView commonDialogIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (commonDialogIcon == null) {
        break missingId;
      }

      id = R.id.common_dialog_title;
      TextView commonDialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commonDialogTitle == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a ShapeConstraintLayout throws
      // ClassCastException even when all five children exist.
      return new GalleryDialogSetPasswordBinding((ShapeConstraintLayout) rootView, commonDialogClose,
          commonDialogConfirm, commonDialogContent, commonDialogIcon, commonDialogTitle);
    }
    // Turns the numeric id into its full resource name, so a missing title gives a message ending
    // in id/common_dialog_title rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
