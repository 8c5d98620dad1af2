package drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import res.ResourceUtils;

/**
 * Stand-in picture of a cover or thumbnail that is missing or still loading: backgroundColor fills
 * the bounds and the iconRes drawable sits in the middle at iconWidth by iconHeight pixels
 * (iconHeight 0 means square). The adapters recognise it with instanceof to tell a placeholder
 * from a loaded picture. Set the fields, then call update().
 */
public class PlaceholderDrawable extends Drawable {

    /**
     * ARGB fill; 0 leaves the background transparent.
     */
    public int backgroundColor;

    public int iconRes;

    public int iconWidth;

    public int iconHeight;

    @Nullable
    public Drawable icon;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Loads the icon named by iconRes (none when 0) and redraws.
     */
    public void update() {
        icon = iconRes != 0 ? ResourceUtils.getDrawable(iconRes) : null;
        placeIcon(getBounds());
        invalidateSelf();
    }

    @Override
    protected void onBoundsChange(@NonNull Rect bounds) {
        super.onBoundsChange(bounds);
        placeIcon(bounds);
    }

    private void placeIcon(Rect bounds) {
        if (icon == null) {
            return;
        }
        int width = iconWidth > 0 ? iconWidth : icon.getIntrinsicWidth();
        int height = iconHeight > 0 ? iconHeight : (iconWidth > 0 ? iconWidth : icon.getIntrinsicHeight());
        int left = bounds.centerX() - width / 2;
        int top = bounds.centerY() - height / 2;
        icon.setBounds(left, top, left + width, top + height);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (backgroundColor != 0) {
            backgroundPaint.setColor(backgroundColor);
            canvas.drawRect(getBounds(), backgroundPaint);
        }
        if (icon != null) {
            icon.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (icon != null) {
            icon.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        if (icon != null) {
            icon.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
