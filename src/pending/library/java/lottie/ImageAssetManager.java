package lottie;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import d3.e0_2;

import java.util.HashMap;
import java.util.Map;

import p3.c_2;

public class ImageAssetManager {

    /**
     * Static, so bitmap updates are serialized across all instances, not per instance.
     */
    public static final Object lock = new Object();

    public d3.b_2 delegate;
    public final String imagesFolder;
    public final Map<String, e0_2> images;
    public final Context context;

    /**
     * Constructs this object with the specified {@link Drawable.Callback}. The callback must be a {@link View}
     * for images to work.
     */
    public ImageAssetManager(
            final Drawable.Callback callback,
            final String imagesFolder,
            final d3.b_2 delegate,
            final Map<String, e0_2> images) {
        // If an image folder has been specified, add a trailing slash if necessary.
        if (!TextUtils.isEmpty(imagesFolder) && imagesFolder.charAt(imagesFolder.length() - 1) != '/') {
            // e.g. "images" becomes "images/"; null, empty or already slash-terminated folders
            // stay as given.
            this.imagesFolder = imagesFolder + '/';
        } else {
            this.imagesFolder = imagesFolder;
        }

        // Always check for a valid Views Callback (has to be a View)
        if (!(callback instanceof View)) {
            c_2.a("LottieDrawable must be inside of a view for images to work.");
            // Without a View there is no context, so the given images are replaced by an empty map
            // and delegate stays null.
            this.images = new HashMap<>();
            context = null;
            return;
        }
        context = ((View) callback).getContext();
        this.images = images;

        this.delegate = delegate;
    }

    public final Bitmap updateBitmap(final String id, final Bitmap bitmap) {
        // lock while setting the bitmap
        synchronized (lock) {
            // Throws NullPointerException when id has no entry in images.
            images.get(id).e = bitmap;
            return bitmap;
        }
    }
}
