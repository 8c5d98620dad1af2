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

import j8.b0_2;
import j8.o_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import model.ListUpdate;

import gallery.player.PlayerEventListener;
import gallery.player.VideoPlayerController;

import u6.c0_2;
import u6.f1_2;
import u6.h0;
import u6.j1_2;
import u6.m;
import u6.o0_2;
import u6.o1_2;
import u6.p_2;
import u6.q0_2;
import u6.z1_2;

import vc.f0;
import vc.s_2;

/**
 * The target must match the kind: 0 takes a CheckStoragePermissionHelper, 1 takes a
 * FileDetailsActivity, and any other kind takes a VideoDetailsFragment.
 */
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
                final ListUpdate result = (ListUpdate) value;
                // The update's position carries the slideshow interval in seconds. A null or empty
                // item list leaves the slideshow and container untouched.
                final int interval = (Integer) result.position;
                final List images = (List) result.items;
                if (images == null || images.isEmpty())
                    break;
                // If the current item is not in the list, -1 becomes the start position.
                final int startIndex = images.indexOf(activity.getCurrentItem());
                final SlideshowFragment popupHelper = activity.popupHelper;
                if (popupHelper == null)
                    activity.popupHelper = new SlideshowFragment(images, startIndex, interval);
                else {
                    // The existing fragment is reused with new data. The autoplay runnable is
                    // removed before being posted again, so at most one copy of it is queued from
                    // here.
                    popupHelper.images = images;
                    popupHelper.startPosition = startIndex;
                    popupHelper.currentPosition = startIndex;
                    popupHelper.intervalSeconds = interval;
                    ((GalleryFragmentSlideshowBinding) popupHelper.mViewBinding).slideViewPager
                        .removeCallbacks(popupHelper.autoPlayRunnable);
                    ((GalleryFragmentSlideshowBinding) popupHelper.mViewBinding).slideViewPager
                        .post(popupHelper.autoPlayRunnable);
                }
                final SlideshowFragment dialog = activity.popupHelper;
                // The isAdded check keeps an already-added fragment from going into
                // container_slide a second time. Both branches then show the container and mark
                // the slideshow as playing.
                if (dialog.isAdded()) {
                    final FragmentManager transaction = activity.getSupportFragmentManager();
                    final androidx.fragment.app.b_2 operation = new androidx.fragment.app.b_2(transaction);
                    operation.r(dialog);
                    operation.j();
                }
                else {
                    final FragmentManager transaction = activity.getSupportFragmentManager();
                    final androidx.fragment.app.b_2 operation = new androidx.fragment.app.b_2(transaction);
                    operation.b(R.id.container_slide, dialog);
                    operation.j();
                }
                ((GalleryActivityFileDetailsBinding) activity.mViewBinding).containerSlide.setVisibility(View.VISIBLE);
                ((FileDetailsViewModel) activity.mViewModel).fileLoader.setSlideshowPlaying(true);
                break;
            default:
                final VideoDetailsFragment fragment = (VideoDetailsFragment) target;
                final Boolean ready = (Boolean) value;
                // With no controller, the value is ignored entirely.
                if (fragment.videoPlayer != null) {
                    if (ready) {
                        ((FileDetailsViewModel) fragment.activityViewModel).fileLoader.playState.setValue(3);
                        final VideoPlayerController controller = fragment.videoPlayer;
                        final p_2 player = controller.player;
                        // The first play builds and prepares a new player. Later plays reuse it
                        // and only seek and resume.
                        if (player == null) {
                            // Build the player
                            final m trackSelector = new m(controller.activity);
                            trackSelector.c = true;
                            final p_2.b_2 builder = new p_2.b_2(controller.activity, trackSelector);
                            nk.b_2.g(!builder.r);
                            builder.r = true;
                            final c0_2 newPlayer = new c0_2(builder, null);
                            controller.player = newPlayer;
                            // The repeat preference defaults to false. True maps to mode 2, false
                            // to 0.
                            final boolean repeatMode = AppHelper.getBoolean("gallery_video_repeat", Boolean.FALSE);
                            newPlayer.K(repeatMode ? 2 : 0);

                            // Attach the player to the texture view
                            final TextureView textureView = controller.textureView;
                            final c0_2 surfacePlayer = (c0_2) controller.player;
                            surfacePlayer.Q();
                            // With no texture view, the player gets a null surface and a 0 by 0
                            // size.
                            if (textureView == null) {
                                surfacePlayer.Q();
                                surfacePlayer.I();
                                surfacePlayer.L(null);
                                surfacePlayer.H(0, 0);
                            }
                            else {
                                surfacePlayer.I();
                                surfacePlayer.P = textureView;
                                // Any listener already on the view is replaced. The only trace of
                                // it is this log line.
                                if (textureView.getSurfaceTextureListener() != null)
                                    o_2.g("ExoPlayerImpl", "Replacing existing SurfaceTextureListener.");
                                textureView.setSurfaceTextureListener(surfacePlayer.v);
                                // A texture that is not yet available yields a null surface and
                                // size 0 by 0. The view later reports its texture to the listener
                                // set above.
                                final SurfaceTexture surfaceTexture =
                                    textureView.isAvailable() ? textureView.getSurfaceTexture() : null;
                                if (surfaceTexture == null) {
                                    surfacePlayer.L(null);
                                    surfacePlayer.H(0, 0);
                                }
                                else {
                                    final Surface surface = new Surface(surfaceTexture);
                                    surfacePlayer.L(surface);
                                    // The same Surface that was passed to L is also kept in O.
                                    surfacePlayer.O = surface;
                                    surfacePlayer.H(textureView.getWidth(), textureView.getHeight());
                                }
                            }
                            ((c0_2) controller.player).l.a(new PlayerEventListener(controller));
                            // The handler binds to the calling thread's looper. This thread must
                            // have one, or the constructor throws.
                            controller.handler = new Handler(Looper.myLooper());
                            controller.progressUpdater = new TransactionRunnable(controller, 4);

                            // Create the media item for the video file
                            Uri videoUri = Uri.fromFile(new File(controller.playlistItem.imageBean.path));
                            o0_2.d_2.a_2 clippingBuilder = new o0_2.d_2.a_2();
                            o0_2.f_2.a_2 drmBuilder = new o0_2.f_2.a_2(null);
                            List additionalSubtitles = Collections.emptyList();
                            s_2<Object> imageResources = f0.e;
                            o0_2.g_2.a_2 liveConfigurationBuilder = new o0_2.g_2.a_2();
                            o0_2.j_2 playerResources = o0_2.j_2.d;
                            nk.b_2.g(drmBuilder.b == null || drmBuilder.a != null);
                            o0_2.i_2 item =
                                videoUri != null ? new o0_2.i_2(videoUri, null,
                                    drmBuilder.a != null ? new o0_2.f_2(drmBuilder, null) : null,
                                    null, additionalSubtitles, null, imageResources, null, null) : null;
                            o0_2 mediaItem = new o0_2("", clippingBuilder.a(), item,
                                liveConfigurationBuilder.a(), q0_2.I, playerResources, null);

                            // Add the media item to the player
                            final u6.e_2 sourcePlayer = (u6.e_2) controller.player;
                            final s_2 mediaItems = s_2.q(mediaItem);
                            final c0_2 realPlayer = (c0_2) sourcePlayer;
                            realPlayer.Q();
                            final List mediaSources = new ArrayList<>();
                            for (int i = 0; i < ((f0) mediaItems).d; ++i)
                                mediaSources.add(realPlayer.q.b((o0_2) ((f0) mediaItems).get(i)));
                            realPlayer.Q();
                            // The insertion index equals the current list size, so new items are
                            // appended after existing ones.
                            final int index = Math.min(Integer.MAX_VALUE, realPlayer.o.size());
                            final z1_2 oldTimeline = realPlayer.q();
                            ++realPlayer.E;
                            final List<f1_2.c_2> holders = new ArrayList<>();
                            for (int i = 0; i < mediaSources.size(); ++i) {
                                final f1_2.c_2 holder = new f1_2.c_2((v7.u_2) mediaSources.get(i),
                                    realPlayer.p);
                                holders.add(holder);
                                // Offsetting by index keeps the added items in their original
                                // order at the end of o.
                                realPlayer.o.add(i + index,
                                    new c0_2.e_2(holder.b, holder.a.o));
                            }
                            realPlayer.J = realPlayer.J.e(index, holders.size());
                            final o1_2 newTimeline =
                                new o1_2(realPlayer.o, realPlayer.J);
                            final j1_2 newPlaybackInfo =
                                realPlayer.F(realPlayer.a0, newTimeline,
                                    realPlayer.B(oldTimeline, newTimeline));
                            final h0 internalPlayer = realPlayer.k;
                            final b0_2.b_2 message =
                                (b0_2.b_2) internalPlayer.h.f(18, index, 0, new h0.a_2(holders,
                                    realPlayer.J, -1, -9223372036854775807L, null));
                            message.b();
                            realPlayer.O(newPlaybackInfo, 0, 1, false, false, 5,
                                -9223372036854775807L, -1, false);

                            // Prepare the player
                            final c0_2 playerImpl = (c0_2) controller.player;
                            playerImpl.Q();
                            final boolean playWhenReady = playerImpl.c();
                            final int playbackState = playerImpl.y.e(playWhenReady, 2);
                            playerImpl.N(playWhenReady, playbackState,
                                c0_2.C(playWhenReady, playbackState));
                            final j1_2 playbackInfo = playerImpl.a0;
                            // Only a state of 1 goes through this branch. The next state is 4 when
                            // s() on the timeline is true, and 2 otherwise.
                            if (playbackInfo.e == 1) {
                                final j1_2 idlePlaybackInfo = playbackInfo.d(null);
                                final j1_2 preparedPlaybackInfo = idlePlaybackInfo.e(idlePlaybackInfo.a.s() ? 4 : 2);
                                playerImpl.E++;
                                ((b0_2.b_2) playerImpl.k.h.c(0)).b();
                                playerImpl.O(preparedPlaybackInfo, 1, 1, false, false, 5,
                                    -9223372036854775807L, -1, false);
                            }
                            ((u6.e_2) (controller.player)).t();
                        }
                        else {
                            final long currentPosition = ((c0_2) player).r();
                            final long playerDuration = controller.player != null ? ((c0_2) controller.player).A() : 0L;
                            // Start over when playback already reached the end
                            final boolean restartPlayback = currentPosition != 0L && currentPosition >= playerDuration;
                            // Example: position 12000 with duration 12000 seeks to 0 before
                            // resuming. Position 0 never seeks, even when the duration is also 0.
                            if (restartPlayback)
                                ((u6.e_2) (controller.player)).u(0L);
                            ((u6.e_2) (controller.player)).t();
                        }
                        // Keeps the screen on during playback. Nothing in this observer clears the
                        // flag.
                        controller.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        fragment.adjustBottomPadding();
                        ((GalleryFragmentVideoDetailsBinding) fragment.mViewBinding).startIcon
                            .setImageResource(R.drawable.gallery_ic_video_stop);
                    }
                    else {
                        // A false value releases the whole controller rather than pausing, then
                        // switches the icon back to play.
                        fragment.videoPlayer.release();
                        ((GalleryFragmentVideoDetailsBinding) fragment.mViewBinding).startIcon
                            .setImageResource(R.drawable.gallery_ic_video_play);
                    }
                }
                break;
        }
    }
}
