/*
 * Callbacks that ActivityTracker sends when the app enters the foreground, leaves it, or loses its
 * last tracked activity.
 */
package app.global;

public interface AppVisibilityListener {
    void onForeground();
    
    void onBackground();
    
    void onAllActivitiesClosed();
}
