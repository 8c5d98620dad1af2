/*
 * Draws a filled stack of two overlapping rounded squares. The back square is shifted right by
 * margin and the front square is shifted down by the same amount. Both squares have a side of
 * contentWidth, which is the view width minus margin and is worked out after each layout pass.
 * onDraw resets the shared rectangle and paint colour for each square, so both squares depend only
 * on contentWidth, margin and radius.
 */
package com.lorvizo.gallery.widge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import veldaren.calculatorvault.photovault.hider.R;

import res.ResourceUtils;

public class OverlyBgView extends View {
    public Paint paint = new Paint();
    public int radius;
    public int margin;
    public RectF rect = new RectF();
    public int contentWidth;

    public OverlyBgView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#2C303D"));
        paint.setStyle(Paint.Style.FILL);
        radius = ResourceUtils.getDimensionPixelSize(R.dimen.dp_12);
        margin = ResourceUtils.getDimensionPixelSize(R.dimen.dp_4);
    }

    @Override
    public void layout(int l, int t, int r, int b) {
        super.layout(l, t, r, b);
        // With a width of 100 px and a margin of 8 px, contentWidth is 92, so the back square
        // spans x 8–100, y 0–92 and the front square spans x 0–92, y 8–100.
        contentWidth = getWidth() - margin;
        rect.set(margin, 0, margin + contentWidth, 0 + contentWidth);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Back square, offset to the right
        paint.setColor(Color.parseColor("#2C303D"));
        rect.set(margin, 0, margin + contentWidth, 0 + contentWidth);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // Front square, offset downwards
        paint.setColor(Color.parseColor("#565963"));
        // Drawn after the back square so that it overlaps it.
        rect.set(0, margin, 0 + contentWidth, margin + contentWidth);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
