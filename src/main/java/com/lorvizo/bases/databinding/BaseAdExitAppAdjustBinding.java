/*
 * Binds the base_ad_exit_app_adjust ad layout, whose root is a LinearLayout. inflate builds the
 * tree and hands it to bind. bind looks up twelve child views in order: the action Button,
 * ad-choices container, cover image, cover frame and media area, description, icon views, title, a
 * Barrier and the title-line ConstraintLayout. It throws on the first one missing. Two views are
 * kept in fields: the root returned by getRoot, and the adCoverLayout FrameLayout, which callers
 * can read directly.
 */
package com.lorvizo.bases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import veldaren.calculatorvault.photovault.hider.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class BaseAdExitAppAdjustBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The cover FrameLayout found by bind under R.id.ad_cover_layout. It is never null once a
   * binding exists.
   */
  @NonNull
  public final FrameLayout adCoverLayout;

  @NonNull
  public static BaseAdExitAppAdjustBinding bind(@NonNull View rootView) {
    // This holds the ID of the current lookup, so the throw after the labeled block names
    // whichever view broke out.
    int id;
    missingId: {
      id = R.id.ad_action_button;
      // Unlike the adjust-no-bg and hidden-success bindings, this layout needs its action view to
      // be a Button.
      Button adActionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (adActionButton == null) {
        break missingId;
      }

      id = R.id.ad_choices_linearLayout;
      LinearLayout adChoicesLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (adChoicesLinearLayout == null) {
        break missingId;
      }

      id = R.id.ad_cover_imageview;
      AppCompatImageView adCoverImageview = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (adCoverImageview == null) {
        break missingId;
      }

      id = R.id.ad_cover_layout;
      FrameLayout adCoverLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adCoverLayout == null) {
        break missingId;
      }

      id = R.id.ad_cover_mediaview;
      // ad_cover_mediaview is cast to LinearLayout, so the layout must declare it as LinearLayout
      // or a subclass.
      LinearLayout adCoverMediaview = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (adCoverMediaview == null) {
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
      AppCompatImageView adIconImageview = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (adIconImageview == null) {
        break missingId;
      }

      // The root cast sits between lookups. A root that is not a LinearLayout throws
      // ClassCastException once the first nine views are found, before the title, barrier and
      // title line are checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.ad_title_textview;
      TextView adTitleTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adTitleTextview == null) {
        break missingId;
      }

      id = R.id.barrier_des;
      // Barrier is a ConstraintLayout helper that is itself a View with an ID, so it is found like
      // any other child.
      Barrier barrierDes = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierDes == null) {
        break missingId;
      }

      id = R.id.fl_title_line;
      ConstraintLayout flTitleLine = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (flTitleLine == null) {
        break missingId;
      }

      // root is passed twice, as rootView and as the root parameter. Both refer to the one top
      // LinearLayout.
      return new BaseAdExitAppAdjustBinding(root, adActionButton,
          adChoicesLinearLayout, adCoverImageview, adCoverLayout, adCoverMediaview,
          adDescribeTextview, adIcon, adIconContainer, adIconImageview, root, adTitleTextview,
          barrierDes, flTitleLine);
    }
    // If any lookup fails, control arrives here with id still set to that view. Its full resource
    // name becomes the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BaseAdExitAppAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseAdExitAppAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached. It is added to parent only when attachToParent is true, and
    // that call needs a non-null parent.
    View root = inflater.inflate(R.layout.base_ad_exit_app_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Of the fourteen arguments, only rootView and adCoverLayout are stored. The rest are views that
   * bind has already checked.
   */
  public BaseAdExitAppAdjustBinding(@NonNull LinearLayout rootView,
      @NonNull Button adActionButton, @NonNull LinearLayout adChoicesLinearLayout,
      @NonNull AppCompatImageView adCoverImageview, @NonNull FrameLayout adCoverLayout,
      @NonNull LinearLayout adCoverMediaview, @NonNull TextView adDescribeTextview,
      @NonNull ImageView adIcon, @NonNull LinearLayout adIconContainer,
      @NonNull AppCompatImageView adIconImageview, @NonNull LinearLayout root,
      @NonNull TextView adTitleTextview, @NonNull Barrier barrierDes,
      @NonNull ConstraintLayout flTitleLine) {
    this.rootView = rootView;
    this.adCoverLayout = adCoverLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
