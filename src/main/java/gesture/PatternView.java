/*
 * Declares what a pattern view offers: a message shown with a GestureMode, lock state and lock
 * type, its text, normal and success colours, a status, and an enabled flag.
 */
package gesture;

import lockmode.GestureMode;

public interface PatternView {

    void showMessage(int state, String text, GestureMode messageInfo);
    boolean isLocked();
    void setLockType(int lockType);
    String getText();
    void setColors(int colorNormal, int colorSuccess);
    void setStatus(int status);
    boolean isEnabled();

}
