/*
 * Binds the base_ad_adjust_no_bg ad layout, whose root is a RelativeLayout. inflate builds the
 * tree and hands its root to bind. bind looks up eleven ad views in a fixed order: action button,
 * ad-choices image and container, description, icon views, title, then the native and text
 * containers. It stops at the first one missing. Only the root is stored, so getRoot is the one
 * view this binding gives callers.
 */
package com.lorvizo.bases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import veldaren.calculatorvault.photovault.hider.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class BaseAdAdjustNoBgBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public static BaseAdAdjustNoBgBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it on the view that failed. For
    // example, if ad_icon_layout is absent, the seven lookups before it succeed and the exception
    // names ad_icon_layout.
    missingId: {
      id = R.id.ad_action_button;
      // The action view is expected to be an AppCompatTextView rather than a Button. A different
      // class under this ID breaks the cast.
      AppCompatTextView adActionButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (adActionButton == null) {
        break missingId;
      }

      id = R.id.ad_choices_imageview;
      ImageView adChoicesImageview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (adChoicesImageview == null) {
        break missingId;
      }

      id = R.id.ad_choices_linearLayout;
      LinearLayout adChoicesLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (adChoicesLinearLayout == null) {
        break missingId;
      }

      id = R.id.ad_describe_textview;
      TextView adDescribeTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adDescribeTextview == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      ImageView adIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ad_icon_container;
      LinearLayout adIconContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (adIconContainer == null) {
        break missingId;
      }

      id = R.id.ad_icon_imageview;
      ImageView adIconImageview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (adIconImageview == null) {
        break missingId;
      }

      id = R.id.ad_icon_layout;
      // ad_icon_layout must be a RelativeLayout, while ad_icon_container above is a LinearLayout.
      // Both classes must match the layout file for the casts to succeed.
      RelativeLayout adIconLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (adIconLayout == null) {
        break missingId;
      }

      id = R.id.ad_title_textview;
      TextView adTitleTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adTitleTextview == null) {
        break missingId;
      }

      id = R.id.native_layout;
      RelativeLayout nativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (nativeLayout == null) {
        break missingId;
      }

      id = R.id.text_layout;
      LinearLayout textLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all eleven lookups have passed. A root of
      // another type therefore fails with ClassCastException, not with the missing-view exception.
      return new BaseAdAdjustNoBgBinding((RelativeLayout) rootView, adActionButton,
          adChoicesImageview, adChoicesLinearLayout, adDescribeTextview, adIcon, adIconContainer,
          adIconImageview, adIconLayout, adTitleTextview, nativeLayout, textLayout);
    }
    // The full resource name, in package:type/entry form, goes into the message, so a missing
    // text_layout shows up as its id/text_layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BaseAdAdjustNoBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseAdAdjustNoBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false so that parent can size it without adding it.
    // Adding happens next, only on request, and needs a non-null parent.
    View root = inflater.inflate(R.layout.base_ad_adjust_no_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only rootView is assigned to a field. The other arguments are views that bind has already
   * found and cast to their expected types.
   */
  public BaseAdAdjustNoBgBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView adActionButton, @NonNull ImageView adChoicesImageview,
      @NonNull LinearLayout adChoicesLinearLayout, @NonNull TextView adDescribeTextview,
      @NonNull ImageView adIcon, @NonNull LinearLayout adIconContainer,
      @NonNull ImageView adIconImageview, @NonNull RelativeLayout adIconLayout,
      @NonNull TextView adTitleTextview, @NonNull RelativeLayout nativeLayout,
      @NonNull LinearLayout textLayout) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
