/*
 * Mutable holder for one selection flag, which stays false until a caller sets it.
 */
package app.media2;

public class SelectState {
    public boolean selected;
}
