/*
 * Gives typed access to the views of the R.layout.setting_activity_prevent_uninstall layout.
 * Either inflate overload builds the tree and hands its root to bind. bind looks up the recycler
 * view and the included title bar, and throws as soon as one of them is absent. The resulting
 * object holds the root LinearLayoutCompat, the list and a nested title-bar binding, and getRoot
 * returns the same root that bind was given.
 */
package com.lorvizo.business.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.databinding.BaseIncludeTitlebarBinding;
import com.lorvizo.bases.widge.recyclerview.NoAnimatorRecyclerView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class SettingActivityPreventUninstallBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final NoAnimatorRecyclerView uninstallList;

  @NonNull
  public final BaseIncludeTitlebarBinding uninstallTitle;

  public SettingActivityPreventUninstallBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull NoAnimatorRecyclerView uninstallList,
      @NonNull BaseIncludeTitlebarBinding uninstallTitle) {
    this.root = rootView;
    this.uninstallList = uninstallList;
    this.uninstallTitle = uninstallTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SettingActivityPreventUninstallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout params from a container until
    // whoever adds it supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityPreventUninstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params can be built for the root, and attach is
    // always false so that the returned view is the layout root that bind casts. When
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.setting_activity_prevent_uninstall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityPreventUninstallBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // The label and the later String share the name missingId, which Java allows because labels
    // and variables live in separate namespaces.
    missingId: {
      id = R.id.uninstall_list;
      NoAnimatorRecyclerView uninstallList = (NoAnimatorRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (uninstallList == null) {
        break missingId;
      }

      id = R.id.uninstall_title;
      View uninstallTitle = ViewBindings.findChildViewById(rootView, id);
      if (uninstallTitle == null) {
        break missingId;
      }
      BaseIncludeTitlebarBinding binduninstallTitle = BaseIncludeTitlebarBinding.bind(uninstallTitle);

      return new SettingActivityPreventUninstallBinding((LinearLayoutCompat) rootView, uninstallList,
          binduninstallTitle);
    }
    // Reached only through a break, with id holding the first id in lookup order that was not
    // found. If both uninstall_list and uninstall_title are absent, the message names
    // uninstall_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
