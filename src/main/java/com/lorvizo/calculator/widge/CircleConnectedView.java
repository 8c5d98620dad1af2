/*
 * Draws a fixed-size vertical chain of three outlined circles joined by two dashed lines. The
 * constructor reads every size from dimension resources and builds two paints in the same color: a
 * solid stroke for the circles and a thinner dashed stroke for the connectors. onMeasure forces
 * the view to those sizes. onDraw stacks the shapes down the horizontal center, with each
 * connector running from the bottom edge of one circle to the top edge of the next.
 */
package com.lorvizo.calculator.widge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import veldaren.calculatorvault.photovault.hider.R;

import res.ResourceUtils;

public class CircleConnectedView extends View {

    public int circleRadius;
    public int lineSpaceHeight;
    public int viewWidth;
    public int viewHeight;

    public Paint mCirclePaint;
    public Paint mLinePaint;
    public Path mPath = new Path();

    public CircleConnectedView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        int circleLineWidth = ResourceUtils.getDimension(R.dimen.dp_2);
        int lineWidth = ResourceUtils.getDimension(R.dimen.dp_1);
        circleRadius = ResourceUtils.getDimension(R.dimen.dp_4);
        lineSpaceHeight = ResourceUtils.getDimension(R.dimen.dp_55);
        // The width is three radii, so the centered circle leaves half a radius of space on each
        // side. For example, a radius of 4 px gives a width of 12 px and a center x of 6 px.
        viewWidth = circleRadius * 3;
        viewHeight = ResourceUtils.getDimension(R.dimen.dp_146);
        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setStrokeWidth(circleLineWidth);
        mCirclePaint.setColor(Color.parseColor("#3E3AFF"));
        mCirclePaint.setStyle(Paint.Style.STROKE);

        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStrokeWidth(lineWidth);
        mLinePaint.setColor(Color.parseColor("#3E3AFF"));
        mLinePaint.setStyle(Paint.Style.STROKE);
        // Dashes and gaps are both as long as the circle stroke width, and the pattern is shifted
        // by that same length.
        PathEffect pathEffect = new DashPathEffect(new float[]{circleLineWidth, circleLineWidth}, circleLineWidth);
        mLinePaint.setPathEffect(pathEffect);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = (float) getMeasuredWidth() / 2;
        // centerY reuses the horizontal center, so the first circle's top sits half a radius below
        // the view's top. With r = 4 that gives center 6 and top 2.
        float centerY = centerX;

        //first point circle
        canvas.drawCircle(centerX,centerY,circleRadius,mCirclePaint);

        //space path
        mPath.reset();
        // The path is reset before each segment so the second draw does not repaint the first.
        // Each connector starts at the bottom edge of the circle above it, at centerY + r.
        mPath.moveTo(centerX, centerY + circleRadius);
        // The connector ends at centerY + r + L, which is exactly the top edge of the second
        // circle, whose center is at centerY + 2r + L.
        mPath.lineTo(centerX, centerY + circleRadius + lineSpaceHeight);
        canvas.drawPath(mPath, mLinePaint);

        //second point circle
        canvas.drawCircle(centerX, centerY + circleRadius * 2 + lineSpaceHeight, circleRadius, mCirclePaint);

        //space path
        mPath.reset();
        // This segment starts at the bottom of the second circle. With r = 4 px, center 6 px and
        // spacing L, the third circle's center is at 22 + 2L px and its bottom is at 26 + 2L px.
        // Nothing here scales that to fit viewHeight.
        mPath.moveTo(centerX, centerY + circleRadius * 2  + lineSpaceHeight + circleRadius );
        mPath.lineTo(centerX, centerY + circleRadius * 2  + lineSpaceHeight + circleRadius  + lineSpaceHeight);
        canvas.drawPath(mPath, mLinePaint);

        //third point circle
        canvas.drawCircle(centerX, centerY + circleRadius * 4 + lineSpaceHeight * 2, circleRadius, mCirclePaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // This overrides whatever super derived from the parent's specs, so the view always
        // reports the resource-based size.
        setMeasuredDimension(viewWidth, viewHeight);
    }
}
