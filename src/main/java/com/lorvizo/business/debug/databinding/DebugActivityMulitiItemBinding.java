/*
 * Binds a LinearLayout screen holding two buttons and a RecyclerView, and hands them out as final
 * fields. inflate creates the view tree from debug_activity_muliti_item and passes it to bind.
 * bind resolves the add, clear and setting_list ids in that order and fails on the first that is
 * missing. The binding keeps plain references and no other state.
 */
package com.lorvizo.business.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import veldaren.calculatorvault.photovault.hider.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DebugActivityMulitiItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final RecyclerView settingList;

  public DebugActivityMulitiItemBinding(@NonNull LinearLayout rootView, @NonNull Button addButton,
      @NonNull Button clearButton, @NonNull RecyclerView settingList) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.clearButton = clearButton;
    this.settingList = settingList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugActivityMulitiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugActivityMulitiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens next and only when asked,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.debug_activity_muliti_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugActivityMulitiItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // id is reassigned before every lookup, so when a break jumps past the return it still holds
    // the view that was not found.
    missingId: {
      id = R.id.add;
      // The cast expects a Button under this id; a view of another type throws ClassCastException
      // instead of reaching the null check.
      Button addButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.clear;
      Button clearButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.setting_list;
      RecyclerView settingList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (settingList == null) {
        break missingId;
      }

      // Reached only when all three views were found, so every field of the result is non-null.
      return new DebugActivityMulitiItemBinding((LinearLayout) rootView, addButton, clearButton,
          settingList);
    }
    // For example, if clear is absent the break happens after id became R.id.clear, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
