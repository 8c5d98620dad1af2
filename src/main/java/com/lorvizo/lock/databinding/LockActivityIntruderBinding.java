/*
 * Holds typed references to the required views of the lock_activity_intruder layout. inflate
 * builds the tree, optionally adds it to a parent and hands the root to bind. bind looks up each
 * child by id in a fixed order and throws on the first one it cannot find, so it never returns a
 * partial binding. The constructor sets every field once, and all are final, so a binding always
 * reflects the tree it was bound to.
 */
package com.lorvizo.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.AppCommonTitleBar;
import com.lorvizo.bases.widge.SelectedLottieAnimationView;
import com.lorvizo.bases.widge.recyclerview.NoAnimatorRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class LockActivityIntruderBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ViewStub bottomDeleteLayout;

  public final AppCompatImageView intruderDelete;

  public final NoAnimatorRecyclerView intruderList;

  public final AppCompatImageView intruderSetting;

  public final AppCommonTitleBar intruderTitle;

  public final TextView selectedAll;

  public final SelectedLottieAnimationView selectedAllCheck;

  /**
   * barrierDes is accepted but not kept in a field. bind passes it only after confirming that the
   * barrier exists.
   */
  public LockActivityIntruderBinding(ConstraintLayout rootView, Barrier barrierDes,
      ViewStub bottomDeleteLayout, AppCompatImageView intruderDelete,
      NoAnimatorRecyclerView intruderList, AppCompatImageView intruderSetting,
      AppCommonTitleBar intruderTitle, TextView selectedAll,
      SelectedLottieAnimationView selectedAllCheck) {
    this.rootView = rootView;
    this.bottomDeleteLayout = bottomDeleteLayout;
    this.intruderDelete = intruderDelete;
    this.intruderList = intruderList;
    this.intruderSetting = intruderSetting;
    this.intruderTitle = intruderTitle;
    this.selectedAll = selectedAll;
    this.selectedAllCheck = selectedAllCheck;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LockActivityIntruderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockActivityIntruderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params taken from that
    // parent. addView below attaches it only when asked, and attachToParent true with a null
    // parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.lock_activity_intruder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the views under rootView. The first null leaves the labeled block through
   * break, so later ids are never looked up and the exception names only that first missing view.
   */
  public static LockActivityIntruderBinding bind(View rootView) {
    // On a missing child view, id holds the id of the failed lookup.
    int id;
    missingId: {
      // The barrier is looked up only to require that it exists. A layout without it fails here,
      // even though no field keeps it.
      id = R.id.barrier_des;
      Barrier barrierDes = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierDes == null) {
        break missingId;
      }

      id = R.id.bottom_delete_layout;
      ViewStub bottomDeleteLayout = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (bottomDeleteLayout == null) {
        break missingId;
      }

      id = R.id.intruder_delete;
      AppCompatImageView intruderDelete = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (intruderDelete == null) {
        break missingId;
      }

      id = R.id.intruder_list;
      NoAnimatorRecyclerView intruderList = (NoAnimatorRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (intruderList == null) {
        break missingId;
      }

      id = R.id.intruder_setting;
      AppCompatImageView intruderSetting = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (intruderSetting == null) {
        break missingId;
      }

      id = R.id.intruder_title;
      AppCommonTitleBar intruderTitle = (AppCommonTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (intruderTitle == null) {
        break missingId;
      }

      id = R.id.selected_all;
      TextView selectedAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectedAll == null) {
        break missingId;
      }

      id = R.id.selected_all_check;
      SelectedLottieAnimationView selectedAllCheck = (SelectedLottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (selectedAllCheck == null) {
        break missingId;
      }

      // This line is reached only when all eight lookups returned views. A root that is not a
      // ConstraintLayout fails this cast.
      return new LockActivityIntruderBinding((ConstraintLayout) rootView, barrierDes,
          bottomDeleteLayout, intruderDelete, intruderList, intruderSetting, intruderTitle,
          selectedAll, selectedAllCheck);
    }
    // getResourceName turns the saved id into its full name. If intruder_delete is missing, for
    // example, the message ends with package:id/intruder_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
