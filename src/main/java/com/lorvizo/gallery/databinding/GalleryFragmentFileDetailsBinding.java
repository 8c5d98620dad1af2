/*
 * Binds the file details layout: ad, title and operator placeholders, a background view, an icon,
 * a name and an open button, all under a ConstraintLayout root. bind resolves eight ids in a fixed
 * order and throws a NullPointerException naming the first one missing. The field container refers
 * to the root itself, not to the child whose id is container.
 */
package com.lorvizo.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class GalleryFragmentFileDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View adPlaceholder;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View fileBg;

  @NonNull
  public final AppCompatImageView fileIcon;

  @NonNull
  public final ShapeTextView fileOpen;

  @NonNull
  public final View operatorPlaceholder;

  @NonNull
  public final View titlePlaceholder;

  /**
   * bind passes the child found by id container as linearContainer and the root as container. Only
   * the root ends up in the container field.
   */
  public GalleryFragmentFileDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View adPlaceholder, @NonNull LinearLayout linearContainer,
      @NonNull ConstraintLayout container, @NonNull View fileBg,
      @NonNull AppCompatImageView fileIcon, @NonNull ShapeTextView fileName,
      @NonNull ShapeTextView fileOpen, @NonNull View operatorPlaceholder,
      @NonNull View titlePlaceholder) {
    this.rootView = rootView;
    this.adPlaceholder = adPlaceholder;
    this.container = container;
    this.fileBg = fileBg;
    this.fileIcon = fileIcon;
    this.fileOpen = fileOpen;
    this.operatorPlaceholder = operatorPlaceholder;
    this.titlePlaceholder = titlePlaceholder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryFragmentFileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryFragmentFileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the root that bind casts and searches.
    View root = inflater.inflate(R.layout.gallery_fragment_file_details, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryFragmentFileDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ad_placeholder;
      // The placeholders and background are plain View lookups with no cast, so any view type
      // carrying these ids is accepted.
      View adPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (adPlaceholder == null) {
        break missingId;
      }

      id = R.id.container;
      // The child with id container must be a LinearLayout, or the cast throws ClassCastException.
      // It is checked for presence but stored under the constructor's linearContainer parameter.
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // This root cast becomes the container field, so binding.container and binding.rootView are
      // the same object.
      ConstraintLayout container2 = (ConstraintLayout) rootView;

      id = R.id.file_bg;
      View fileBg = ViewBindings.findChildViewById(rootView, id);
      if (fileBg == null) {
        break missingId;
      }

      id = R.id.file_icon;
      AppCompatImageView fileIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.file_name;
      // fileName is required here even though the binding exposes no field for it.
      ShapeTextView fileName = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.file_open;
      ShapeTextView fileOpen = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (fileOpen == null) {
        break missingId;
      }

      id = R.id.operator_placeholder;
      View operatorPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (operatorPlaceholder == null) {
        break missingId;
      }

      id = R.id.title_placeholder;
      View titlePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (titlePlaceholder == null) {
        break missingId;
      }

      // The argument order is significant: container, then container2, lines up with
      // linearContainer, then container in the constructor.
      return new GalleryFragmentFileDetailsBinding((ConstraintLayout) rootView, adPlaceholder,
          container, container2, fileBg, fileIcon, fileName, fileOpen, operatorPlaceholder,
          titlePlaceholder);
    }
    // Names the first id that was not found, for example a message ending in id/file_open when
    // only that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
