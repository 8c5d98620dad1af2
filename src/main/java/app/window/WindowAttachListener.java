/*
 * Callback pair for a view being attached to a window and detached from it.
 */
package app.window;

public interface WindowAttachListener {
    void onAttachedToWindow();
    void onDetachedFromWindow();
}
