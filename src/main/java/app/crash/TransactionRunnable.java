/*
 * Runs one of two deferred jobs, chosen by action. Action 1 passes the target, as a list, to
 * MediaScanner.scanFiles with the app context. Every other action copies the player's position
 * onto the video details seek bar, then posts the controller's progressUpdater to its handler
 * after 500 ms. When the controller has no player, that job ends without posting anything.
 */
package app.crash;

import app.detail.GalleryUtils;
import com.lorvizo.gallery.databinding.GalleryFragmentVideoDetailsBinding;
import gallery.detail.VideoDetailsFragment;
import gallery.player.VideoPlayerController;
import app.folder.dao.AppStyle;
import app.helper.MediaScanner;
import com.google.android.exoplayer2.Player;
import app.cloud3.MediaIndexer;

import java.util.List;

/**
 * Runs one of several small tasks on {@link #target}, chosen by {@link #action}.
 */
public final class TransactionRunnable implements Runnable {
    public final int action;
    public final Object target;

    public TransactionRunnable(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 1:
                AppStyle appStyle = MediaIndexer.mediaDao;
                // The target is cast to a raw List, so its element type is not checked here.
                MediaScanner.scanFiles(GalleryUtils.getAppContext(), (List) this.target);
                return;
            default:
                VideoPlayerController videoPlayerController = (VideoPlayerController) this.target;
                Player player = videoPlayerController.player;
                // With no player the method returns without posting, so no further update is
                // scheduled from here.
                if (player != null) {
                    // The position in milliseconds becomes the progress value, so 90,500 ms sets
                    // progress 90500.
                    long position = player.getCurrentPosition();
                    // The controller's listener must be a VideoDetailsFragment, or this cast
                    // throws.
                    VideoDetailsFragment fragment = (VideoDetailsFragment) videoPlayerController.listener;
                    // The bar is left alone while the fragment's seeking flag is set, but the next
                    // update is still scheduled.
                    if (!fragment.seeking) {
                        ((GalleryFragmentVideoDetailsBinding) fragment.mViewBinding).seekBar.setProgress((int) position);
                    }
                    // Schedules the next progress update.
                    videoPlayerController.handler.postDelayed(videoPlayerController.progressUpdater, 500L);
                    return;
                }
                return;
        }
    }
}
