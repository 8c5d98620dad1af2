/*
 * Routes LiveData updates by kind. Kind 0 forwards the permission helper's source to its listener
 * as a progress value. Kind 1 opens or refreshes the slideshow in the file-details activity from
 * an (interval, images) pair, then shows or adds it in container_slide and marks the loader as
 * slide-showing. Any other kind starts or stops video in a VideoDetailsFragment from a Boolean. On
 * the first play it builds an ExoPlayer, and on later plays it reuses that player.
 */
package detail.support;

import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.global.helper.CheckStoragePermissionHelper;
import com.lorvizo.gallery.databinding.GalleryActivityFileDetailsBinding;
import com.lorvizo.gallery.databinding.GalleryFragmentSlideshowBinding;
import com.lorvizo.gallery.databinding.GalleryFragmentVideoDetailsBinding;
import com.lorvizo.gallery.details.FileDetailsActivity;
import com.lorvizo.gallery.details.vm.FileDetailsViewModel;

import app.crash.TransactionRunnable;

import gallery.detail.SlideshowFragment;
import gallery.detail.VideoDetailsFragment;

import app.helper.AppHelper;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;

import gallery.player.PlayerEventListener;
import gallery.player.VideoPlayerController;

import com.google.android.exoplayer2.MediaItem;

public final class PlaybackObserver implements Observer {
    // Selects which of the callbacks below this observer runs
    public final int kind;
    public final Object target;

    public PlaybackObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                final CheckStoragePermissionHelper helper = (CheckStoragePermissionHelper) target;
                final StateListener listener = helper.permissionListener;
                if (listener != null)
                    listener.onProgressChanged(helper.source);
                break;
            case 1:
                final FileDetailsActivity activity = (FileDetailsActivity) target;
                final Pair result = (Pair) value;
                // The pair holds the interval in its first slot and the image list in its second.
                // A null or empty list leaves the slideshow untouched.
                final int interval = (Integer) result.getFirst();
                final List images = (List) result.getSecond();
                if (images == null || images.isEmpty())
                    break;
                // The start index is the current item's place in the list, or -1 when the current
                // item is not in it.
                final int startIndex = images.indexOf(activity.getCurrentItem());
                final SlideshowFragment popupHelper = activity.popupHelper;
                if (popupHelper == null)
                    activity.popupHelper = new SlideshowFragment(images, startIndex, interval);
                else {
                    // An existing fragment is reconfigured in place. Both startPosition and
                    // currentPosition reset to startIndex so auto-play restarts from the current
                    // item. The pending auto-play runnable is removed before being reposted, so
                    // only one timer runs on the pager.
                    popupHelper.images = images;
                    popupHelper.startPosition = startIndex;
                    popupHelper.currentPosition = startIndex;
                    popupHelper.intervalSeconds = interval;
                    ((GalleryFragmentSlideshowBinding) popupHelper.mViewBinding).vpSlide
                        .removeCallbacks(popupHelper.autoPlayRunnable);
                    ((GalleryFragmentSlideshowBinding) popupHelper.mViewBinding).vpSlide
                        .post(popupHelper.autoPlayRunnable);
                }
                final SlideshowFragment dialog = activity.popupHelper;
                // An already added fragment only needs showing; adding it a second time would make
                // the fragment manager throw.
                if (dialog.isAdded()) {
                    final FragmentManager transaction = activity.getSupportFragmentManager();
                    final androidx.fragment.app.FragmentTransaction operation = transaction.beginTransaction();
                    operation.show(dialog);
                    operation.commit();
                }
                else {
                    final FragmentManager transaction = activity.getSupportFragmentManager();
                    final androidx.fragment.app.FragmentTransaction operation = transaction.beginTransaction();
                    operation.add(R.id.container_slide, dialog);
                    operation.commit();
                }
                ((GalleryActivityFileDetailsBinding) activity.mViewBinding).containerSlide.setVisibility(View.VISIBLE);
                ((FileDetailsViewModel) activity.mViewModel).fileLoader.setSlideShowing(true);
                break;
            default:
                final VideoDetailsFragment fragment = (VideoDetailsFragment) target;
                final Boolean ready = (Boolean) value;
                // Without a player controller the update is ignored entirely.
                if (fragment.videoPlayer != null) {
                    if (ready) {
                        ((FileDetailsViewModel) fragment.viewModel).fileLoader.playState.setValue(3);
                        final VideoPlayerController controller = fragment.videoPlayer;
                        final ExoPlayer player = controller.player;
                        // The first play builds the player; later plays reuse it and only resume
                        // or restart.
                        if (player == null) {
                            // Build the player
                            final DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(controller.activity);
                            // Decoder fallback lets ExoPlayer try another decoder when the
                            // preferred one fails to initialise.
                            renderersFactory.setEnableDecoderFallback(true);
                            final ExoPlayer.Builder builder = new ExoPlayer.Builder(controller.activity, renderersFactory);
                            final ExoPlayer newPlayer = builder.build();
                            controller.player = newPlayer;
                            final boolean repeatMode = AppHelper.getBoolean("gallery_video_repeat", Boolean.FALSE);
                            // Mode 2 is ExoPlayer's repeat-all and 0 is repeat-off. The choice
                            // comes from the gallery_video_repeat preference, which defaults to
                            // false.
                            newPlayer.setRepeatMode(repeatMode ? 2 : 0);

                            // Attach the player to the texture view
                            final TextureView textureView = controller.textureView;
                            controller.player.setVideoTextureView(textureView);
                            controller.player.addListener(new PlayerEventListener(controller));
                            // The handler uses the looper of the thread running this observer,
                            // which LiveData keeps on the main thread.
                            controller.handler = new Handler(Looper.myLooper());
                            controller.progressUpdater = new TransactionRunnable(controller, 4);

                            // Create the media item for the video file
                            Uri videoUri = Uri.fromFile(new File(controller.playlistItem.imageBean.path));
                            MediaItem mediaItem = MediaItem.fromUri(videoUri);

                            // Add the media item to the player
                            controller.player.addMediaItem(mediaItem);

                            // Prepare the player
                            controller.player.prepare();
                            // Calling play right after prepare only sets play-when-ready, so
                            // playback begins once preparation completes.
                            controller.player.play();
                        }
                        else {
                            final long currentPosition = player.getCurrentPosition();
                            final long playerDuration = controller.player != null ? controller.player.getDuration() : 0L;
                            // Start over when playback already reached the end
                            final boolean restartPlayback = currentPosition != 0L && currentPosition >= playerDuration;
                            if (restartPlayback)
                                controller.player.seekTo(0L);
                            controller.player.play();
                        }
                        // The window stays awake while video plays.
                        controller.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        fragment.adjustBottomPadding();
                        ((GalleryFragmentVideoDetailsBinding) fragment.mViewBinding).ivStart
                            .setImageResource(R.drawable.gallery_ic_video_stop);
                    }
                    else {
                        // A false value releases the player through the controller and switches
                        // the button back to the play icon.
                        fragment.videoPlayer.release();
                        ((GalleryFragmentVideoDetailsBinding) fragment.mViewBinding).ivStart
                            .setImageResource(R.drawable.gallery_ic_video_play);
                    }
                }
                break;
        }
    }
}
