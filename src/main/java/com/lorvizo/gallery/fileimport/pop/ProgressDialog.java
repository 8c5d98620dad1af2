/*
 * Shows a bottom-sheet progress bar with a "current/total" label during file operations. Callers
 * set total and stage before initData runs; stage picks the title. While the dialog is shown, it
 * keeps the screen on, blocks cancelling and sets the task cleaner's hasNewUser flag. dismiss
 * clears that flag and, when a home entry is pending and the app is not visible, asks the cleaner
 * to clear tasks before closing.
 */
package com.lorvizo.gallery.fileimport.pop;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import veldaren.calculatorvault.photovault.hider.R;

import app.global.AppStateManager;
import app.global.BackgroundTaskCleaner;

import com.lorvizo.bases.component.dialog.BaseBottomSheetDialog;
import com.lorvizo.gallery.databinding.GalleryDialogProgressBinding;

public class ProgressDialog extends BaseBottomSheetDialog<GalleryDialogProgressBinding> {

    /**
     * Reused for every label update; showProgress empties it before each write.
     */
    public final StringBuilder progressBuilder = new StringBuilder();
    public int total;
    public int stage = -1;
    public int pendingStage = -1;

    public ProgressDialog(Context context) {
        super(context, R.style.BottomSheetDialog);
    }

    @Override
    public void dismiss() {
        AppStateManager appStateManager = AppStateManager.instance;
        BackgroundTaskCleaner taskCleaner = appStateManager.taskCleaner;
        taskCleaner.hasNewUser = false;
        // hasNewUser is cleared first, so it is already false when clearTasksIfNeeded runs.
        if (taskCleaner.pendingHomeEnter && !appStateManager.isVisible) {
            taskCleaner.clearTasksIfNeeded();
        }
        super.dismiss();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setCanceledOnTouchOutside(false);
        // Sets the base class's back-key block so the dialog cannot be closed mid-operation.
        backKeyBlocked = true;
        // Starts at 0/total with an empty bar.
        showProgress(0, total, 0);
        // 4 and 5 both show the unhidden title. Every unlisted stage, including the default -1,
        // shows the hide title.
        if (stage == 0) {
            binding.progressTitle.setText(R.string.text_processing_delete);
        } else if (stage == 1) {
            binding.progressTitle.setText(R.string.text_card_title);
        } else if (stage == 4) {
            binding.progressTitle.setText(R.string.text_processing_unhidden);
        } else if (stage == 5) {
            binding.progressTitle.setText(R.string.text_processing_unhidden);
        } else {
            binding.progressTitle.setText(R.string.text_processing_hide);
        }
        AppStateManager.instance.taskCleaner.hasNewUser = true;
    }

    public void updateProgress(int current, int maxValue) {
        // Example: current 3 and maxValue 12 give pf 0.25, so the bar is set to 25 and the label
        // reads 3/12.
        float pf = (float) current / maxValue;
        showProgress(current, maxValue, pf);
    }

    public void showProgress(int progress, int maxValue, float pf) {
        // The bar takes a percentage, so pf is expected in 0..1; the cast truncates, so pf 0.337
        // gives 33.
        binding.progressBar.setProgress((int) (100f * pf));
        progressBuilder.delete(0, progressBuilder.length());
        progressBuilder.append(progress).append("/").append(maxValue);
        binding.progressText.setText(progressBuilder.toString());
    }

}
