/*
 * Binds the slideshow selection dialog layout, which holds a close icon, a divider view named
 * line, a NumberPickerView named npvDuration, a confirm button and a title. Callers inflate it
 * through either inflate method, or hand an existing root to bind. bind resolves the children in a
 * fixed order and throws a NullPointerException naming the first one it cannot find, so a partly
 * built binding is never returned.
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

import com.lorvizo.bases.widge.NumberPickerView;
import com.lorvizo.bases.widge.shape.ShapeConstraintLayout;
import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class GalleryDialogSlideshowSelecteBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final View line;

  @NonNull
  public final NumberPickerView npvDuration;

  @NonNull
  public final ShapeTextView tvOk;

  public GalleryDialogSlideshowSelecteBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull View line,
      @NonNull NumberPickerView npvDuration, @NonNull ShapeTextView tvOk,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.line = line;
    this.npvDuration = npvDuration;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryDialogSlideshowSelecteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryDialogSlideshowSelecteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout params
    // while keeping the returned view the root itself.
    View root = inflater.inflate(R.layout.gallery_dialog_slideshow_selecte, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryDialogSlideshowSelecteBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    // Lookups run as close, line, picker, ok, title. If both tv_ok and tv_title were absent, the
    // error would name tv_ok, because it is reached first.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line;
      // No cast is applied, so any view type carrying this id satisfies the lookup.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.npv_duration;
      NumberPickerView npvDuration = (NumberPickerView) ViewBindings.findChildViewById(rootView, id);
      if (npvDuration == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      ShapeTextView tvOk = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reaching this line means all five children were found. The root cast still throws
      // ClassCastException if the root is not a ShapeConstraintLayout.
      return new GalleryDialogSlideshowSelecteBinding((ShapeConstraintLayout) rootView, ivClose,
          line, npvDuration, tvOk, tvTitle);
    }
    // id still holds the lookup that failed, and it is turned into a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
