/*
 * Wraps another Drawable and reports fixed intrinsic dimensions, so layout code and
 * AppIconFetcher's size check see the given width and height instead of the wrapped icon's own.
 * Drawing, alpha, colour filter and opacity are forwarded to the wrapped drawable. Each setBounds
 * overload sets the bounds on both the wrapper and the wrapped drawable, so the two stay in step.
 */
package app.icon;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class SizedDrawable extends Drawable {

    public final android.graphics.drawable.Drawable drawable;
    public final int width;
    public final int height;

    public SizedDrawable(Drawable drawable, int width, int height) {
        this.drawable = drawable;
        this.width = width;
        this.height = height;
        // Sets the inner bounds up front, so the wrapped icon draws at width by height (250 by 250
        // from AppIconFetcher) even before anything calls setBounds on the wrapper; the wrapper's
        // own bounds are not set here.
        drawable.setBounds(0, 0, width, height);
    }

    @Override
    public void draw(Canvas canvas) {
        drawable.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        drawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return drawable.getOpacity();
    }

    @Override
    public int getIntrinsicWidth() {
        return this.width;
    }

    @Override
    public int getIntrinsicHeight() {
        return this.height;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        this.drawable.setBounds(left, top, right, bottom);
    }

    @Override
    public void setBounds(Rect bounds) {
        super.setBounds(bounds);
        this.drawable.setBounds(bounds);
    }

}
