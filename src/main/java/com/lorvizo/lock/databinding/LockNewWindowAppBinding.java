/*
 * Holds typed references to every view of the app lock window layout. These include a nested
 * header binding and several ViewStubs that are inflated later, when needed. Callers either
 * inflate the layout through one of the inflate overloads or pass an existing root to bind. bind
 * looks up each id in a fixed order and wraps the included header in its own binding; only then
 * does it cast the root to BackConstraintLayout. If any id is absent, the lookup stops and becomes
 * a NullPointerException naming that id.
 */
package com.lorvizo.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.shape.ShapeTextView;
import com.lorvizo.lock.ui.lockwindow.component.LinearLockContainerComponent;
import com.lorvizo.lock.widge.BackConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class LockNewWindowAppBinding implements ViewBinding {
  /**
   * The layout root, which getRoot returns. bind casts the view it is given to this type, so the
   * layout's top element must be a BackConstraintLayout.
   */
  public final BackConstraintLayout rootView;

  public final LinearLayout bottomAdContainer;

  public final FrameLayout bottomContainer;

  public final AppCompatImageView fingerprintIcon;

  public final ShapeTextView fingerprintTipPopGuide;

  public final AppCompatImageView forgetPassword;

  public final AppCompatImageView hiderIcon;

  public final View iconBottom;

  public final AppCompatImageView ivCloseLockFlag;

  public final LinearLockContainerComponent lockLyContainer;

  /**
   * The ViewStub fields point at the stubs themselves. ViewStub.inflate replaces a stub with its
   * layout, so take the inflated content from what inflate returns rather than reading it through
   * these fields.
   */
  public final ViewStub lockPattern;

  public final ViewStub lockPincode;

  /**
   * A binding for the included header view rather than a raw view; its own fields give access to
   * the header's children.
   */
  public final LockNewWindowHeaderViewBinding lockRlContainerTop;

  public final TextView lockSlogan;

  public final ViewStub messageNotice;

  public final ViewStub notShowingIcon;

  public final AppCompatImageView smallAppName;

  public final AppCompatImageView smallLogoIcon;

  public final View statusBarMargin;

  public LockNewWindowAppBinding(BackConstraintLayout rootView,
      LinearLayout bottomAdContainer, FrameLayout bottomContainer,
      AppCompatImageView fingerprintIcon,
      ShapeTextView fingerprintTipPopGuide, AppCompatImageView forgetPassword,
      AppCompatImageView hiderIcon, View iconBottom,
      AppCompatImageView ivCloseLockFlag,
      LinearLockContainerComponent lockLyContainer, ViewStub lockPattern,
      ViewStub lockPincode, LockNewWindowHeaderViewBinding lockRlContainerTop,
      TextView lockSlogan, ViewStub messageNotice,
      ViewStub notShowingIcon, AppCompatImageView smallAppName,
      AppCompatImageView smallLogoIcon, View statusBarMargin) {
    this.rootView = rootView;
    this.bottomAdContainer = bottomAdContainer;
    this.bottomContainer = bottomContainer;
    this.fingerprintIcon = fingerprintIcon;
    this.fingerprintTipPopGuide = fingerprintTipPopGuide;
    this.forgetPassword = forgetPassword;
    this.hiderIcon = hiderIcon;
    this.iconBottom = iconBottom;
    this.ivCloseLockFlag = ivCloseLockFlag;
    this.lockLyContainer = lockLyContainer;
    this.lockPattern = lockPattern;
    this.lockPincode = lockPincode;
    this.lockRlContainerTop = lockRlContainerTop;
    this.lockSlogan = lockSlogan;
    this.messageNotice = messageNotice;
    this.notShowingIcon = notShowingIcon;
    this.smallAppName = smallAppName;
    this.smallLogoIcon = smallLogoIcon;
    this.statusBarMargin = statusBarMargin;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached root: there is no parent, so no layout params are taken from one and
   * nothing is attached.
   */
  public static LockNewWindowAppBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockNewWindowAppBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params without adding the
    // view; the explicit addView below does the attaching. When attachToParent is true, parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.lock_new_window_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child id is missing, the exception is thrown while the
    // view is already in the parent.
    return bind(root);
  }

  public static LockNewWindowAppBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below, with id
    // still holding the id that failed. Reaching the return means every required view was found.
    missingId: {
      id = R.id.bottom_ad_container;
      LinearLayout bottomAdContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomAdContainer == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      FrameLayout bottomContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.fingerprint_icon;
      AppCompatImageView fingerprintIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (fingerprintIcon == null) {
        break missingId;
      }

      id = R.id.fingerprint_tip_pop_guide;
      ShapeTextView fingerprintTipPopGuide = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (fingerprintTipPopGuide == null) {
        break missingId;
      }

      id = R.id.forget_password;
      AppCompatImageView forgetPassword = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.hider_icon;
      AppCompatImageView hiderIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (hiderIcon == null) {
        break missingId;
      }

      id = R.id.icon_bottom;
      // icon_bottom is kept as a plain View, so a view of any type with that id passes.
      View iconBottom = ViewBindings.findChildViewById(rootView, id);
      if (iconBottom == null) {
        break missingId;
      }

      id = R.id.iv_close_lock_flag;
      AppCompatImageView ivCloseLockFlag = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCloseLockFlag == null) {
        break missingId;
      }

      id = R.id.lock_ly_container;
      LinearLockContainerComponent lockLyContainer = (LinearLockContainerComponent) ViewBindings.findChildViewById(rootView, id);
      if (lockLyContainer == null) {
        break missingId;
      }

      id = R.id.lock_pattern;
      ViewStub lockPattern = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (lockPattern == null) {
        break missingId;
      }

      id = R.id.lock_pincode;
      ViewStub lockPincode = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (lockPincode == null) {
        break missingId;
      }

      id = R.id.lock_rl_container_top;
      View lockRlContainerTop = ViewBindings.findChildViewById(rootView, id);
      if (lockRlContainerTop == null) {
        break missingId;
      }
      // Delegates to the header binding's own bind, which searches the header's subtree. If one of
      // the header's children is missing, that inner bind throws its own exception naming the
      // header child, not an id from this layout.
      LockNewWindowHeaderViewBinding binding_lockRlContainerTop = LockNewWindowHeaderViewBinding.bind(lockRlContainerTop);

      id = R.id.lock_slogan;
      TextView lockSlogan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lockSlogan == null) {
        break missingId;
      }

      id = R.id.message_notice;
      ViewStub messageNotice = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (messageNotice == null) {
        break missingId;
      }

      id = R.id.not_showing_icon;
      ViewStub notShowingIcon = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (notShowingIcon == null) {
        break missingId;
      }

      id = R.id.small_app_name;
      AppCompatImageView smallAppName = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (smallAppName == null) {
        break missingId;
      }

      id = R.id.small_logo_icon;
      AppCompatImageView smallLogoIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (smallLogoIcon == null) {
        break missingId;
      }

      id = R.id.status_bar_margin;
      View statusBarMargin = ViewBindings.findChildViewById(rootView, id);
      if (statusBarMargin == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root of the wrong type shows up as a
      // ClassCastException only once every child has been found.
      return new LockNewWindowAppBinding((BackConstraintLayout) rootView, bottomAdContainer,
          bottomContainer, fingerprintIcon, fingerprintTipPopGuide, forgetPassword, hiderIcon,
          iconBottom, ivCloseLockFlag, lockLyContainer, lockPattern, lockPincode,
          binding_lockRlContainerTop, lockSlogan, messageNotice, notShowingIcon, smallAppName,
          smallLogoIcon, statusBarMargin);
    }
    // getResourceName turns the numeric id into its resource name. For example, a missing
    // lock_slogan gives a message ending in id/lock_slogan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
