/*
 * Bottom sheet presenting the importable file types as a three-column grid whose rows slide up as
 * they appear. Item taps and the close button go to listener classes that receive this dialog.
 */
package com.lorvizo.gallery.home.dialog;

import adapterbase.BaseFileAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;

import androidx.recyclerview.widget.GridLayoutManager;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.component.dialog.BaseBottomSheetDialog;
import com.lorvizo.gallery.databinding.GalleryDialogImportFileBinding;
import com.lorvizo.gallery.home.adapter.SelectFileTypeAdapter;

import app.media2.FileTypeIcon;

import java.util.List;

import dialog.listeners.SelectFileTypeCancelListener;
import dialog.listeners.SelectFileTypeItemListener;

import ui.listener.ItemClickListener;

public class SelectFileTypeDialog extends BaseBottomSheetDialog<GalleryDialogImportFileBinding> {
  public List<FileTypeIcon> fileTypes;
  public ItemClickListener<FileTypeIcon> typeAdapter;

  public SelectFileTypeDialog(Context context) {
    super(context, R.style.BottomSheetDialog);
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    // Without fileTypes the grid stays empty and no listeners or animation are set.
    if (fileTypes == null) {
      return;
    }
    binding.importList.setLayoutManager(new GridLayoutManager(context, 3));
    // Each tap reaches SelectFileTypeItemListener, which holds this dialog.
    BaseFileAdapter<FileTypeIcon> typeAdapter = new SelectFileTypeAdapter(context, new SelectFileTypeItemListener(this));
    typeAdapter.setData(fileTypes);
    binding.importList.setAdapter(typeAdapter);

    binding.importClose.setOnClickListener(new SelectFileTypeCancelListener(this));

    // Passing true makes the child animations share the set's interpolator.
    AnimationSet animationSet = new AnimationSet(true);
    // Y values are fractions of each child's own height; this part moves the child from one full
    // height below its place to 0.1 above it.
    TranslateAnimation frontAnim =
        new TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0,
            Animation.RELATIVE_TO_SELF,
            0,
            Animation.RELATIVE_TO_SELF,
            1,
            Animation.RELATIVE_TO_SELF,
            -0.1f);
    frontAnim.setInterpolator(new DecelerateInterpolator());
    frontAnim.setDuration(400);
    frontAnim.setStartOffset(0);
    // Starting at 400 ms, this part sweeps from 0.1 above to 0.1 below.
    TranslateAnimation centerAnim =
        new TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0,
            Animation.RELATIVE_TO_SELF,
            0,
            Animation.RELATIVE_TO_SELF,
            -0.1f,
            Animation.RELATIVE_TO_SELF,
            0.1f);
    centerAnim.setStartOffset(400);
    centerAnim.setInterpolator(new DecelerateInterpolator());
    centerAnim.setDuration(50);
    // Starting at 450 ms, this part settles from 0.1 below back to the resting place.
    TranslateAnimation behindAnim =
        new TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0,
            Animation.RELATIVE_TO_SELF,
            0,
            Animation.RELATIVE_TO_SELF,
            0.1f,
            Animation.RELATIVE_TO_SELF,
            0);
    behindAnim.setStartOffset(450);
    behindAnim.setInterpolator(new DecelerateInterpolator());
    behindAnim.setDuration(50);
    animationSet.addAnimation(frontAnim);
    animationSet.addAnimation(centerAnim);
    animationSet.addAnimation(behindAnim);
    animationSet.setDuration(500);
    LayoutAnimationController animationController = new LayoutAnimationController(animationSet);
    // Each next grid child starts after 10% of the animation's duration, in the order the children
    // were added.
    animationController.setDelay(0.1f);
    animationController.setOrder(LayoutAnimationController.ORDER_NORMAL);
    binding.importList.setLayoutAnimation(animationController);
  }
}
