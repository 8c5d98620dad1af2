/*
 * Binds the lock_activity_native_guide layout, whose two children are included layouts that have
 * their own binding classes. bind finds each included root by id and wraps it with that layout's
 * bind. As a result, this binding exposes nested bindings rather than raw views.
 */
package com.lorvizo.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.databinding.BaseDialogPermissionNoticeBinding;
import com.lorvizo.bases.databinding.BaseDialogPermissionSwitchNoticeBinding;

import androidx.viewbinding.ViewBindings;

public final class LockActivityNativeGuideBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final BaseDialogPermissionSwitchNoticeBinding mainPermission;

  public final BaseDialogPermissionNoticeBinding startBackground;

  public LockActivityNativeGuideBinding(FrameLayout rootView,
      BaseDialogPermissionSwitchNoticeBinding mainPermission,
      BaseDialogPermissionNoticeBinding startBackground) {
    this.rootView = rootView;
    this.mainPermission = mainPermission;
    this.startBackground = startBackground;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LockActivityNativeGuideBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockActivityNativeGuideBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only provides layout params during inflation. The root is attached below only on
    // request, and that step throws if parent is null.
    View root = inflater.inflate(R.layout.lock_activity_native_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockActivityNativeGuideBinding bind(View rootView) {
    // On a missing child view, id holds the id of the failed lookup.
    int id;
    missingId: {
      id = R.id.main_permission;
      // The included root is found as a plain View and then handed to the nested binding's bind.
      // That bind does its own lookups and may throw for views missing inside the included layout.
      View mainPermission = ViewBindings.findChildViewById(rootView, id);
      if (mainPermission == null) {
        break missingId;
      }
      // This nested bind runs before start_background is looked up. A failure inside the first
      // included layout is therefore reported ahead of a missing start_background.
      BaseDialogPermissionSwitchNoticeBinding binding_mainPermission = BaseDialogPermissionSwitchNoticeBinding.bind(mainPermission);

      id = R.id.start_background;
      View startBackground = ViewBindings.findChildViewById(rootView, id);
      if (startBackground == null) {
        break missingId;
      }
      BaseDialogPermissionNoticeBinding binding_startBackground = BaseDialogPermissionNoticeBinding.bind(startBackground);

      return new LockActivityNativeGuideBinding((FrameLayout) rootView, binding_mainPermission,
          binding_startBackground);
    }
    // Only the two break statements lead here. Failures inside a nested bind are thrown from that
    // bind and skip this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
