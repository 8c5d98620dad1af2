/*
 * Binds the lock_activity_permission_guide layout, a FrameLayout root that holds a required
 * WebView and a required AnimatedProgressBar. inflate builds the tree, optionally attaches it and
 * then calls bind. bind finds the two children and throws, naming whichever is missing first.
 */
package com.lorvizo.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.lock.widge.progress.AnimatedProgressBar;

import androidx.viewbinding.ViewBindings;

public final class LockActivityPermissionGuideBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final AnimatedProgressBar progressView;

  public final WebView webView;

  public LockActivityPermissionGuideBinding(FrameLayout rootView, AnimatedProgressBar progressView,
      WebView webView) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.webView = webView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LockActivityPermissionGuideBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockActivityPermissionGuideBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflated root. The root is attached below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lock_activity_permission_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockActivityPermissionGuideBinding bind(View rootView) {
    // On a missing child view, id holds the id of the failed lookup.
    int id;
    // progress_view is checked before webview, so a layout missing both reports progress_view.
    missingId: {
      id = R.id.progress_view;
      AnimatedProgressBar progressView = (AnimatedProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with a ClassCastException.
      return new LockActivityPermissionGuideBinding((FrameLayout) rootView, progressView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
