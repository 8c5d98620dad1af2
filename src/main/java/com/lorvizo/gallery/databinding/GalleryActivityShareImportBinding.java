/*
 * Binds gallery_activity_share_import. bind checks home_list, import_title and move_action in that
 * order and wraps the title view in a BaseIncludeTitlebarBinding exposed as importTitleBar.
 * inflate creates the layout without attaching it through the inflater and then delegates to bind,
 * so both inflate and bind fail the same way when a view is absent.
 */
package com.lorvizo.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.databinding.BaseIncludeTitlebarBinding;
import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class GalleryActivityShareImportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView homeList;

  @NonNull
  public final BaseIncludeTitlebarBinding importTitleBar;

  @NonNull
  public final ShapeTextView moveAction;

  /**
   * contentView receives the same root object that bind also passes as rootView.
   */
  public GalleryActivityShareImportBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView homeList, @NonNull ConstraintLayout contentView,
      @NonNull BaseIncludeTitlebarBinding importTitleBar,
      @NonNull ShapeTextView moveAction) {
    this.rootView = rootView;
    this.homeList = homeList;
    this.importTitleBar = importTitleBar;
    this.moveAction = moveAction;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryActivityShareImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryActivityShareImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes root the layout's own top view, so bind can cast it.
    // With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.gallery_activity_share_import, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryActivityShareImportBinding bind(@NonNull View rootView) {
    // If import_title is missing, for example, the break leaves id equal to R.id.import_title, and
    // the exception names that id.
    int id;
    missingId: {
      id = R.id.home_list;
      RecyclerView homeList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (homeList == null) {
        break missingId;
      }

      // The root is cast before the title and button lookups, so a wrong top-view type fails here
      // first with ClassCastException.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.import_title;
      View importTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (importTitleBar == null) {
        break missingId;
      }
      // The nested binding is built from the view that was just checked for null; its own lookups
      // are left to BaseIncludeTitlebarBinding.bind.
      BaseIncludeTitlebarBinding importTitleBar_ = BaseIncludeTitlebarBinding.bind(importTitleBar);

      id = R.id.move_action;
      ShapeTextView moveAction = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (moveAction == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed.
      return new GalleryActivityShareImportBinding((ConstraintLayout) rootView, homeList,
          contentView, importTitleBar_, moveAction);
    }
    // The resource name of the first missing id becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
