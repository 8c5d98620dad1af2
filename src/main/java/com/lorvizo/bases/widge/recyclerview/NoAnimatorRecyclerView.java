package com.lorvizo.bases.widge.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView without an item animator, so notify* calls redraw rows at once without
 * change/move animations. Layouts name it in place of RecyclerView.
 */
public class NoAnimatorRecyclerView extends RecyclerView {
    public NoAnimatorRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public NoAnimatorRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoAnimatorRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setItemAnimator(null);
    }
}
