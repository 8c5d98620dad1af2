package eventbus;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.lockwindow.view.LockWindow;

import com.lorvizo.lock.ui.lockwindow.component.LinearLockContainerComponent;
import com.lorvizo.lock.ui.lockwindow.fingerprint.LockFingerprintActivity;

import fingerprint.FingerprintConfig;

/**
 * Connects the lock window on screen with the fingerprint check. From Android 10 only the app in
 * the foreground may read the sensor, so an overlay window starts the transparent
 * LockFingerprintActivity ("params" = 1), which runs the check with the shared listener; before
 * that the window's own checker runs it directly. The listener unlocks the window on a match and
 * marks the fingerprint icon red on a miss.
 */
public class EventBusHolder {

    private static final EventBusHolder INSTANCE = new EventBusHolder();

    /** The listener handed to a LockFingerprintActivity that has been started but not yet run. */
    public static FingerprintListener pending;

    public LockWindow lockWindow;
    public FingerprintListener listener;
    /** Run after a fingerprint unlock, when set. */
    public Runnable callback;

    public static EventBusHolder getInstance() {
        return INSTANCE;
    }

    public void register(LockWindow window) {
        lockWindow = window;
    }

    /**
     * Starts the check for the registered window when enabled; otherwise stops a running one.
     */
    public void startFingerprint(Context context, boolean enabled) {
        LockWindow window = lockWindow;
        FingerprintConfig config = window != null ? window.fingerprintConfig : null;
        if (config == null) {
            return;
        }
        config.stop();
        if (!enabled) {
            return;
        }
        if (listener == null) {
            listener = new FingerprintListener(null);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            pending = listener;
            LockFingerprintActivity.pendingFinish = false;
            Intent intent = new Intent(context, LockFingerprintActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra("params", 1);
            context.startActivity(intent);
        } else {
            config.start(5, listener);
        }
    }

    /**
     * Reports one identification to a window: the one given, or (null) the registered one.
     */
    public class FingerprintListener implements FingerprintConfig.IdentifyListener {

        public final LockWindow window;

        public FingerprintListener(LockWindow window) {
            this.window = window;
        }

        private LinearLockContainerComponent container() {
            LockWindow target = window != null ? window : lockWindow;
            if (target == null || target.binding == null) {
                return null;
            }
            return target.binding.lockLyContainer;
        }

        @Override
        public void onSucceed() {
            pending = null;
            LockWindow target = window != null ? window : lockWindow;
            if (target != null) {
                target.onUnlockSuccess();
            }
            if (callback != null) {
                callback.run();
            }
        }

        @Override
        public void onNotMatch(int availableTimes) {
            LinearLockContainerComponent container = container();
            if (container != null) {
                container.updateFingerprintIcon(false, true);
            }
        }

        @Override
        public void onFailed(boolean isDeviceLocked) {
            pending = null;
            LinearLockContainerComponent container = container();
            if (container != null) {
                container.updateFingerprintIcon(false, true);
            }
        }

        @Override
        public void onStartFailedByDeviceLocked() {
            onFailed(true);
        }
    }
}
