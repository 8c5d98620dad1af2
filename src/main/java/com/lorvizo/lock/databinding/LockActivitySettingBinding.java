/*
 * Binds the lock_activity_setting layout, a LinearLayout root with a required list and a required
 * title bar. inflate builds the tree and calls bind. bind throws a NullPointerException naming the
 * first missing child instead of returning a partial binding.
 */
package com.lorvizo.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.AppCommonTitleBar;
import com.lorvizo.bases.widge.recyclerview.NoAnimatorRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class LockActivitySettingBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final NoAnimatorRecyclerView settingList;

  public final AppCommonTitleBar settingTitle;

  public LockActivitySettingBinding(LinearLayout rootView, NoAnimatorRecyclerView settingList,
      AppCommonTitleBar settingTitle) {
    this.rootView = rootView;
    this.settingList = settingList;
    this.settingTitle = settingTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LockActivitySettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for the root's layout params here. Attaching is done by addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lock_activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockActivitySettingBinding bind(View rootView) {
    // On a missing child view, id holds the id of the failed lookup.
    int id;
    // setting_list is looked up before setting_title, so when both are missing the message names
    // setting_list.
    missingId: {
      id = R.id.setting_list;
      NoAnimatorRecyclerView settingList = (NoAnimatorRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (settingList == null) {
        break missingId;
      }

      id = R.id.setting_title;
      AppCommonTitleBar settingTitle = (AppCommonTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (settingTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast.
      return new LockActivitySettingBinding((LinearLayout) rootView, settingList, settingTitle);
    }
    // The saved id of the failed lookup becomes its full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
