/*
 * Binds the lock_item_lock_app_title layout, a LinearLayout root holding a percent text and a
 * title text. bind treats the root itself as titleLayout. It then requires tv_percent and tv_title
 * to be present under the root before building the binding.
 */
package com.lorvizo.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class LockItemLockAppTitleBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout titleLayout;

  public final ShapeTextView percentText;

  public final AppCompatTextView titleText;

  public LockItemLockAppTitleBinding(LinearLayout rootView,
      LinearLayout titleLayout, ShapeTextView percentText,
      AppCompatTextView titleText) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.percentText = percentText;
    this.titleText = titleText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LockItemLockAppTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockItemLockAppTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lock_item_lock_app_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockItemLockAppTitleBinding bind(View rootView) {
    int id;
    missingId: {
      // titleLayout and rootView end up as the same LinearLayout. This cast sits inside the
      // labeled block but cannot break to the error path, so a wrong root type surfaces as
      // ClassCastException rather than the missing-view message.
      LinearLayout titleLayout = (LinearLayout) rootView;

      id = R.id.tv_percent;
      ShapeTextView percentText = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // tv_title is cast to AppCompatTextView, so a view of another type with this id fails the
      // cast instead of being reported as missing.
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new LockItemLockAppTitleBinding((LinearLayout) rootView, titleLayout, percentText,
          titleText);
    }
    // For example, if tv_percent is present but tv_title is not, id is R.id.tv_title here and the
    // message names tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
