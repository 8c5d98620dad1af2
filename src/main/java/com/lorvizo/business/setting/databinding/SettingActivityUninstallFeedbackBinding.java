/*
 * Gives typed access to the views of the uninstall feedback screen, built from
 * R.layout.setting_activity_uninstall_feedback. inflate creates the tree and passes its root to
 * bind. bind looks up the inner content layout, background, image, list, heading, uninstall button
 * and included title bar in order, and throws on the first one missing. The binding exposes the
 * root FrameLayout, the content layout, the background, the feedback list, the button and a nested
 * title-bar binding.
 */
package com.lorvizo.business.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.databinding.BaseIncludeTitlebarBinding;
import com.lorvizo.bases.widge.recyclerview.NoAnimatorRecyclerView;
import com.lorvizo.bases.widge.shape.ShapeTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class SettingActivityUninstallFeedbackBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Found under the id root. It is an inner ConstraintLayout and is separate from the FrameLayout
   * stored in root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View uninstallBackground;

  /**
   * Bound from uninstall_fd_rv.
   */
  @NonNull
  public final NoAnimatorRecyclerView feedbackList;

  /**
   * Bound from uninstall_fd_uninstall.
   */
  @NonNull
  public final ShapeTextView uninstallButton;

  @NonNull
  public final BaseIncludeTitlebarBinding titleBinding;

  /**
   * Maps the uninstallFd arguments to fields with different names: uninstallFdRv becomes
   * feedbackList and uninstallFdUninstall becomes uninstallButton.
   */
  public SettingActivityUninstallFeedbackBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull View uninstallBackground,
      @NonNull AppCompatImageView uninstallFdImg,
      @NonNull NoAnimatorRecyclerView uninstallFdRv, @NonNull TextView uninstallFdTitle,
      @NonNull ShapeTextView uninstallFdUninstall,
      @NonNull BaseIncludeTitlebarBinding titleBinding) {
    this.root = rootView;
    this.contentLayout = contentLayout;
    this.uninstallBackground = uninstallBackground;
    this.feedbackList = uninstallFdRv;
    this.uninstallButton = uninstallFdUninstall;
    this.titleBinding = titleBinding;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SettingActivityUninstallFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are created for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityUninstallFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that bind receives the layout root. When attachToParent is true,
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.setting_activity_uninstall_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityUninstallFeedbackBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The id root is looked up first, so its absence is what gets reported even if every other
      // view is also gone.
      id = R.id.root;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.uninstall_bg;
      View uninstallBackground = ViewBindings.findChildViewById(rootView, id);
      if (uninstallBackground == null) {
        break missingId;
      }

      // The image is required and must be an AppCompatImageView, or bind fails.
      id = R.id.uninstall_fd_img;
      AppCompatImageView uninstallFdImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (uninstallFdImg == null) {
        break missingId;
      }

      id = R.id.uninstall_fd_rv;
      NoAnimatorRecyclerView uninstallFdRv = (NoAnimatorRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (uninstallFdRv == null) {
        break missingId;
      }

      id = R.id.uninstall_fd_title;
      TextView uninstallFdTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (uninstallFdTitle == null) {
        break missingId;
      }

      id = R.id.uninstall_fd_uninstall;
      ShapeTextView uninstallFdUninstall = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (uninstallFdUninstall == null) {
        break missingId;
      }

      id = R.id.uninstall_title;
      // Finds the include as a plain View so that a missing include is reported through the shared
      // exception path.
      View uninstallTitle = ViewBindings.findChildViewById(rootView, id);
      if (uninstallTitle == null) {
        break missingId;
      }
      // Wraps the included title bar in its own binding, and that binding is what the constructor
      // receives.
      BaseIncludeTitlebarBinding binduninstallTitle = BaseIncludeTitlebarBinding.bind(uninstallTitle);

      // Assumes the layout root is a FrameLayout, and any other class throws ClassCastException
      // after all lookups have passed.
      return new SettingActivityUninstallFeedbackBinding((FrameLayout) rootView, contentLayout,
          uninstallBackground, uninstallFdImg, uninstallFdRv, uninstallFdTitle,
          uninstallFdUninstall, binduninstallTitle);
    }
    // Turns the saved id into its full resource name, so a missing list, for example, yields a
    // message ending in id/uninstall_fd_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
