/*
 * Static holders for a pending action, the session listener and a playing flag.
 */
package detail.support;

import app.consent.SessionListener;

public class PlaybackState {
    public static PendingAction pending;
    public static SessionListener sessionListener;
    public static boolean playing;

    public PlaybackState() {}

    public interface PendingAction {}
}
