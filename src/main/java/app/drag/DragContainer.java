/*
 * FrameLayout that carries a public map from integer keys to child views, which callers fill and
 * read.
 */
package app.drag;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

public class DragContainer extends FrameLayout {
    /**
     * The lint warning is suppressed because a HashMap is used instead of a SparseArray. The map
     * starts empty, and this class never fills it.
     */
    @SuppressLint("UseSparseArrays")
    public final HashMap<Integer, View> childViews = new HashMap<>();

    public DragContainer(Context context) {
        super(context);
    }
}
