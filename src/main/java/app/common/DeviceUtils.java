package app.common;

import android.content.Context;
import android.os.Looper;
import android.os.PowerManager;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import app.global.MainApplication;

public class DeviceUtils {
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Whether the screen is on and usable (false without an app context). */
    public static boolean isInteractive() {
        Context context = MainApplication.appContext;
        if (context == null) {
            return false;
        }
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager != null && powerManager.isInteractive();
    }

    /** Names a pool's threads "name-1", "name-2", … so they can be told apart in traces. */
    public static class NamedThreadFactory implements ThreadFactory {
        private final String name;
        private final AtomicInteger count = new AtomicInteger(1);

        public NamedThreadFactory(String name) {
            this.name = name;
        }

        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, name + "-" + count.getAndIncrement());
        }
    }
}
