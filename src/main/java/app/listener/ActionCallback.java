/*
 * Callback contract for a dialog: accept, pick an int choice, or dismiss.
 */
package app.listener;

public interface ActionCallback {

    void onAccepted();

    void onSelected(int sth);

    void onDismissed();
}
