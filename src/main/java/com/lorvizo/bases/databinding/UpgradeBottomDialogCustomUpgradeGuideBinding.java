/*
 * Binds the upgrade_bottom_dialog_custom_upgrade_guide layout, whose root is a ConstraintLayout,
 * to typed fields for its close and top images, its title and guide texts, the update list and the
 * update buttons. Both inflate overloads create the view detached, optionally add it to the
 * parent, and pass it to bind. bind looks up fifteen child ids in a fixed order, stops at the
 * first one that is absent and throws with that id's resource name. The constructor runs only when
 * all fifteen are found. cl_content and midVertical must be present for bind to succeed, but
 * neither is kept as a field.
 */
package com.lorvizo.bases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.shape.ShapeLinearLayout;
import com.lorvizo.bases.widge.shape.ShapeTextView;

public final class UpgradeBottomDialogCustomUpgradeGuideBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; it is the same object that bind received.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView forceVersion;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivTopBg;

  @NonNull
  public final AppCompatImageView ivTopRocket;

  @NonNull
  public final LinearLayout llTextA;

  @NonNull
  public final LinearLayout llTextB;

  /**
   * RecyclerView found under the root; nothing here sets an adapter or layout manager, so callers
   * supply them before it can show rows.
   */
  @NonNull
  public final RecyclerView rcvUpdateListA;

  @NonNull
  public final AppCompatTextView tvGuideA;

  @NonNull
  public final AppCompatTextView tvGuideDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ShapeTextView tvUpdate;

  /**
   * Despite the tv prefix this is a ShapeLinearLayout, not a text view, so text methods are not
   * available on it.
   */
  @NonNull
  public final ShapeLinearLayout tvUpdateRecommend;

  @NonNull
  public final ShapeTextView tvUpdateVersion;

  /**
   * Stores the given views without checking that they belong to rootView; bind guarantees this by
   * finding each one under that root first.
   */
  public UpgradeBottomDialogCustomUpgradeGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull AppCompatTextView forceVersion,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivTopBg,
      @NonNull AppCompatImageView ivTopRocket, @NonNull LinearLayout llTextA,
      @NonNull LinearLayout llTextB, @NonNull Guideline midVertical,
      @NonNull RecyclerView rcvUpdateListA, @NonNull AppCompatTextView tvGuideA,
      @NonNull AppCompatTextView tvGuideDesc, @NonNull AppCompatTextView tvTitle,
      @NonNull ShapeTextView tvUpdate, @NonNull ShapeLinearLayout tvUpdateRecommend,
      @NonNull ShapeTextView tvUpdateVersion) {
    this.rootView = rootView;
    this.forceVersion = forceVersion;
    this.ivClose = ivClose;
    this.ivTopBg = ivTopBg;
    this.ivTopRocket = ivTopRocket;
    this.llTextA = llTextA;
    this.llTextB = llTextB;
    this.rcvUpdateListA = rcvUpdateListA;
    this.tvGuideA = tvGuideA;
    this.tvGuideDesc = tvGuideDesc;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
    this.tvUpdateRecommend = tvUpdateRecommend;
    this.tvUpdateVersion = tvUpdateVersion;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeBottomDialogCustomUpgradeGuideBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradeBottomDialogCustomUpgradeGuideBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the attach decision below is separate from inflation, while parent
    // still supplies layout params when it is non-null.
    View root = inflater.inflate(R.layout.upgrade_bottom_dialog_custom_upgrade_guide, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeBottomDialogCustomUpgradeGuideBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // The lookup order decides which id is reported when several views are missing: if both
    // iv_close and tv_title are absent, the message names iv_close because it is checked first. id
    // always holds the id that was tried last.
    missingId: {
      // clContent is only checked for presence; it goes to the constructor but is not stored in a
      // field.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.force_version;
      AppCompatTextView forceVersion = ViewBindings.findChildViewById(rootView, id);
      if (forceVersion == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      AppCompatImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.iv_top_rocket;
      AppCompatImageView ivTopRocket = ViewBindings.findChildViewById(rootView, id);
      if (ivTopRocket == null) {
        break missingId;
      }

      id = R.id.ll_text_A;
      LinearLayout llTextA = ViewBindings.findChildViewById(rootView, id);
      if (llTextA == null) {
        break missingId;
      }

      id = R.id.ll_text_B;
      LinearLayout llTextB = ViewBindings.findChildViewById(rootView, id);
      if (llTextB == null) {
        break missingId;
      }

      id = R.id.midVertical;
      // A Guideline is a view as well, so it is found the same way; like clContent it is checked
      // here but not kept.
      Guideline midVertical = ViewBindings.findChildViewById(rootView, id);
      if (midVertical == null) {
        break missingId;
      }

      id = R.id.rcv_update_list_A;
      RecyclerView rcvUpdateListA = ViewBindings.findChildViewById(rootView, id);
      if (rcvUpdateListA == null) {
        break missingId;
      }

      id = R.id.tv_guide_A;
      AppCompatTextView tvGuideA = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideA == null) {
        break missingId;
      }

      id = R.id.tv_guide_desc;
      AppCompatTextView tvGuideDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update;
      ShapeTextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_update_recommend;
      ShapeLinearLayout tvUpdateRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateRecommend == null) {
        break missingId;
      }

      id = R.id.tv_update_version;
      ShapeTextView tvUpdateVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateVersion == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown.
      return new UpgradeBottomDialogCustomUpgradeGuideBinding((ConstraintLayout) rootView, clContent,
          forceVersion, ivClose, ivTopBg, ivTopRocket, llTextA, llTextB, midVertical,
          rcvUpdateListA, tvGuideA, tvGuideDesc, tvTitle, tvUpdate, tvUpdateRecommend,
          tvUpdateVersion);
    }
    // Converts the numeric id of the failed lookup into its full resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
