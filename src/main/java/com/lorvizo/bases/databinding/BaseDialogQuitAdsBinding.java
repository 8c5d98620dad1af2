/*
 * Binds the quit-ads dialog layout, confirming that an ad card LinearLayout and a quit text view
 * exist before wrapping the LinearLayout root.
 */
package com.lorvizo.bases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import veldaren.calculatorvault.photovault.hider.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class BaseDialogQuitAdsBinding implements ViewBinding {

  /**
   * The root and the ad card are both LinearLayouts; this field is the view bind received.
   */
  public final LinearLayout root;

  public BaseDialogQuitAdsBinding(LinearLayout root, LinearLayout lyCardAd,
      TextView tvQuit) {
    this.root = root;
  }

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * Inflates detached with no parent, so no layout params are inherited from a container.
   */
  public static BaseDialogQuitAdsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BaseDialogQuitAdsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(veldaren.calculatorvault.photovault.hider.R.layout.base_dialog_quit_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BaseDialogQuitAdsBinding bind(View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // The ad card is checked before the quit text, so if both are missing, ly_card_ad is the name
    // in the error.
    missingId: {
      id = R.id.ly_card_ad;
      LinearLayout lyCardAd = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyCardAd == null) {
        break missingId;
      }

      id = R.id.tv_quit;
      TextView tvQuit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuit == null) {
        break missingId;
      }

      return new BaseDialogQuitAdsBinding((LinearLayout) rootView, lyCardAd, tvQuit);
    }
    // Only reached through a break, so id always holds the failed lookup's ID; a root lacking
    // either child ends in this NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
