/*
 * Routes an observed value either to a JaldaVioActivity handler along with the Function1 target,
 * or to a video details fragment, which resizes its player only when the value names its own file.
 */
package app.observers;

import android.graphics.Point;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.lorvizo.business.cloud.ui.JaldaVioActivity;

import kotlin.Pair;

import gallery.detail.VideoDetailsFragment;

import kotlin.jvm.functions.Function1;

import gallery.player.VideoPlayerController;

/**
 * One observer serves two targets: `type` 0 forwards to JaldaVioActivity, and any other value
 * treats `target` as VideoDetailsFragment. `target` must match the cast of its branch, or
 * onChanged throws ClassCastException.
 */
public final class CloudObserver implements Observer {
    public final int type;
    public final Object target;

    public CloudObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0:
                JaldaVioActivity.dispatchTertiaryEvent((Function1) target, obj);
                return;
            default:
                VideoDetailsFragment this$0 = (VideoDetailsFragment) target;
                Pair pair = (Pair) obj;
                int i = VideoDetailsFragment.DEFAULT_OFFSET;
                // obj is a Pair of a file path and a Point. TextUtils.equals compares content, so
                // only a fragment whose non-null path matches the first element resizes.
                if (this$0.getFilePath() != null && TextUtils.equals(this$0.getFilePath(), (CharSequence) pair.getFirst())) {
                    VideoPlayerController controller = this$0.videoPlayer;
                    if (controller != null) {
                        // The Point's x and y go to adjustVideoSize in that order; a null
                        // videoPlayer drops the update.
                        Point size = (Point) pair.getSecond();
                        controller.adjustVideoSize(size.x, size.y);
                    }
                }
                return;
        }
    }
}
