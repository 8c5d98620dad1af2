/*
 * Holds the paints, text size and alpha of a fast-scroll popup drawn by a FastScrollRecyclerView;
 * each size or alpha change invalidates only invalidateRect on that view.
 */
package com.lorvizo.bases.widge.fastscroll.views;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;

import androidx.annotation.Keep;

import app.display.DisplayUtils;

public class FastScrollPopup {

    public FastScrollRecyclerView recyclerView;
    public Resources resources;
    public Paint backgroundPaint;
    public Paint textPaint;

    public float alpha = 1f;

    public void setTextSize(int textSize) {
        this.textPaint.setTextSize(textSize);
        this.recyclerView.invalidate(invalidateRect);
    }

    public FastScrollPopup(Resources r, FastScrollRecyclerView rv) {
        // Scratch objects that are allocated but not kept
        new Path();
        new RectF();
        new Rect();
        new Rect();
        new Rect();
        this.resources = r;
        this.recyclerView = rv;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG; the text paint starts fully transparent.
        this.backgroundPaint = new Paint(1);
        this.textPaint = new Paint(1);
        this.textPaint.setAlpha(0);
        // Unit 2 is sp, so the size 32 scales with the font scale; setTextSize needs textPaint and
        // recyclerView, which are assigned above.
        setTextSize((int) TypedValue.applyDimension(2, 32.0f, this.resources.getDisplayMetrics()));
        int yOffset = DisplayUtils.dpToPx(this.resources, 62.0f) / 2;
        this.recyclerView.invalidate(this.invalidateRect);
    }

    @Keep
    public float getAlpha() {
        return alpha;
    }

    @Keep
    public void setAlpha(float alpha) {
        this.alpha = alpha;
        recyclerView.invalidate(invalidateRect);
    }

    /**
     * Field initializers run before the constructor body, so this rect already exists when the
     * constructor invalidates it.
     */
    public Rect invalidateRect = new Rect();

}
