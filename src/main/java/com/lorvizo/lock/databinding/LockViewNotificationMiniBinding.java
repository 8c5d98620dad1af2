/*
 * Binds a compact notification row: a LinearLayout root with a content text and an icon. Inflation
 * hands the root to bind, which looks up app_content and notification_mini_icon and throws, naming
 * the first one not found.
 */
package com.lorvizo.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import veldaren.calculatorvault.photovault.hider.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class LockViewNotificationMiniBinding implements ViewBinding {
  public final LinearLayout rootView;

  public LockViewNotificationMiniBinding(LinearLayout rootView,
      TextView appContent, LinearLayout root,
      ImageView notificationMiniIcon) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LockViewNotificationMiniBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockViewNotificationMiniBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout params. addView attaches the view
    // afterwards when asked, and in that case needs a non-null parent.
    View root = inflater.inflate(R.layout.lock_view_notification_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockViewNotificationMiniBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_content;
      TextView appContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appContent == null) {
        break missingId;
      }

      // Same object as rootView. The cast sits between the two lookups, so a root that is not a
      // LinearLayout throws ClassCastException before notification_mini_icon is checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.notification_mini_icon;
      // Any ImageView subtype with this id is accepted.
      ImageView notificationMiniIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (notificationMiniIcon == null) {
        break missingId;
      }

      return new LockViewNotificationMiniBinding((LinearLayout) rootView, appContent, root,
          notificationMiniIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
