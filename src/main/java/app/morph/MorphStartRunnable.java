/*
 * Starts a morph on the view with the view's stored from and to coordinates, the given shared
 * state, and null as the last argument.
 */
package app.morph;

public class MorphStartRunnable implements Runnable {
    public final PathMorphView view;
    public final MorphState state;

    public MorphStartRunnable(PathMorphView view, MorphState state) {
        this.view = view;
        this.state = state;
    }

    @Override
    public void run() {
        this.view.startMorph(
                this.view.fromX, this.view.fromY,
                this.view.toX, this.view.toY,
                this.state,
                null
        );
    }
}
