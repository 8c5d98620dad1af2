/*
 * Binds gallery_activity_set_cover. inflate builds the layout and always goes through bind, which
 * checks four child ids in order. The title bar view is wrapped in its own
 * BaseIncludeTitlebarBinding, so callers reach its children through titleBar. If any id is absent,
 * bind ends in a NullPointerException that names it.
 */
package com.lorvizo.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.databinding.BaseIncludeTitlebarBinding;
import com.lorvizo.bases.widge.recyclerview.NoAnimatorRecyclerView;
import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class GalleryActivitySetCoverBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView homeFolderAddView;

  @NonNull
  public final NoAnimatorRecyclerView homeList;

  @NonNull
  public final ShapeTextView moveAction;

  @NonNull
  public final BaseIncludeTitlebarBinding titleBar;

  /**
   * contentView is the same object as rootView, because bind passes the cast root for both
   * parameters.
   */
  public GalleryActivitySetCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView homeFolderAddView, @NonNull NoAnimatorRecyclerView homeList,
      @NonNull ConstraintLayout contentView, @NonNull ShapeTextView moveAction,
      @NonNull BaseIncludeTitlebarBinding titleBar_) {
    this.rootView = rootView;
    this.homeFolderAddView = homeFolderAddView;
    this.homeList = homeList;
    this.moveAction = moveAction;
    this.titleBar = titleBar_;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryActivitySetCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryActivitySetCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout's own top view because attachToRoot is false. Passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.gallery_activity_set_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryActivitySetCoverBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress. If home_list is absent, for example, the break
    // leaves id equal to R.id.home_list for the message below.
    int id;
    missingId: {
      id = R.id.home_folder_add;
      AppCompatImageView homeFolderAddView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (homeFolderAddView == null) {
        break missingId;
      }

      id = R.id.home_list;
      NoAnimatorRecyclerView homeList = (NoAnimatorRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (homeList == null) {
        break missingId;
      }

      // The root cast happens here, before move_action is looked up. A top view that is not a
      // ConstraintLayout therefore fails with ClassCastException before the remaining checks run.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.move_action;
      ShapeTextView moveAction = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (moveAction == null) {
        break missingId;
      }

      id = R.id.move_title;
      // The title bar is fetched as a plain View and checked for null here. Only after that check
      // is it handed to the nested binding's own bind.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      BaseIncludeTitlebarBinding titleBar_ = BaseIncludeTitlebarBinding.bind(titleBar);

      // Reached only when all four lookups returned a view.
      return new GalleryActivitySetCoverBinding((ConstraintLayout) rootView, homeFolderAddView,
          homeList, contentView, moveAction, titleBar_);
    }
    // Converts the id of the first missing view into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
