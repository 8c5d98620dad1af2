package app.crash;

import app.detail.GalleryUtils;
import com.lorvizo.gallery.databinding.GalleryFragmentVideoDetailsBinding;
import gallery.detail.VideoDetailsFragment;
import ee.Switchable;
import gallery.player.VideoPlayerController;
import app.folder.dao.AppStyle;
import app.helper.MediaScanner;
import u6.PlaybackEngine;
import u6.Player;
import app.cloud3.MediaIndexer;
import y6.ResultCallback;

import java.util.Collections;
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
            // Exclusive transaction. Pair it with PurchaseRunnable action 0 on the same
            // DatabaseHolder, or the transaction stays open.
            case 0:
                ((DatabaseHolder) this.target).database.execSQL("BEGIN EXCLUSIVE TRANSACTION", Collections.emptyList());
                return;
            case 1:
                AppStyle appStyle = MediaIndexer.mediaDao;
                MediaScanner.scanFiles(GalleryUtils.getAppContext(), (List) this.target);
                return;
            // The callback always receives null here.
            case 2:
                ((ResultCallback) this.target).onResult(null);
                return;
            case 3:
                Switchable switchable = (Switchable) this.target;
                Object marker = Switchable.MARKER;
                switchable.setActive(false);
                return;
            // The 500 ms update loop keeps itself alive only while a player exists. Once player is
            // null, nothing is reposted and updates stop.
            default:
                VideoPlayerController videoPlayerController = (VideoPlayerController) this.target;
                Player player = videoPlayerController.player;
                if (player != null) {
                    long position = ((PlaybackEngine) player).getPosition();
                    VideoDetailsFragment fragment = (VideoDetailsFragment) videoPlayerController.listener;
                    // Progress is left alone while the user is seeking, so the bar is not moved
                    // under the drag. The long position is narrowed to int, so values above
                    // Integer.MAX_VALUE do not fit.
                    if (!fragment.seeking) {
                        ((GalleryFragmentVideoDetailsBinding) fragment.mViewBinding).progressBar.setProgress((int) position);
                    }
                    // Schedules the next progress update.
                    videoPlayerController.handler.postDelayed(videoPlayerController.progressUpdater, 500L);
                    return;
                }
                return;
        }
    }
}
