/*
 * Binds the setting_popupwindow_question layout: a ShapeFrameLayout root holding a
 * NoAnimatorRecyclerView with id pop_list, stored in popList. inflate creates the tree and ends in
 * bind. bind returns a binding only when pop_list is found and otherwise throws a
 * NullPointerException naming it.
 */
package com.lorvizo.business.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.recyclerview.NoAnimatorRecyclerView;
import com.lorvizo.bases.widge.shape.ShapeFrameLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class SettingPopupwindowQuestionBinding implements ViewBinding {
  public final ShapeFrameLayout rootView;

  /**
   * The layout must declare pop_list as a NoAnimatorRecyclerView or a subclass, or the cast in
   * bind throws ClassCastException.
   */
  public final NoAnimatorRecyclerView popList;

  public SettingPopupwindowQuestionBinding(ShapeFrameLayout rootView,
      NoAnimatorRecyclerView popList) {
    this.rootView = rootView;
    this.popList = popList;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static SettingPopupwindowQuestionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SettingPopupwindowQuestionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.setting_popupwindow_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingPopupwindowQuestionBinding bind(View rootView) {
    // Leaves the block with the id of the missing child view.
    int id;
    missingId: {
      id = R.id.pop_list;
      NoAnimatorRecyclerView popList = (NoAnimatorRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (popList == null) {
        break missingId;
      }

      // The root cast to ShapeFrameLayout runs after pop_list is found, so a root of another type
      // throws ClassCastException here.
      return new SettingPopupwindowQuestionBinding((ShapeFrameLayout) rootView, popList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
