/*
 * Binds gallery_layout_selected_title_testb, another layout rooted at a
 * SelectedTitleViewComponent, with a shorter set of children: an action text, a back image and an
 * icon image. inflate builds the tree and calls bind, which must find all three ids before it
 * wraps the root. selectedAction and selectedIcon become fields, while selectedBack is only
 * checked.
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

import com.lorvizo.gallery.home.component.SelectedTitleViewComponent;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class GalleryLayoutSelectedTitleTestbBinding implements ViewBinding {
  @NonNull
  public final SelectedTitleViewComponent rootView;

  @NonNull
  public final TextView selectedAction;

  @NonNull
  public final AppCompatImageView selectedIcon;

  public GalleryLayoutSelectedTitleTestbBinding(@NonNull SelectedTitleViewComponent rootView,
      @NonNull TextView selectedAction, @NonNull AppCompatImageView selectedBack,
      @NonNull AppCompatImageView selectedIcon) {
    this.rootView = rootView;
    this.selectedAction = selectedAction;
    this.selectedIcon = selectedIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryLayoutSelectedTitleTestbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryLayoutSelectedTitleTestbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and attaching afterwards means bind always receives the layout's own
    // root; with attachToRoot true, inflate would return parent instead.
    View root = inflater.inflate(R.layout.gallery_layout_selected_title_testb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryLayoutSelectedTitleTestbBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is selected_action, selected_back, selected_icon; the first null stops the
    // block with id still set to that view's id.
    missingId: {
      id = R.id.selected_action;
      TextView selectedAction = ViewBindings.findChildViewById(rootView, id);
      if (selectedAction == null) {
        break missingId;
      }

      id = R.id.selected_back;
      AppCompatImageView selectedBack = ViewBindings.findChildViewById(rootView, id);
      if (selectedBack == null) {
        break missingId;
      }

      id = R.id.selected_icon;
      AppCompatImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root cast must hold too, or a
      // ClassCastException escapes.
      return new GalleryLayoutSelectedTitleTestbBinding((SelectedTitleViewComponent) rootView,
          selectedAction, selectedBack, selectedIcon);
    }
    // The id is converted before throwing so the NullPointerException message carries a readable
    // id name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
