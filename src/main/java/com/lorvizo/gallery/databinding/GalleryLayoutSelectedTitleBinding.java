/*
 * Binds the gallery_layout_selected_title layout, whose root is a SelectedTitleViewComponent, to
 * the ViewBinding interface. The inflate overloads create the tree and pass it to bind. bind
 * checks seven child ids in a fixed order and fails on the first missing one. Of those views only
 * actionLayout and selectedIcon are kept as fields next to the root; the others are checked and
 * passed to the constructor.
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

import com.lorvizo.bases.widge.SelectedLottieAnimationView;
import com.lorvizo.bases.widge.shape.ShapeFrameLayout;
import com.lorvizo.bases.widge.shape.ShapeTextView;
import com.lorvizo.gallery.home.component.SelectedTitleViewComponent;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class GalleryLayoutSelectedTitleBinding implements ViewBinding {
  @NonNull
  public final SelectedTitleViewComponent rootView;

  @NonNull
  public final ShapeFrameLayout actionLayout;

  @NonNull
  public final AppCompatImageView selectedIcon;

  /**
   * Takes every view bind found, in the order bind checks them, but keeps only the root,
   * actionLayout and selectedIcon.
   */
  public GalleryLayoutSelectedTitleBinding(@NonNull SelectedTitleViewComponent rootView,
      @NonNull ShapeFrameLayout actionLayout, @NonNull TextView selectedAction,
      @NonNull TextView selectedAll, @NonNull SelectedLottieAnimationView selectedAllCheck,
      @NonNull AppCompatImageView selectedBack, @NonNull ShapeTextView selectedCount,
      @NonNull AppCompatImageView selectedIcon) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.selectedIcon = selectedIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryLayoutSelectedTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are supplied to the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryLayoutSelectedTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the parent, if given, only shapes the root's layout params;
    // the attach step below throws NullPointerException if attachToParent is true while parent is
    // null.
    View root = inflater.inflate(R.layout.gallery_layout_selected_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryLayoutSelectedTitleBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in this order. If, say, both selected_all and selected_back are absent, the
    // exception names selected_all, since the break leaves id at the first failed lookup.
    missingId: {
      id = R.id.ll_selected_action;
      ShapeFrameLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.selected_action;
      TextView selectedAction = ViewBindings.findChildViewById(rootView, id);
      if (selectedAction == null) {
        break missingId;
      }

      id = R.id.selected_all;
      TextView selectedAll = ViewBindings.findChildViewById(rootView, id);
      if (selectedAll == null) {
        break missingId;
      }

      id = R.id.selected_all_check;
      SelectedLottieAnimationView selectedAllCheck = ViewBindings.findChildViewById(rootView, id);
      if (selectedAllCheck == null) {
        break missingId;
      }

      id = R.id.selected_back;
      AppCompatImageView selectedBack = ViewBindings.findChildViewById(rootView, id);
      if (selectedBack == null) {
        break missingId;
      }

      id = R.id.selected_count;
      ShapeTextView selectedCount = ViewBindings.findChildViewById(rootView, id);
      if (selectedCount == null) {
        break missingId;
      }

      id = R.id.selected_icon;
      AppCompatImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the bound view is not a
      // SelectedTitleViewComponent, even when all seven children are present.
      return new GalleryLayoutSelectedTitleBinding((SelectedTitleViewComponent) rootView,
          actionLayout, selectedAction, selectedAll, selectedAllCheck, selectedBack, selectedCount,
          selectedIcon);
    }
    // getResourceName gives the qualified name in package:type/entry form, so the message
    // pinpoints which id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
