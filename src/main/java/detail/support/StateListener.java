/*
 * Callbacks for permission results, position changes, stopping and progress.
 */
package detail.support;

public interface StateListener {
    void onStateChanged(boolean success, int source);

    void onPositionChanged(int position);

    void onStopped();

    void onProgressChanged(int currentPosition);
}
