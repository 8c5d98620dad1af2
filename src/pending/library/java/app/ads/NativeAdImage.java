/*
 * Holds a drawable, its URI and scale in fixed fields and returns them through the d_2 getters;
 * NativeAdWrapper builds one from each icon and image of a native ad.
 */
package app.ads;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import r8.d_2;

public class NativeAdImage extends d_2 {
    public final Drawable drawable;
    public final Uri uri;
    public final double scale;

    public NativeAdImage(Drawable drawable, Uri uri, double scale) {
        this.drawable = drawable;
        this.uri = uri;
        this.scale = scale;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public double getScale() {
        return this.scale;
    }
}
