/*
 * Callback contract reporting a boolean outcome or an error description string.
 */
package app.listener;

public interface ResultCallback {

    void onResult(boolean result);

    void onError(String description);
}
