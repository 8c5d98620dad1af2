/*
 * Inflates the ad-loading dialog layout and checks that its auto-sizing text view is present, then
 * exposes the FrameLayout root through the ViewBinding contract. Both inflate overloads end in
 * bind, which does the child lookup and the root cast, so bind only returns a binding once the
 * layout has passed that check.
 */
package com.lorvizo.bases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.autosize.AutoSizeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class BaseDialogAdLoadingBinding implements ViewBinding {

  public final FrameLayout root;

  public BaseDialogAdLoadingBinding(FrameLayout root, AutoSizeTextView tvLoadingText) {
    this.root = root;

  }

  @Override
  public View getRoot() {
    return root;
  }

  public static BaseDialogAdLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BaseDialogAdLoadingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params from the
    // parent without adding the view; the add happens below only when asked for.
    View root = inflater.inflate(veldaren.calculatorvault.photovault.hider.R.layout.base_dialog_ad_loading, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BaseDialogAdLoadingBinding bind(View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // A break out of this labeled block skips the return and falls through to the error path, with
    // id still holding the ID whose lookup failed.
    missingId: {
      id = R.id.tv_loading_text;
      AutoSizeTextView tvLoadingText = (AutoSizeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a FrameLayout.
      return new BaseDialogAdLoadingBinding((FrameLayout) rootView, tvLoadingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
