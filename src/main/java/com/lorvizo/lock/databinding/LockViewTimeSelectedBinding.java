/*
 * Binds a layout whose root is a ShapeConstraintLayout holding three NumberPickerView widgets, a
 * close image, a save button, a title and three unit labels. inflate loads the layout, and bind
 * resolves ten required children by ID in a fixed order. If one is absent, bind throws a
 * NullPointerException naming the first missing ID. Seven views become fields; the title and the
 * three unit labels are verified but not kept.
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

public final class LockViewTimeSelectedBinding implements ViewBinding {
  /**
   * The layout root; getRoot returns it, and bind casts the inflated root to this type.
   */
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

  @NonNull
  public final NumberPickerView npvMin;

  @NonNull
  public final NumberPickerView npvSec;

  /**
   * Takes all eleven views so bind can pass everything it found, but stores only seven;
   * modeHourUnit, modeMinUnit, modeSecUnit and modeTitle are dropped.
   */
  public LockViewTimeSelectedBinding(@NonNull ShapeConstraintLayout rootView, @NonNull View line,
      @NonNull AppCompatImageView modeClose, @NonNull TextView modeHourUnit,
      @NonNull TextView modeMinUnit, @NonNull ShapeTextView modeSave,
      @NonNull TextView modeSecUnit, @NonNull TextView modeTitle,
      @NonNull NumberPickerView npvHour, @NonNull NumberPickerView npvMin,
      @NonNull NumberPickerView npvSec) {
    this.rootView = rootView;
    this.line = line;
    this.modeClose = modeClose;
    this.modeSave = modeSave;
    this.npvHour = npvHour;
    this.npvMin = npvMin;
    this.npvSec = npvSec;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockViewTimeSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockViewTimeSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the layout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.lock_view_time_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockViewTimeSelectedBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it holds the ID that was not found. For
    // example, if npv_min is absent, line through npv_hour resolve and the error names npv_min.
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

      id = R.id.mode_hour_unit;
      TextView modeHourUnit = ViewBindings.findChildViewById(rootView, id);
      if (modeHourUnit == null) {
        break missingId;
      }

      id = R.id.mode_min_unit;
      TextView modeMinUnit = ViewBindings.findChildViewById(rootView, id);
      if (modeMinUnit == null) {
        break missingId;
      }

      id = R.id.mode_save;
      ShapeTextView modeSave = ViewBindings.findChildViewById(rootView, id);
      if (modeSave == null) {
        break missingId;
      }

      id = R.id.mode_sec_unit;
      TextView modeSecUnit = ViewBindings.findChildViewById(rootView, id);
      if (modeSecUnit == null) {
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

      id = R.id.npv_min;
      NumberPickerView npvMin = ViewBindings.findChildViewById(rootView, id);
      if (npvMin == null) {
        break missingId;
      }

      id = R.id.npv_sec;
      NumberPickerView npvSec = ViewBindings.findChildViewById(rootView, id);
      if (npvSec == null) {
        break missingId;
      }

      // The root cast happens only after all ten lookups, so a wrong root type surfaces as
      // ClassCastException only once every child was found.
      return new LockViewTimeSelectedBinding((ShapeConstraintLayout) rootView, line, modeClose,
          modeHourUnit, modeMinUnit, modeSave, modeSecUnit, modeTitle, npvHour, npvMin, npvSec);
    }
    // getResourceName turns the numeric ID back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
