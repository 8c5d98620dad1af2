/*
 * Callback contract for a path morph: points prepared, each morph step, start, finish.
 */
package app.morph;

import java.util.List;

public interface MorphCallback {
    void onPathPrepared(List<PathMorphView.MorphPoint> points);

    void onPathMorphed(List<PathMorphView.MorphPoint> currentPoints);

    void onStarted();

    void onMorphFinished();
}
