package app.visibility;

/**
 * Told whether a list is scrolled far enough for its back-to-top button to show.
 */
public interface VisibilityListener {
    void onVisibilityChanged(boolean visible);
}
