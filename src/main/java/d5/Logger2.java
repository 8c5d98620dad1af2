package d5;

import android.util.Log;

/**
 * The media operations' log: PrivateViewModel turns it on while a move or delete runs and
 * MediaFolderCache.disable turns it off afterwards. Messages are written to logcat only while it
 * is on.
 */
public class Logger2 {

    private static final String TAG = "MediaScan";

    private volatile boolean active;

    public void enabled(boolean on) {
        this.active = on;
    }

    public void log(String message) {
        if (active) {
            Log.d(TAG, message);
        }
    }
}
