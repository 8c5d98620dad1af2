/*
 * A GridLayoutManager whose layout pass catches an IndexOutOfBoundsException thrown by the
 * superclass and prints it instead of letting it propagate.
 */
package com.lorvizo.lock.widge;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SafeGridLayoutManager extends GridLayoutManager {
    public SafeGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    /**
     * RecyclerView calls this four-argument form when the layout manager is named in XML.
     */
    public SafeGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
