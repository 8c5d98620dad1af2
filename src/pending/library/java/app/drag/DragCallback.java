/*
 * Callback contract for drag handling: it builds the dragged view in a container, then reports
 * move results with a delete flag and the final drop position.
 */
package app.drag;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

public interface DragCallback {
    View createView(Context context, ViewGroup container);
    void onMoveResult(DragItem item, boolean delete, PointF position);
    void onDrop(DragItem item, PointF finalPosition);
}
