/*
 * Runs one of three deferred UI actions, picked by taskType, on a target cast to the type that
 * action needs. Type 0 rebuilds the request-feature dialog's list and layout, type 1 opens the
 * slideshow duration picker, and any other value starts the slideshow progress animation. The
 * caller must pair each taskType with a matching target, or the cast in run throws
 * ClassCastException.
 */
package app.dialog2;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;

import veldaren.calculatorvault.photovault.hider.R;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.lorvizo.bases.databinding.BaseDialogRequestFeatureBinding;
import com.lorvizo.bases.global.dialog.RequestFeatureDialog;
import com.lorvizo.gallery.details.FileDetailsActivity;
import com.lorvizo.gallery.details.dialog.SlideshowSelectDialog;

import res.ResourceUtils;

import gallery.detail.SlideshowAnimatorListener;
import gallery.detail.SlideshowAnimatorUpdateListener;
import gallery.detail.SlideshowFragment;

import app.helper.AppHelper;

import java.util.Locale;

public final class DialogTask implements Runnable{
    /**
     * Selects the switch branch: 0, 1, or any other value.
     */
    public final int taskType;
    /**
     * Must be a RequestFeatureDialog, FileDetailsActivity or SlideshowFragment, matching taskType.
     */
    public final Object target;

    public DialogTask(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0 -> {
                // The adapter is detached before the flexbox layout manager is set and reattached
                // afterwards, so the list is bound again under the new layout manager.
                RequestFeatureDialog dialog = (RequestFeatureDialog) target;
                ((BaseDialogRequestFeatureBinding) dialog.binding).featureList.setAdapter(null);
                ((BaseDialogRequestFeatureBinding) dialog.binding).featureList.setLayoutManager(dialog.getFlexboxLayoutManager());
                ((BaseDialogRequestFeatureBinding) dialog.binding).featureList.setAdapter(dialog.getAdapter());
                // Data is pushed only after the adapter is attached, so the rows are created by
                // the flexbox layout.
                dialog.getAdapter().setData(dialog.getFeatures());
                ((BaseDialogRequestFeatureBinding) dialog.binding).closeIcon.setVisibility(View.VISIBLE);
                ((BaseDialogRequestFeatureBinding) dialog.binding).imageIcon.setVisibility(View.VISIBLE);
                ((BaseDialogRequestFeatureBinding) dialog.binding).contentText.setVisibility(View.VISIBLE);
                ((BaseDialogRequestFeatureBinding) dialog.binding).otherEdit.setVisibility(View.GONE);
                ((BaseDialogRequestFeatureBinding) dialog.binding).container.setPaddingRelative(0, 0, 0, ResourceUtils.getDimensionPixelSize(dialog.getMContext(), R.dimen.dp_20));
                ((BaseDialogRequestFeatureBinding) dialog.binding).featureList
                        .setPaddingRelative(ResourceUtils.getDimensionPixelSize(dialog.getMContext(), R.dimen.dp_20), 0, ResourceUtils.getDimensionPixelSize(dialog.getMContext(), R.dimen.dp_8),
                        ResourceUtils.getDimensionPixelSize(dialog.getMContext(), R.dimen.dp_8));
            }
            case 1 -> {
                FileDetailsActivity activity = (FileDetailsActivity) target;
                SlideshowSelectDialog dialog = new SlideshowSelectDialog(activity);
                // Falls back to 2 seconds when no duration has been stored.
                int duration = AppHelper.getInt("gallery_slideshow_duration", 2);
                // The activity receives the user's choice, and the stored duration is shown
                // preselected.
                dialog.listener = activity;
                dialog.selectedSeconds = duration;
                dialog.show();
            }
            default -> {
                SlideshowFragment fragment = (SlideshowFragment) target;
                // The start position must match the animator's start value below: 0 for
                // left-to-right, maxProgress for right-to-left.
                fragment.progress = 0;
                // In RTL layouts the animation runs from the end back to the start
                if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                    fragment.progress = fragment.maxProgress;
                }
                int maxProgress = fragment.maxProgress;
                Animator animator = fragment.animator;
                // The animator is built once and reused, so its range is fixed by the maxProgress
                // seen on the first run. For example, with maxProgress 100 it animates 0 to 100
                // over 1.5 s, or 100 to 0 in RTL.
                if (animator == null) {
                    if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                        fragment.animator = ValueAnimator.ofInt(maxProgress, 0);
                    } else {
                        fragment.animator = ValueAnimator.ofInt(0, maxProgress);
                    }
                    fragment.animator.setDuration(1500L);
                    fragment.animator.addListener(new SlideshowAnimatorListener(fragment));
                    fragment.animator.addUpdateListener(new SlideshowAnimatorUpdateListener(fragment));
                    animator = fragment.animator;
                }
                animator.start();
            }
        }
    }
}
