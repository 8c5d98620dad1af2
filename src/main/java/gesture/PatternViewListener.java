package gesture;

/**
 * Callbacks from the pattern and PIN views to the GestureViewManager that drives them.
 */
public interface PatternViewListener {
    void onLockTypeChanged(int gestureType);
    boolean isVibrationEnabled();
    void onColorsChanged(int to, int from);
    void onMessage(int lockType, String message, lockmode.GestureMode result);
    boolean isLockedState();
    String getTextContent();
    void onStatusChanged(int gestureType);
}
