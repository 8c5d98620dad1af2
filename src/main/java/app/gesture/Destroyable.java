/*
 * Teardown callback; PinCodeView implements it to drop pending messages and references.
 */
package app.gesture;

public interface Destroyable {
    void onDestroy();
}
