/*
 * Binds the gallery_activity_move_to layout: a ConstraintLayout root with a RecyclerView, an
 * action button and an included title bar whose own views come from
 * BaseIncludeTitlebarBinding.bind. inflate builds the tree and calls bind, which checks three ids
 * in order and throws NullPointerException naming the first one missing.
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

public final class GalleryActivityMoveToBinding implements ViewBinding {
  /**
   * The top-level ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView homeList;

  @NonNull
  public final ShapeTextView moveAction;

  @NonNull
  public final BaseIncludeTitlebarBinding moveTitle;

  // root is the same view as rootView and is not kept.
  public GalleryActivityMoveToBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView homeList, @NonNull ConstraintLayout root,
      @NonNull ShapeTextView moveAction, @NonNull BaseIncludeTitlebarBinding moveTitle) {
    this.rootView = rootView;
    this.homeList = homeList;
    this.moveAction = moveAction;
    this.moveTitle = moveTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryActivityMoveToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryActivityMoveToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; if attaching is requested,
    // the addView below does it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.gallery_activity_move_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryActivityMoveToBinding bind(@NonNull View rootView) {
    // Survives the labeled block so the message can name whichever id failed.
    int id;
    missingId: {
      id = R.id.home_list;
      RecyclerView homeList = ViewBindings.findChildViewById(rootView, id);
      if (homeList == null) {
        break missingId;
      }

      // The cast comes after home_list is found, so a wrong root type surfaces as
      // ClassCastException only when home_list exists.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.move_action;
      ShapeTextView moveAction = ViewBindings.findChildViewById(rootView, id);
      if (moveAction == null) {
        break missingId;
      }

      id = R.id.move_title;
      // The include's container is fetched by the move_title id and handed to the nested bind,
      // which resolves the title bar's own views.
      View moveselectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (moveselectedLayout == null) {
        break missingId;
      }
      BaseIncludeTitlebarBinding moveTitle = BaseIncludeTitlebarBinding.bind(moveselectedLayout);

      // root is passed twice; the constructor keeps the first and drops the third argument.
      return new GalleryActivityMoveToBinding(root, homeList, root,
          moveAction, moveTitle);
    }
    // For example, a missing move_action leaves id at R.id.move_action, so the message carries
    // that resource's qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
