/*
 * Turns ExoPlayer callbacks into updates on the video details screen. Each handler reaches the
 * screen by casting the controller's listener to VideoDetailsFragment, so the controller must be
 * built with that fragment as its listener, or the cast throws. Ready and ended states, playback
 * errors, size changes, automatic position jumps and play/pause changes are handled. The other
 * callbacks do nothing.
 */
package gallery.player;

import android.view.WindowManager;

import com.lorvizo.gallery.databinding.GalleryFragmentVideoDetailsBinding;
import com.lorvizo.gallery.details.vm.FileDetailsViewModel;

import app.gallery.ops.FileDisplayUtils;

import gallery.detail.VideoDetailsFragment;

import java.util.List;

import com.google.android.exoplayer2.video.VideoSize;

import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Timeline;

/**
 * @Description: 播放器事件监听器
 */
public class PlayerEventListener implements Player.Listener {

    //播放控制器
    public final VideoPlayerController controller;

    public PlayerEventListener(VideoPlayerController controller) {
        this.controller = controller;
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // In ExoPlayer's numbering, 3 is the ready state and 4 is the ended state. Every other
        // state changes nothing.
        switch (playbackState) {
            //准备就绪
            case 3: {
                VideoDetailsFragment fragment = (VideoDetailsFragment) controller.listener;
                ExoPlayer player = fragment.videoPlayer.player;
                long duration;
                // The duration is read once the player is ready. A missing player counts as zero
                // length, so the total shows zero and the seek bar gets a maximum of 0.
                if (player != null) {
                    duration = player.getDuration();
                } else {
                    duration = 0L;
                }
                ((GalleryFragmentVideoDetailsBinding) fragment.mViewBinding).tvTotal
                        .setText(FileDisplayUtils.formatDuration(duration));
                ((GalleryFragmentVideoDetailsBinding) fragment.mViewBinding).seekBar.setMax((int) duration);
                break;
            }
            //播放结束
            case 4: {
                VideoDetailsFragment fragment = (VideoDetailsFragment) controller.listener;
                // The fragment handles the end of playback first. Then the view model's fileLoader
                // cancels auto-hide, and the player rewinds to the start so the next play begins
                // at 0.
                fragment.onPlayEnd();
                ((FileDetailsViewModel) fragment.viewModel).fileLoader.cancelAutoHide();
                ExoPlayer player = fragment.videoPlayer.player;
                if (player != null) {
                    player.seekTo(0);
                }
                ((GalleryFragmentVideoDetailsBinding) fragment.mViewBinding).seekBar.setProgress(0);
                break;
            }
            default:
                break;
        }
    }


    @Override
    public void onPlayerError(PlaybackException error) {
        // Dropping keep-screen-on lets the display sleep again once playback has failed, before
        // the error UI is shown.
        controller.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ((VideoDetailsFragment) controller.listener).showError();
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        // adjustVideoSize ignores reports where either side is 0, so an early empty size leaves
        // the layout as it is.
        controller.adjustVideoSize(videoSize.width, videoSize.height);
    }


    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        // Reason 0 is ExoPlayer's automatic transition, for example a loop back to the start in
        // repeat mode. The bar and current time reset to zero unless the user is dragging the seek
        // bar at that moment.
        if (reason == 0) {
            VideoDetailsFragment fragment = (VideoDetailsFragment) controller.listener;
            if (!fragment.seeking) {
                ((GalleryFragmentVideoDetailsBinding) fragment.mViewBinding).seekBar.setProgress(0);
                ((GalleryFragmentVideoDetailsBinding) fragment.mViewBinding).tvCurrent
                        .setText(FileDisplayUtils.formatDuration(0L));
            }
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        if (isPlaying) {
            // Progress updates start 500 ms after playback starts. Pausing removes any pending run
            // of the updater, so it does not fire while paused.
            controller.handler.postDelayed(controller.progressUpdater, 500L);
        } else {
            controller.handler.removeCallbacks(controller.progressUpdater);
        }
    }

    /**
     * The callbacks from here on are empty and leave the screen unchanged.
     */
    @Override
    public void onIsLoadingChanged(boolean value) {}

    @Override
    public void onRenderedFirstFrame() {}

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters parameters) {}

    @Override
    public void onPlayerErrorChanged(PlaybackException error) {}

    @Override
    public void onMediaMetadataChanged(MediaMetadata metadata) {}

    @Override
    public void onDeviceVolumeChanged(int value, boolean muted) {}

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int state) {}

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {}

    @Override
    public void onAvailableCommandsChanged(Player.Commands commands) {}

    @Override
    public void onDeviceInfoChanged(DeviceInfo info) {}

    @Override
    public void onPlaybackSuppressionReasonChanged(int value) {}

    @Override
    public void onEvents(Player player, Player.Events events) {}

    @Override
    public void onCues(com.google.android.exoplayer2.text.CueGroup metadata) {}

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}

    @Override
    public void onTracksChanged(Tracks tracks) {}

    @Override
    public void onSurfaceSizeChanged(int width, int height) {}

    @Override
    public void onMetadata(com.google.android.exoplayer2.metadata.Metadata cues) {}

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {}

    @Override
    public void onSkipSilenceEnabledChanged(boolean value) {}

    @Override
    public void onCues(List list) {}

    @Override
    public void onRepeatModeChanged(int value) {}

    @Override
    public void onShuffleModeEnabledChanged(boolean value) {}

    @Override
    public void onAudioSessionIdChanged(int value) {}

}
