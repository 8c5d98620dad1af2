/*
 * Binds the smaller notification row, which has only a content text under a LinearLayout root.
 * bind requires app_content; if it is absent, bind throws a NullPointerException naming it.
 */
package com.lorvizo.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import veldaren.calculatorvault.photovault.hider.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class LockViewNotificationMiniSBinding implements ViewBinding {
  public final LinearLayout rootView;

  public LockViewNotificationMiniSBinding(LinearLayout rootView,
      TextView appContent, LinearLayout root) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LockViewNotificationMiniSBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockViewNotificationMiniSBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params. When attachToParent is true the view
    // is added to the parent, which must then be non-null.
    View root = inflater.inflate(R.layout.lock_view_notification_mini_s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockViewNotificationMiniSBinding bind(View rootView) {
    // Breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.app_content;
      TextView appContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appContent == null) {
        break missingId;
      }

      // root and rootView are the same object. The cast fails with ClassCastException if the top
      // element is not a LinearLayout, after app_content has already been found.
      LinearLayout root = (LinearLayout) rootView;

      return new LockViewNotificationMiniSBinding((LinearLayout) rootView, appContent, root);
    }
    // getResourceName yields a name of the form package:id/app_content for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
