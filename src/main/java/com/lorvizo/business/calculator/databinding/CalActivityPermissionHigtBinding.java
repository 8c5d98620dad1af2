/*
 * View binding for a permission screen layout. bind requires four views by id under a
 * ConstraintLayout root and fails with a NullPointerException naming the first one missing. Of the
 * views it finds, only the root is kept, available through rootView and getRoot.
 */
package com.lorvizo.business.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class CalActivityPermissionHigtBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public CalActivityPermissionHigtBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView goSetting, @NonNull AppCompatImageView innerIcon,
      @NonNull TextView innerText, @NonNull TextView innerTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CalActivityPermissionHigtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalActivityPermissionHigtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so the parent only supplies layout params. addView
    // attaches it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.cal_activity_permission_higt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalActivityPermissionHigtBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the block with id set to the lookup that failed, which skips the return.
    missingId: {
      // The views are checked in the order go_setting, inner_icon, inner_text, inner_title, and
      // only the first missing one is reported.
      id = R.id.go_setting;
      ShapeTextView goSetting = ViewBindings.findChildViewById(rootView, id);
      if (goSetting == null) {
        break missingId;
      }

      id = R.id.inner_icon;
      AppCompatImageView innerIcon = ViewBindings.findChildViewById(rootView, id);
      if (innerIcon == null) {
        break missingId;
      }

      id = R.id.inner_text;
      TextView innerText = ViewBindings.findChildViewById(rootView, id);
      if (innerText == null) {
        break missingId;
      }

      id = R.id.inner_title;
      TextView innerTitle = ViewBindings.findChildViewById(rootView, id);
      if (innerTitle == null) {
        break missingId;
      }

      // All four views exist at this point. The cast throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new CalActivityPermissionHigtBinding((ConstraintLayout) rootView, goSetting, innerIcon,
          innerText, innerTitle);
    }
    // The id is turned back into its resource name, for example a name ending in id/inner_text
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
