/*
 * Gives typed references to the eight required child views of the lock_activity_intruder_detail
 * layout. inflate creates the tree from that layout and passes its root to bind. bind collects the
 * children by id and builds the binding only if each one is present. Otherwise it throws a
 * NullPointerException naming the first missing id. Callers reach the root through getRoot and the
 * children through the public final fields, which never change after construction.
 */
package com.lorvizo.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import veldaren.calculatorvault.photovault.hider.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorvizo.bases.widge.AppCommonTitleBar;
import com.lorvizo.bases.widge.shape.ShapeTextView;
import com.lorvizo.bases.widge.viewpager.SafeViewPager;

import androidx.viewbinding.ViewBindings;

public final class LockActivityIntruderDetailBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ShapeTextView intruderDetailDate;

  public final AppCompatImageView intruderDetailDelete;

  public final ShapeableImageView intruderDetailImg;

  public final AppCommonTitleBar intruderDetailTitle;

  public final ShapeTextView intruderLockApp;

  public final View maskBottom;

  public final View maskTop;

  public final SafeViewPager vpDetails;

  public LockActivityIntruderDetailBinding(ConstraintLayout rootView,
      ShapeTextView intruderDetailDate, AppCompatImageView intruderDetailDelete,
      ShapeableImageView intruderDetailImg, AppCommonTitleBar intruderDetailTitle,
      ShapeTextView intruderLockApp, View maskBottom, View maskTop, SafeViewPager vpDetails) {
    this.rootView = rootView;
    this.intruderDetailDate = intruderDetailDate;
    this.intruderDetailDelete = intruderDetailDelete;
    this.intruderDetailImg = intruderDetailImg;
    this.intruderDetailTitle = intruderDetailTitle;
    this.intruderLockApp = intruderLockApp;
    this.maskBottom = maskBottom;
    this.maskTop = maskTop;
    this.vpDetails = vpDetails;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LockActivityIntruderDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockActivityIntruderDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root, while the false flag
    // leaves attaching to the check below. That check throws at addView if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.lock_activity_intruder_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order, and the block is left at the first null. If both mask_bottom
   * and mask_top are absent, only mask_bottom appears in the message.
   */
  public static LockActivityIntruderDetailBinding bind(View rootView) {
    // On a missing child view, id holds the id of the failed lookup.
    int id;
    missingId: {
      id = R.id.intruder_detail_date;
      ShapeTextView intruderDetailDate = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (intruderDetailDate == null) {
        break missingId;
      }

      id = R.id.intruder_detail_delete;
      AppCompatImageView intruderDetailDelete = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (intruderDetailDelete == null) {
        break missingId;
      }

      id = R.id.intruder_detail_img;
      ShapeableImageView intruderDetailImg = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (intruderDetailImg == null) {
        break missingId;
      }

      id = R.id.intruder_detail_title;
      AppCommonTitleBar intruderDetailTitle = (AppCommonTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (intruderDetailTitle == null) {
        break missingId;
      }

      id = R.id.intruder_lock_app;
      ShapeTextView intruderLockApp = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (intruderLockApp == null) {
        break missingId;
      }

      id = R.id.mask_bottom;
      // The two masks are kept as plain View with no cast, so a view of any type under these ids
      // is accepted.
      View maskBottom = ViewBindings.findChildViewById(rootView, id);
      if (maskBottom == null) {
        break missingId;
      }

      id = R.id.mask_top;
      View maskTop = ViewBindings.findChildViewById(rootView, id);
      if (maskTop == null) {
        break missingId;
      }

      id = R.id.vp_details;
      SafeViewPager vpDetails = (SafeViewPager) ViewBindings.findChildViewById(rootView, id);
      if (vpDetails == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new LockActivityIntruderDetailBinding((ConstraintLayout) rootView, intruderDetailDate,
          intruderDetailDelete, intruderDetailImg, intruderDetailTitle, intruderLockApp, maskBottom,
          maskTop, vpDetails);
    }
    // id still holds the id of the failed lookup, because each break directly follows the
    // assignment for that step. getResourceName maps it to the package:id/entry form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
