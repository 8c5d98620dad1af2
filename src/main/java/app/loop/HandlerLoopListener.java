/*
 * Callback contract: a per-index step that returns a boolean, plus an end notification.
 */
package app.loop;

public interface HandlerLoopListener {
    boolean handlerLoop(int index);

    void handlerLoopEnd();
}
