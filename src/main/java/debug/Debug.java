package debug;

import android.os.Handler;

/**
 * Debug hooks shared by the modules. uiHandler is the main-thread handler debug actions post their
 * UI work to; the gallery module sets it when the application starts
 * (GalleryProvider.onApplicationCreate).
 */
public final class Debug {
    public static final Debug instance = new Debug();

    public volatile Handler uiHandler;
}
