/*
 * Owns one video's ExoPlayer together with the TextureView it plays on, the host activity and the
 * playback listener. It pauses playback and releases keep-screen-on, applies and saves the repeat
 * preference, and resizes the texture view to fit the screen. handler and progressUpdater are
 * public slots that the player event listener uses to schedule progress updates.
 */
package gallery.player;

import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.TextureView;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.helper.AppHelper;

import androidx.fragment.app.FragmentActivity;

import app.media.bean.ImageBean;

import java.math.BigDecimal;
import java.util.Objects;

import com.google.android.exoplayer2.ExoPlayer;

/**
 * @Description: 视频播放控制
 */
public class VideoPlayerController {

    //上下文
    public final FragmentActivity activity;
    //播放的图片资源
    public final ImageBean playlistItem;
    //播放回调
    public final PlaybackListener listener;
    //视频播放器
    public ExoPlayer player;
    //视频文件高度
    public int videoHeight = 0;
    //视频文件宽度
    public int videoWidth = 0;
    //播放视频的纹理视图
    public final TextureView textureView;
    //发送更新UI界面消息
    public Handler handler;
    //更新播放进度的任务
    public Runnable progressUpdater;

    /**
     * The player, handler and progressUpdater are not set here. They stay null until assigned from
     * outside, which is why the methods below check for a null player.
     */
    public VideoPlayerController(
            FragmentActivity activity,
            ImageBean playlistItem,
            TextureView textureView,
            PlaybackListener listener
    ) {
        this.activity = activity;
        this.playlistItem = playlistItem;
        this.textureView = textureView;
        this.listener = listener;

        // Each new controller turns off stack traces in ExoPlayer's log.
        com.google.android.exoplayer2.util.Log.setLogStackTraces(false);
    }

    /**
     * 暂停播放并取消屏幕常亮
     */
    public void release() {
        // The player is only paused, not released, so it can resume later. With no player, only
        // the window flag is cleared.
        if (player != null) {
            player.pause();
        }
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * @param repeat 是否重复
     */
    public void setRepeat(boolean repeat) {
        // With no player, this does nothing, and the preference is not saved either.
        if (player != null) {
            //2：全部循环，0：不循环
            int mode;
            if (repeat) {
                mode = 2;
            } else {
                mode = 0;
            }
            player.setRepeatMode(mode);
            // The choice is stored under "gallery_video_repeat" only after it has been applied to
            // the player.
            AppHelper.putBoolean("gallery_video_repeat", repeat);
        }
    }

    /**
     * @param rotatedWidth  要调整的宽
     * @param rotatedHeight 要调整的高
     *                      调整视频大小
     */
    public void adjustVideoSize(int rotatedWidth, int rotatedHeight) {
        // A zero side would make the ratio infinite or zero, so such sizes are skipped and the
        // stored size is kept.
        if (rotatedWidth != 0 && rotatedHeight != 0) {
            this.videoWidth = rotatedWidth;
            this.videoHeight = rotatedHeight;

            float videoRatio = new BigDecimal(rotatedWidth).floatValue() / new BigDecimal(rotatedHeight).floatValue();

            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            // Real metrics give the full physical display, system bars included, so the video is
            // fitted to the whole screen.
            display.getRealMetrics(metrics);
            int deviceWidth = metrics.widthPixels;
            int deviceHeight = metrics.heightPixels;
            float deviceRatio = new BigDecimal(deviceWidth).floatValue() / new BigDecimal(deviceHeight).floatValue();

            ViewGroup.LayoutParams params = textureView.getLayoutParams();
            // Example: on a 1080x2400 screen (ratio 0.45), a 1920x1080 video (ratio about 1.78) is
            // wider, so it gets width 1080 and height 1080/1.78, about 607. A 1000x2400 video
            // (ratio about 0.417) takes the else branch: height 2400, width about 1000.
            if (videoRatio > deviceRatio) {
                //全机宽，高自适应
                params.width = deviceWidth;
                // intValue drops the fraction, so the computed side is rounded down.
                params.height = new BigDecimal(new BigDecimal(deviceWidth).floatValue() / videoRatio).intValue();
            } else {
                //全机高，宽自适应
                params.width = new BigDecimal(new BigDecimal(deviceHeight).floatValue() * videoRatio).intValue();
                params.height = deviceHeight;
            }
            textureView.setLayoutParams(params);
        }
    }

    /**
     * 播放回调接口
     */
    public interface PlaybackListener {
    }
}
