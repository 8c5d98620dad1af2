/*
 * Keeps two typeface caches, one keyed by l_2 objects and one by name, plus the AssetManager of
 * the View that holds the drawable. Font files default to the .ttf extension.
 */
package lottie;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.l_2;

import java.util.HashMap;
import java.util.Map;

import p3.c_2;

/** Holds the typeface caches and the assets that fonts are loaded from. */
public class FontAssetManager {
    public final l_2 tempLookupKey = new l_2(1);
    public final Map<l_2, Typeface> typefaces = new HashMap<>();
    public final Map<String, Typeface> typefacesByName = new HashMap<>();
    public final AssetManager assets;
    public String extension = ".ttf";

    public FontAssetManager(final Drawable.Callback callback) {
        // A callback that is not a View passes a message to c_2.a and leaves assets null.
        if (!(callback instanceof View)) {
            c_2.a("LottieDrawable must be inside of a view for images to work.");
            assets = null;
            return;
        }

        assets = ((View) callback).getContext().getAssets();
    }
}
