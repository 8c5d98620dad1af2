/*
 * Closes the slideshow interval dialog without applying a choice and logs a close event; unlike
 * the confirm path in GalleryClickListener, no duration is saved and no task is started.
 */
package gallery.click;

import app.detail.GalleryUtils;

import android.view.View;

import com.lorvizo.bases.component.dialog.BaseBottomSheetDialog;
import com.lorvizo.gallery.details.dialog.SlideshowSelectDialog;

public final class SlideshowCloseListener implements View.OnClickListener {
    public final SlideshowSelectDialog dialog;

    public SlideshowCloseListener(SlideshowSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        BaseBottomSheetDialog dialog = this.dialog;
        int defaultDelay = SlideshowSelectDialog.DEFAULT_DELAY;
        dialog.dismiss();
        GalleryUtils.logFileSlideshow("file_slideshow_close");
    }
}
