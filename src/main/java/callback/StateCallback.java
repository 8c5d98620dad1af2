/*
 * Listener with one notification for a change in selection state and one for a return to the
 * initial state.
 */
package callback;

public interface StateCallback {

    void onStateChanged(boolean isSelected);
    void reset();
}
