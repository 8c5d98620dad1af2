/*
 * Binds the home set-icon dialog layout: inflate turns the layout resource into views, and bind
 * confirms eight children by ID before casting the root to ShapeConstraintLayout. The eight are
 * two ShapeableImageView icons, a ShapeLinearLayout, a LottieAnimationView, the cancel and set
 * buttons, and the tip and title text. The binding exposes the root, the cancel and set buttons
 * and the tip text.
 */
package com.lorvizo.bases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import veldaren.calculatorvault.photovault.hider.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lorvizo.bases.widge.shape.ShapeConstraintLayout;
import com.lorvizo.bases.widge.shape.ShapeLinearLayout;
import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class BaseDialogHomeSetIconBinding implements ViewBinding {

  /**
   * Returned by getRoot; it is the same view bind received, after the cast.
   */
  public final ShapeConstraintLayout root;

  public final ShapeTextView cancel;

  public final ShapeTextView set;

  public final TextView tip;

  public BaseDialogHomeSetIconBinding(ShapeConstraintLayout root,
      ShapeableImageView icon, ShapeableImageView iconSet,
      ShapeLinearLayout topLayout, LottieAnimationView lottieView,
      ShapeTextView cancel, ShapeTextView set, TextView tip,
      AppCompatTextView title) {
    this.root = root;
    this.cancel = cancel;
    this.set = set;
    this.tip = tip;
  }

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * Shortcut with no parent and no attach, so the addView call in the three-argument overload is
   * never reached.
   */
  public static BaseDialogHomeSetIconBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BaseDialogHomeSetIconBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(veldaren.calculatorvault.photovault.hider.R.layout.base_dialog_home_set_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BaseDialogHomeSetIconBinding bind(View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Lookup order is icon, icon set, top layout, Lottie view, cancel, set, tip, title. The first
    // null breaks out, so later views are not searched at all.
    missingId: {
      id = R.id.iv_icon;
      ShapeableImageView icon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_icon_set;
      ShapeableImageView iconSet = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconSet == null) {
        break missingId;
      }

      id = R.id.ll_top;
      ShapeLinearLayout topLayout = (ShapeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ShapeTextView cancel = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.tv_set;
      ShapeTextView set = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (set == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The title is cast to AppCompatTextView, so a view of another type with this ID fails here
      // with ClassCastException rather than reaching the missing-view error.
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BaseDialogHomeSetIconBinding((ShapeConstraintLayout) rootView, icon, iconSet,
          topLayout, lottieView, cancel, set, tip, title);
    }
    // If only the title was missing, id still holds tv_title's value, and the message reads
    // "Missing required view with ID: " followed by that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
