/*
 * Builds drawables and fonts for custom views from styled attributes. buildShapeDrawable turns
 * radius, gradient and stroke attributes into a GradientDrawable. buildPressedDrawable wraps a
 * background in a StateListDrawable with a pressed color. getTypeface loads bundled fonts by type
 * code through a lazily created static cache. A color or dimension of 0 means "not set"
 * throughout, so a fully transparent color cannot be requested.
 */
package app.common;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.SparseArray;

import veldaren.calculatorvault.photovault.hider.R;

import androidx.core.content.res.ResourcesCompat;
import app.global.MainApplication;

public class ViewStyles {
    public static android.util.SparseArray<Typeface> typefaceCache;


    /**
     * attrIndexes must hold at least nine styleable indexes, in this order: four corner radii, the
     * uniform radius, the start, end and stroke colors, then the stroke width. If the radii sum to
     * zero, defaultDrawable is returned and the colors and stroke are ignored.
     */
    public static Drawable buildShapeDrawable(TypedArray ta, int[] attrIndexes, Drawable defaultDrawable) {
        float topLeftRadius = ta.getDimension(attrIndexes[0], 0);
        float topRightRadius = ta.getDimension(attrIndexes[1], 0);
        float bottomLeftRadius = ta.getDimension(attrIndexes[2], 0);
        float bottomRightRadius = ta.getDimension(attrIndexes[3], 0);
        float shapeRadius = ta.getDimension(attrIndexes[4], 0);
        int shapeStartColor = ta.getColor(attrIndexes[5], 0);
        int shapeEndColor = ta.getColor(attrIndexes[6], 0);
        int shapeStrokeColor = ta.getColor(attrIndexes[7], 0);
        float shapeStrokeWidth = ta.getDimension(attrIndexes[8], 0);
        if ((shapeRadius + topLeftRadius + topRightRadius + bottomLeftRadius + bottomRightRadius) != 0) {
            GradientDrawable topGradientDrawable = new GradientDrawable();
            // A positive uniform radius takes precedence over the per-corner values.
            if (shapeRadius > 0) topGradientDrawable.setCornerRadius(shapeRadius);
            else
                topGradientDrawable.setCornerRadii(new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomLeftRadius, bottomLeftRadius, bottomRightRadius, bottomRightRadius});
            // The stroke width is truncated to whole pixels; for example, 1.5 becomes 1.
            if (shapeStrokeColor != 0 && shapeStrokeWidth != 0)
                topGradientDrawable.setStroke((int) shapeStrokeWidth, shapeStrokeColor);
            // When both colors are set, the fill is a left-to-right gradient. When only the start
            // color is set, the fill is solid. When only the end color is set, the fill stays
            // unset.
            if (shapeStartColor != 0 && shapeEndColor != 0) {
                topGradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                topGradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                topGradientDrawable.setColors(new int[]{shapeStartColor, shapeEndColor});
            } else {
                if (shapeStartColor != 0) topGradientDrawable.setColor(shapeStartColor);
            }
            return topGradientDrawable;
        }
        return defaultDrawable;
    }


    /**
     * Returns defaultDrawable unchanged when startColor is 0. The pressed drawable is a
     * GradientDrawable when defaultDrawable is one, with a two-color gradient if endColor is set
     * and the radius applied if nonzero. Otherwise it is a flat ColorDrawable. The normal state
     * falls back to transparent when defaultDrawable is null.
     */
    public static Drawable buildPressedDrawable(TypedArray ta, int startIndex, int endIndex, float radius, Drawable defaultDrawable) {
        int startColor = ta.getColor(startIndex, 0);
        int endColor = ta.getColor(endIndex, 0);

        if (startColor != 0) {
            Drawable pressedDrawable;
            if (defaultDrawable instanceof GradientDrawable) {
                pressedDrawable = new GradientDrawable();
                if (endColor != 0)
                    ((GradientDrawable) pressedDrawable).setColors(new int[]{startColor, endColor});
                else ((GradientDrawable) pressedDrawable).setColor(startColor);

                if (radius != 0) {
                    ((GradientDrawable) pressedDrawable).setCornerRadius(radius);
                }
            } else {
                pressedDrawable = new ColorDrawable(startColor);
            }
            Drawable normalDrawable = defaultDrawable;
            if (normalDrawable == null) {
                normalDrawable = new ColorDrawable(Color.TRANSPARENT);
            }
            StateListDrawable stateListDrawable = new StateListDrawable();
            // The pressed entry must come first, because StateListDrawable uses the first matching
            // entry and the empty state set matches every state.
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
            stateListDrawable.addState(new int[]{}, normalDrawable);

            return stateListDrawable;
        }
        return defaultDrawable;
    }

    /**
     * Loads each font type once and caches it. A null result stored in the cache reads back as
     * missing, so that type is loaded again on the next call.
     */
    public static Typeface getTypeface(int fontType) {
        Typeface typeface;
        if (typefaceCache != null) {
            typeface = typefaceCache.get(fontType);
            if (typeface == null) {
                typeface = loadTypeface(fontType);
                typefaceCache.put(fontType, typeface);
            }
        } else {
            typefaceCache = new SparseArray<>();
            typeface = loadTypeface(fontType);
            typefaceCache.put(fontType, typeface);
        }
        return typeface;
    }

    /**
     * 0 gives the bold font, 1 the black font, and any other value the regular font, all resolved
     * through MainApplication.appContext.
     */
    public static Typeface loadTypeface(int fontType) {
        switch (fontType) {
            case 0:
                return ResourcesCompat.getFont(MainApplication.appContext, R.font.lato_bold);
            case 1:
                return ResourcesCompat.getFont(MainApplication.appContext, R.font.lato_black);
            default:
                return ResourcesCompat.getFont(MainApplication.appContext, R.font.lato_regular);
        }
    }
}
