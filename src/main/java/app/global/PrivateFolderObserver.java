package app.global;

import android.os.FileObserver;

import com.jeremyliao.liveeventbus.LiveEventBus;

import app.helper.FileUtils;

/**
 * Watches the hidden album folder (SplashActivity starts it once, with storage permission). A
 * change made while the app is in the background is remembered, and when the app comes back to
 * the foreground "privateDataIsChange" is posted so the gallery home reloads its folders.
 */
public class PrivateFolderObserver extends FileObserver implements AppVisibilityListener {
    public volatile boolean changed;

    public PrivateFolderObserver() {
        super(FileUtils.getHiddenAlbumPath(), FileObserver.CREATE | FileObserver.DELETE | FileObserver.MOVED_FROM | FileObserver.MOVED_TO | FileObserver.DELETE_SELF);
    }

    @Override
    public void onEvent(int event, String path) {
        if (!AppStateManager.instance.isVisible) {
            this.changed = true;
        }
    }

    @Override
    public void onForeground() {
        if (this.changed) {
            this.changed = false;
            LiveEventBus.get("privateDataIsChange", Integer.class).post(1);
        }
    }

    @Override
    public void onBackground() {
    }

    @Override
    public void onAllActivitiesClosed() {
    }
}
