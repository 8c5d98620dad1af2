/*
 * Binds the base_ad_hidden_success ad layout, whose root is a RelativeLayout. It has the same
 * structure as the adjust-no-bg binding above. inflate builds the tree, and bind checks eleven ad
 * views in a fixed order: action button, ad-choices image and container, description, icon views,
 * title, native and text containers. The first absent view causes an exception naming it. Only the
 * root is stored, and getRoot returns it.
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

public final class BaseAdHiddenSuccessBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public static BaseAdHiddenSuccessBinding bind(@NonNull View rootView) {
    // id is set before each search, so the throw reports the view whose lookup broke out. For
    // example, if native_layout is absent, the nine lookups before it succeeded.
    int id;
    missingId: {
      id = R.id.ad_action_button;
      // The action view must be an AppCompatTextView. A Button or other class here would fail the
      // cast.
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
      // The icon wrapper is a RelativeLayout, and the icon container is a LinearLayout. Each cast
      // must match the class declared in the layout.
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

      // The root is cast to RelativeLayout only after all eleven views are found. A root of
      // another type then throws ClassCastException.
      return new BaseAdHiddenSuccessBinding((RelativeLayout) rootView, adActionButton,
          adChoicesImageview, adChoicesLinearLayout, adDescribeTextview, adIcon, adIconContainer,
          adIconImageview, adIconLayout, adTitleTextview, nativeLayout, textLayout);
    }
    // getResourceName gives the full package:type/entry name for the failing ID, so the message
    // shows the layout's own name for the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BaseAdHiddenSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseAdHiddenSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here. Adding to it happens below when
    // attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.base_ad_hidden_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only rootView is assigned to a field. The other arguments arrive already found and cast by
   * bind.
   */
  public BaseAdHiddenSuccessBinding(@NonNull RelativeLayout rootView,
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
