package gallery.player;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import ui.livedata.SingleEventLiveData;

/**
 * @Description: 控制 UI 不同状态细节
 */
public class ControlsVisibilityManager {

    //状态位：4 已隐藏，2 可播放，1 播放中
    public int flags;
    public MutableLiveData<Boolean> controlsShown;
    public MutableLiveData<Boolean> controlsLocked;

    public MutableLiveData<Boolean> gestureEnabled;
    public MutableLiveData<Integer> progress;
    /**
     * The details banner: 1 when there is none (disabled or failed to load), 2 once one is loaded.
     */
    public final MutableLiveData<Integer> adState = new MutableLiveData<>();
    /**
     * The player's state as ExoPlayer numbers it (3 is ready).
     */
    public final MutableLiveData<Integer> playState = new MutableLiveData<>();
    /**
     * True while the slideshow covers the details pager.
     */
    public boolean slideShowing;

    public ControlsVisibilityManager() {
        this.flags = 0;
        this.controlsShown = new MutableLiveData<>();
        this.controlsLocked = new SingleEventLiveData<>();
        this.gestureEnabled = new MutableLiveData<>();
        this.progress = new MutableLiveData<>();
    }

    /**
     * Bound to the main looper, so messages run on the main thread where LiveData.setValue is
     * allowed.
     */
    public final Handler autoHideHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // State is rechecked on delivery because flags may change during the 3 s delay.
            if (msg.what == 0x1001) {
                if (!isHidden() && isPlaybackReady() && isPlaying())
                    setHidden(true);
            }
        }
    };

    public boolean isHidden() {
        return (flags & 4) != 0;
    }

    public boolean isPlaybackReady() {
        return (flags & 2) != 0;
    }

    public boolean isPlaying() {
        return (flags & 1) != 0;
    }

    public void cancelAutoHide() {
        // Does nothing unless the ready bit is set.
        if (!isPlaybackReady()) return;
        gestureEnabled.setValue(false);
        // Keeps only the hidden bit: 7 becomes 4, then setHidden(false) makes it 0. Auto-hide
        // stays off until the ready and playing bits are set again.
        flags &= 4;
        setHidden(false);
        autoHideHandler.removeCallbacksAndMessages(null);
    }

    public void scheduleAutoHide() {
        if (!isHidden() && isPlaybackReady() && isPlaying()) {
            cancelScheduledHide();
            // The pending hide is removed first, so at most one is queued. It fires after 3000 ms.
            autoHideHandler.sendEmptyMessageDelayed(0x1001, 3000);
        }
    }

    public void cancelScheduledHide() {
        autoHideHandler.removeMessages(0x1001);
    }

    public void setHidden(boolean hidden) {
        if (hidden) {
            // Returns early when already in the requested state, so observers are not notified
            // again.
            if (isHidden()) return;
            flags |= 4;
            controlsShown.setValue(true);
        } else {
            if (!isHidden()) return;
            flags &= ~4;
            controlsShown.setValue(false);
        }
    }

    public void setSlideShowing(boolean showing) {
        slideShowing = showing;
    }

    /**
     * Sets the hidden bit (shown false hides) without publishing it; the toggleHidden that follows
     * publishes the state once and, when it shows the controls, schedules their auto-hide.
     */
    public void updateControls(boolean shown) {
        if (shown) {
            flags &= ~4;
        } else {
            flags |= 4;
        }
    }

    public void toggleHidden() {
        if (isHidden()) {
            flags &= ~4;
            scheduleAutoHide();
        } else {
            flags |= 4;
            cancelScheduledHide();
        }
        // Unlike setHidden, a toggle always publishes a value.
        controlsShown.setValue(isHidden());
    }

}
