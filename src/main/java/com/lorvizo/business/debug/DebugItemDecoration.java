package com.lorvizo.business.debug;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a 1 dp gap under every row of the debug list.
 */
public class DebugItemDecoration extends RecyclerView.ItemDecoration {
    private final int gap = Math.max(1, Math.round(Resources.getSystem().getDisplayMetrics().density));

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, gap);
    }
}
