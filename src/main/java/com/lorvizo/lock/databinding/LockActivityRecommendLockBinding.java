/*
 * Binds the lock_activity_recommend_lock layout, rooted in a CoordinatorLayout, to typed
 * references for seven required children, including two recycler views and an edit text. inflate
 * creates the tree and defers to bind. bind resolves each child by id in sequence and throws on
 * the first one that is absent, so a returned binding never has a null field.
 */
package com.lorvizo.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.fastscroll.views.FastScrollRecyclerView;
import com.lorvizo.bases.widge.recyclerview.NoAnimatorRecyclerView;
import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBindings;

public final class LockActivityRecommendLockBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final FastScrollRecyclerView appListView;

  public final ShapeTextView confirmButton;

  public final AppCompatImageView ivToTop;

  public final AppCompatImageView searchClose;

  public final NoAnimatorRecyclerView searchListView;

  public final TextView searchTopTips;

  public final AppCompatEditText searchView;

  /**
   * The view found under the id confirm_button_view arrives as confirmButtonView and is stored in
   * the field confirmButton.
   */
  public LockActivityRecommendLockBinding(CoordinatorLayout rootView,
      FastScrollRecyclerView appListView, ShapeTextView confirmButtonView,
      AppCompatImageView ivToTop, AppCompatImageView searchClose,
      NoAnimatorRecyclerView searchListView, TextView searchTopTips,
      AppCompatEditText searchView) {
    this.rootView = rootView;
    this.appListView = appListView;
    this.confirmButton = confirmButtonView;
    this.ivToTop = ivToTop;
    this.searchClose = searchClose;
    this.searchListView = searchListView;
    this.searchTopTips = searchTopTips;
    this.searchView = searchView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LockActivityRecommendLockBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockActivityRecommendLockBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but attach set to false gives the root matching layout params. The
    // addView below attaches it only on request and throws if parent is null.
    View root = inflater.inflate(R.layout.lock_activity_recommend_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockActivityRecommendLockBinding bind(View rootView) {
    // On a missing child view, id holds the id of the failed lookup.
    int id;
    // The seven lookups run in order from app_list_view to search_view. A layout lacking only
    // search_close, for example, passes three checks, then breaks with id set to R.id.search_close
    // and never looks up the last three.
    missingId: {
      id = R.id.app_list_view;
      FastScrollRecyclerView appListView = (FastScrollRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (appListView == null) {
        break missingId;
      }

      id = R.id.confirm_button_view;
      ShapeTextView confirmButtonView = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmButtonView == null) {
        break missingId;
      }

      id = R.id.iv_to_top;
      AppCompatImageView ivToTop = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivToTop == null) {
        break missingId;
      }

      id = R.id.search_close;
      AppCompatImageView searchClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchClose == null) {
        break missingId;
      }

      id = R.id.search_list_view;
      NoAnimatorRecyclerView searchListView = (NoAnimatorRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (searchListView == null) {
        break missingId;
      }

      id = R.id.search_top_tips;
      TextView searchTopTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchTopTips == null) {
        break missingId;
      }

      id = R.id.search_view;
      AppCompatEditText searchView = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // All seven views were found by this point. A root that is not a CoordinatorLayout fails
      // this cast.
      return new LockActivityRecommendLockBinding((CoordinatorLayout) rootView, appListView,
          confirmButtonView, ivToTop, searchClose, searchListView, searchTopTips, searchView);
    }
    // id is still the one from the failing step. getResourceName expands it into the
    // package:id/entry form that follows the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
