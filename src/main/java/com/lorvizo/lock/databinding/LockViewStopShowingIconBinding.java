/*
 * Binds a layout whose FrameLayout root holds five required children: two shape text views, an
 * image view, a text view and a shape constraint layout. bind checks that each child exists, in a
 * fixed order, then builds the binding. The first child not found is reported by resource name in
 * a NullPointerException. Only the root is kept, under the two names rootView and rootLayout.
 */
package com.lorvizo.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.shape.ShapeConstraintLayout;
import com.lorvizo.bases.widge.shape.ShapeTextView;

public final class LockViewStopShowingIconBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootLayout;

  /**
   * The five child views are required arguments but are not stored; only rootView and rootLayout,
   * which are the same view, become fields.
   */
  public LockViewStopShowingIconBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeTextView commonDialogCancel, @NonNull ShapeTextView commonDialogConfirm,
      @NonNull AppCompatImageView commonDialogIcon, @NonNull TextView commonDialogTitle,
      @NonNull ShapeConstraintLayout container, @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockViewStopShowingIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockViewStopShowingIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the layout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.lock_view_stop_showing_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockViewStopShowingIconBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order cancel, confirm, icon, title, container. id holds whichever was
    // tried last, so after a break it names the first child that was missing.
    missingId: {
      id = R.id.common_dialog_cancel;
      ShapeTextView commonDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogCancel == null) {
        break missingId;
      }

      id = R.id.common_dialog_confirm;
      ShapeTextView commonDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogConfirm == null) {
        break missingId;
      }

      id = R.id.common_dialog_icon;
      AppCompatImageView commonDialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogIcon == null) {
        break missingId;
      }

      id = R.id.common_dialog_title;
      TextView commonDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogTitle == null) {
        break missingId;
      }

      id = R.id.container;
      ShapeConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds. A layout whose root is not a FrameLayout
      // therefore fails with ClassCastException rather than the missing-ID error.
      FrameLayout rootLayout = (FrameLayout) rootView;

      return new LockViewStopShowingIconBinding((FrameLayout) rootView, commonDialogCancel,
          commonDialogConfirm, commonDialogIcon, commonDialogTitle, container, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
