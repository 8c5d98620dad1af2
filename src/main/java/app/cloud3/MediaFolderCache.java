/*
 * Keeps one lazily created shared instance with a volatile cancelled flag; disable() works only on
 * the diagnostics logger and leaves that flag untouched.
 */
package app.cloud3;

import d5.Diagnostics;
import d5.Logger2;

public class MediaFolderCache {
    public volatile static MediaFolderCache instance;
    public static MediaFolderCache getInstance() {
        // The second null check inside the lock stops two threads that both passed the first check
        // from each building an instance; volatile makes the finished object visible to them.
        if (instance == null) {
            synchronized(MediaFolderCache.class) {
                if (instance == null) {
                    instance = new MediaFolderCache();
                }
            }
        }
        return instance;
    }
    public volatile boolean cancelled;

    public void disable() {
        Logger2 logcat = Diagnostics.holder.logger;
        logcat.enabled(false);
    }
}
