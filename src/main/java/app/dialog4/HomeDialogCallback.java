/*
 * Single-method callback through which an implementer is asked to dismiss its home dialog.
 */
package app.dialog4;

public interface HomeDialogCallback {
    void dismissHomeDialog();
}
