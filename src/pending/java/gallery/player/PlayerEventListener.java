package gallery.player;

import android.view.WindowManager;

import com.lorvizo.gallery.databinding.GalleryFragmentVideoDetailsBinding;
import com.lorvizo.gallery.details.vm.FileDetailsViewModel;

import app.gallery.ops.FileDisplayUtils;

import gallery.detail.VideoDetailsFragment;

import java.util.List;

import k8.q_2;

import u6.a2_2;
import u6.c0_2;
import u6.e_2;
import u6.i1_2;
import u6.l1_2;
import u6.m1_2;
import u6.n_2;
import u6.o0_2;
import u6.p_2;
import u6.q0_2;
import u6.z1_2;

/**
 * @Description: 播放器事件监听器
 */
public class PlayerEventListener implements m1_2.d_2 {

    //播放控制器
    public final VideoPlayerController controller;

    /**
     * Every callback casts controller.listener to VideoDetailsFragment. Any other listener type
     * throws ClassCastException.
     */
    public PlayerEventListener(VideoPlayerController controller) {
        this.controller = controller;
    }

    @Override
    public void H(int playbackState) {
        switch (playbackState) {
            //准备就绪
            case 3: {
                VideoDetailsFragment fragment = (VideoDetailsFragment) controller.listener;
                p_2 player = fragment.playerController.player;
                // Without a player the duration is 0, so the seek bar max is 0. The int cast wraps
                // above Integer.MAX_VALUE ms, about 24.8 days.
                long duration;
                if (player != null) {
                    duration = ((c0_2) player).A();
                } else {
                    duration = 0L;
                }
                ((GalleryFragmentVideoDetailsBinding) fragment.mViewBinding).tvTotalTime
                        .setText(FileDisplayUtils.formatDuration(duration));
                ((GalleryFragmentVideoDetailsBinding) fragment.mViewBinding).seekBar.setMax((int) duration);
                break;
            }
            //播放结束
            case 4: {
                VideoDetailsFragment fragment = (VideoDetailsFragment) controller.listener;
                // Order: onPlayEnd, then cancel auto-hide, then pass 0 to the player, then reset
                // the seek bar to 0.
                fragment.onPlayEnd();
                ((FileDetailsViewModel) fragment.viewModel).controlsManager.cancelAutoHide();
                p_2 player = fragment.playerController.player;
                if (player != null) {
                    ((e_2) player).u(0);
                }
                ((GalleryFragmentVideoDetailsBinding) fragment.mViewBinding).seekBar.setProgress(0);
                break;
            }
            default:
                break;
        }
    }


    @Override
    public void M(i1_2 error) {
        // The screen may sleep again before the error view appears.
        controller.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ((VideoDetailsFragment) controller.listener).showError();
    }

    @Override
    public void h(q_2 videoSize) {
        // Zero width or height is ignored by adjustVideoSize.
        controller.adjustVideoSize(videoSize.a, videoSize.b);
    }


    @Override
    public void i0(m1_2.e_2 oldPosition, m1_2.e_2 newPosition, int reason) {
        // Progress resets only for reason 0, and only while fragment.isSeeking is false.
        if (reason == 0) {
            VideoDetailsFragment fragment = (VideoDetailsFragment) controller.listener;
            if (!fragment.isSeeking) {
                ((GalleryFragmentVideoDetailsBinding) fragment.mViewBinding).seekBar.setProgress(0);
                ((GalleryFragmentVideoDetailsBinding) fragment.mViewBinding).tvCurrentTime
                        .setText(FileDisplayUtils.formatDuration(0L));
            }
        }
    }

    @Override
    public void l0(boolean isPlaying) {
        if (isPlaying) {
            // The first update is posted 500 ms after playback starts. Pausing removes any pending
            // update.
            controller.handler.postDelayed(controller.progressUpdater, 500L);
        } else {
            controller.handler.removeCallbacks(controller.progressUpdater);
        }
    }

    /**
     * The remaining callbacks are empty; these events change nothing here.
     */
    @Override
    public void D(boolean value) {}

    @Override
    public void F() {}

    @Override
    public void G(l1_2 parameters) {}

    @Override
    public void O(i1_2 error) {}

    @Override
    public void P(q0_2 metadata) {}

    @Override
    public void Q(int value, boolean muted) {}

    @Override
    public void S(boolean playWhenReady, int state) {}

    @Override
    public void T(z1_2 timeline, int reason) {}

    @Override
    public void W(m1_2.b_2 commands) {}

    @Override
    public void X(n_2 info) {}

    @Override
    public void Y(int value) {}

    @Override
    public void a0(m1_2 player, m1_2.c_2 events) {}

    @Override
    public void b0() {}

    @Override
    public void c(x7.c_2 metadata) {}

    @Override
    public void d0(boolean playWhenReady, int reason) {}

    @Override
    public void f0(a2_2 tracks) {}

    @Override
    public void g0(int width, int height) {}

    @Override
    public void j(m7.a_2 cues) {}

    @Override
    public void j0(o0_2 mediaItem, int reason) {}

    @Override
    public void m(boolean value) {}

    @Override
    public void o(List list) {}

    @Override
    public void x(int value) {}

    @Override
    public void y(boolean value) {}

    @Override
    public void z(int value) {}

}
