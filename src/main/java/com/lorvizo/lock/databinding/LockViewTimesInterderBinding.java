/*
 * Binds a layout with a ShapeConstraintLayout root holding one NumberPickerView, a plain View with
 * ID line, a close image, a save button and a title. inflate loads the layout, and bind resolves
 * the five required children in order. If one is absent, bind throws a NullPointerException naming
 * the first missing ID. The title TextView is verified but not stored.
 */
package com.lorvizo.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.NumberPickerView;
import com.lorvizo.bases.widge.shape.ShapeConstraintLayout;
import com.lorvizo.bases.widge.shape.ShapeTextView;

public final class LockViewTimesInterderBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatImageView modeClose;

  @NonNull
  public final ShapeTextView modeSave;

  @NonNull
  public final NumberPickerView npvHour;

  /**
   * modeTitle must be passed but is not kept as a field.
   */
  public LockViewTimesInterderBinding(@NonNull ShapeConstraintLayout rootView, @NonNull View line,
      @NonNull AppCompatImageView modeClose, @NonNull ShapeTextView modeSave,
      @NonNull TextView modeTitle, @NonNull NumberPickerView npvHour) {
    this.rootView = rootView;
    this.line = line;
    this.modeClose = modeClose;
    this.modeSave = modeSave;
    this.npvHour = npvHour;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockViewTimesInterderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockViewTimesInterderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the layout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.lock_view_times_interder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockViewTimesInterderBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is line, mode_close, mode_save, mode_title, npv_hour. The first missing one
    // stops the search, and its ID is reported below.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mode_close;
      AppCompatImageView modeClose = ViewBindings.findChildViewById(rootView, id);
      if (modeClose == null) {
        break missingId;
      }

      id = R.id.mode_save;
      ShapeTextView modeSave = ViewBindings.findChildViewById(rootView, id);
      if (modeSave == null) {
        break missingId;
      }

      id = R.id.mode_title;
      TextView modeTitle = ViewBindings.findChildViewById(rootView, id);
      if (modeTitle == null) {
        break missingId;
      }

      id = R.id.npv_hour;
      NumberPickerView npvHour = ViewBindings.findChildViewById(rootView, id);
      if (npvHour == null) {
        break missingId;
      }

      // The root is cast only after all five children are found; a root of another type throws
      // ClassCastException here.
      return new LockViewTimesInterderBinding((ShapeConstraintLayout) rootView, line, modeClose,
          modeSave, modeTitle, npvHour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
