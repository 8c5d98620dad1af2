/*
 * Binds the video details layout, a ConstraintLayout root holding a GestureFrameLayout, five image
 * views, a controller LinearLayout, a SeekBar, two ShapeTextView labels and a TextureView. Callers
 * inflate the layout or pass an existing root to bind. bind looks up all eleven children in a
 * fixed order and builds the binding only when every one is found. Otherwise it throws a
 * NullPointerException naming the first missing id. The binding then keeps every child as a field.
 */
package com.lorvizo.gallery.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.gestures.GestureFrameLayout;
import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class GalleryFragmentVideoDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GestureFrameLayout gesturesFrame;

  @NonNull
  public final AppCompatImageView ivError;

  @NonNull
  public final AppCompatImageView ivLoop;

  @NonNull
  public final AppCompatImageView ivOrientation;

  @NonNull
  public final AppCompatImageView ivPreview;

  @NonNull
  public final AppCompatImageView ivStart;

  @NonNull
  public final LinearLayout llController;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ShapeTextView tvCurrent;

  @NonNull
  public final ShapeTextView tvTotal;

  @NonNull
  public final TextureView videoSurface;

  /**
   * Stores each reference as given, so the fields point at the same views bind found.
   */
  public GalleryFragmentVideoDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull GestureFrameLayout gesturesFrame, @NonNull AppCompatImageView ivError,
      @NonNull AppCompatImageView ivLoop, @NonNull AppCompatImageView ivOrientation,
      @NonNull AppCompatImageView ivPreview, @NonNull AppCompatImageView ivStart,
      @NonNull LinearLayout llController, @NonNull SeekBar seekBar,
      @NonNull ShapeTextView tvCurrent, @NonNull ShapeTextView tvTotal,
      @NonNull TextureView videoSurface) {
    this.rootView = rootView;
    this.gesturesFrame = gesturesFrame;
    this.ivError = ivError;
    this.ivLoop = ivLoop;
    this.ivOrientation = ivOrientation;
    this.ivPreview = ivPreview;
    this.ivStart = ivStart;
    this.llController = llController;
    this.seekBar = seekBar;
    this.tvCurrent = tvCurrent;
    this.tvTotal = tvTotal;
    this.videoSurface = videoSurface;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryFragmentVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryFragmentVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the inflater builds layout params for the root but does not attach it,
    // so the root itself is returned.
    View root = inflater.inflate(R.layout.gallery_fragment_video_details, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent; a null one throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryFragmentVideoDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    // Lookups follow the order below. For example, if only seek_bar and video_surface were absent,
    // the message would name seek_bar, because it comes first.
    missingId: {
      id = R.id.gestures_frame;
      GestureFrameLayout gesturesFrame = (GestureFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (gesturesFrame == null) {
        break missingId;
      }

      id = R.id.iv_error;
      // iv_error must be an AppCompatImageView; a view of another class with this id throws
      // ClassCastException instead of the missing-view error.
      AppCompatImageView ivError = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.iv_loop;
      AppCompatImageView ivLoop = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLoop == null) {
        break missingId;
      }

      id = R.id.iv_orientation;
      AppCompatImageView ivOrientation = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOrientation == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      AppCompatImageView ivPreview = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.iv_start;
      AppCompatImageView ivStart = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.ll_controller;
      LinearLayout llController = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llController == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      // The seek bar is cast to the platform SeekBar, so any subclass of it is accepted.
      SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_current;
      ShapeTextView tvCurrent = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_total;
      ShapeTextView tvTotal = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.video_surface;
      // video_surface is the last lookup and is reported only when every earlier child exists.
      TextureView videoSurface = (TextureView) ViewBindings.findChildViewById(rootView, id);
      if (videoSurface == null) {
        break missingId;
      }

      // The argument order follows the constructor exactly; swapping two views of the same type
      // would compile but bind the wrong fields.
      return new GalleryFragmentVideoDetailsBinding((ConstraintLayout) rootView, gesturesFrame,
          ivError, ivLoop, ivOrientation, ivPreview, ivStart, llController, seekBar, tvCurrent,
          tvTotal, videoSurface);
    }
    // Converts the failed id to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
