/*
 * Binds the lock_activity_main layout, whose root is a LinearLayout, to typed references for nine
 * required children, among them a ViewPager2, a tab layout and a Lottie animation view. inflate
 * creates the view tree, optionally attaches it and then delegates to bind. bind resolves the
 * children one id at a time and throws on the first miss, so a returned binding has no null field.
 */
package com.lorvizo.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import veldaren.calculatorvault.photovault.hider.R;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvizo.bases.widge.AppCommonTitleBar;
import com.lorvizo.bases.widge.tablayout.WeTabLayout;

import androidx.viewbinding.ViewBindings;

public final class LockActivityMainBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final FrameLayout adContainer;

  public final FrameLayout bottomAdContainer;

  public final AppCompatImageView lockSearch;

  public final AppCompatImageView lockSetting;

  public final WeTabLayout lockTabLayout;

  public final LottieAnimationView progress;

  public final FrameLayout tipLayout;

  public final AppCommonTitleBar titleBar;

  public final ViewPager2 viewPager;

  public LockActivityMainBinding(LinearLayout rootView, FrameLayout adContainer,
      FrameLayout bottomAdContainer, AppCompatImageView lockSearch, AppCompatImageView lockSetting,
      WeTabLayout lockTabLayout, LottieAnimationView progress, FrameLayout tipLayout,
      AppCommonTitleBar titleBar, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bottomAdContainer = bottomAdContainer;
    this.lockSearch = lockSearch;
    this.lockSetting = lockSetting;
    this.lockTabLayout = lockTabLayout;
    this.progress = progress;
    this.tipLayout = tipLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LockActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching still gives the root layout params derived
    // from that parent. The manual addView below does the attaching, and a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.lock_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The nine lookups run in a fixed order, from ad_container first to viewpager last. The
   * exception names the earliest missing id in that order.
   */
  public static LockActivityMainBinding bind(View rootView) {
    // On a missing child view, id holds the id of the failed lookup.
    int id;
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.bottom_ad_container;
      FrameLayout bottomAdContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomAdContainer == null) {
        break missingId;
      }

      id = R.id.lock_search;
      AppCompatImageView lockSearch = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (lockSearch == null) {
        break missingId;
      }

      id = R.id.lock_setting;
      AppCompatImageView lockSetting = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (lockSetting == null) {
        break missingId;
      }

      // The layout id is lock_tablayout while the field is lockTabLayout. If the id is renamed in
      // the layout, this lookup returns null and bind throws.
      id = R.id.lock_tablayout;
      WeTabLayout lockTabLayout = (WeTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (lockTabLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      LottieAnimationView progress = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      FrameLayout tipLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      AppCommonTitleBar titleBar = (AppCommonTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // In the same way, the id viewpager fills the field viewPager.
      id = R.id.viewpager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This line runs only after all nine lookups returned views. A root that is not a
      // LinearLayout fails this cast.
      return new LockActivityMainBinding((LinearLayout) rootView, adContainer, bottomAdContainer,
          lockSearch, lockSetting, lockTabLayout, progress, tipLayout, titleBar, viewPager);
    }
    // If id did not name a known resource, getResourceName would throw Resources.NotFoundException
    // before the NullPointerException below is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
