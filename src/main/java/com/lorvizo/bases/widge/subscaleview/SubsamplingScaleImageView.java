/*
 * Loads one image file at a reduced size. setImage takes a new load id, reports progress 0 and
 * queues a decode on a shared background thread. That task reads the image bounds, picks a
 * power-of-two sample size and decodes, then posts the bitmap or the error back to the main
 * thread. onDecoded applies only results whose id is still current, and recycles the rest. The
 * view keeps the bitmap it shows in bitmap and recycles it when a newer image replaces it or when
 * recycle() is called.
 */
package com.lorvizo.bases.widge.subscaleview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows one large image file without loading it at full size: the file is decoded off the main
 * thread, subsampled (power of two) to about the view's size, and fitted into the view. The
 * listener hears progress, then ready or the load error.
 */
public class SubsamplingScaleImageView extends AppCompatImageView {

    /** Load events of setImage. */
    public interface OnImageEventListener {
        void onReady();

        void onImageLoadError(Exception e);

        void onProgress(int progress);
    }

    /**
     * Static and single-threaded, so decodes from every instance run one at a time, in the order
     * they were queued.
     */
    private static final ExecutorService DECODER = Executors.newSingleThreadExecutor();

    public OnImageEventListener onImageEventListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Bitmap bitmap;
    /**
     * Counter for load generations: setImage and recycle each raise it, and a decoded result is
     * applied only if it carries the current value.
     */
    private int loadId;

    public SubsamplingScaleImageView(Context context) {
        this(context, null);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setOnImageEventListener(OnImageEventListener listener) {
        this.onImageEventListener = listener;
    }

    public void setImage(final String path) {
        final int id = ++loadId;
        // Each target is at least the screen size, so a view that has not been laid out yet (width
        // and height 0) still gets a screen-sized target.
        final int targetWidth = Math.max(getWidth(), getResources().getDisplayMetrics().widthPixels);
        final int targetHeight = Math.max(getHeight(), getResources().getDisplayMetrics().heightPixels);
        if (onImageEventListener != null) {
            onImageEventListener.onProgress(0);
        }
        DECODER.execute(() -> {
            Bitmap decoded = null;
            Exception error = null;
            try {
                if (path == null || !new File(path).exists()) {
                    throw new java.io.FileNotFoundException(String.valueOf(path));
                }
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, bounds);
                int sample = 1;
                // Example: a 4000x3000 file with a 1080x1920 target. At sample 1, 4000/2 = 2000 is
                // at least 1080, so sample becomes 2. At sample 2, 4000/4 = 1000 and 3000/4 = 750
                // are both below target, so the loop stops and decodes 2000x1500. Doubling stops
                // only once a further halving would put both sides below target.
                while (bounds.outWidth / (sample * 2) >= targetWidth || bounds.outHeight / (sample * 2) >= targetHeight) {
                    sample *= 2;
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = sample;
                decoded = BitmapFactory.decodeFile(path, options);
                if (decoded == null) {
                    throw new IllegalStateException("cannot decode " + path);
                }
            } catch (Exception e) {
                error = e;
            }
            // Copied into final locals so the posted lambda can capture them. The post moves
            // onDecoded onto the main thread, where the view may be touched.
            final Bitmap result = decoded;
            final Exception failure = error;
            mainHandler.post(() -> onDecoded(id, result, failure));
        });
    }

    private void onDecoded(int id, Bitmap result, Exception failure) {
        // A newer setImage or a recycle() ran while this decode was in flight, so the bitmap was
        // never shown and is freed here.
        if (id != loadId) {
            if (result != null) {
                result.recycle();
            }
            return;
        }
        if (failure != null) {
            if (onImageEventListener != null) {
                onImageEventListener.onImageLoadError(failure);
            }
            return;
        }
        // The new bitmap is set on the view before the old one is recycled, so the view never
        // holds a recycled bitmap.
        setImageBitmap(result);
        releaseBitmap();
        bitmap = result;
        if (onImageEventListener != null) {
            onImageEventListener.onProgress(100);
            onImageEventListener.onReady();
        }
    }

    /** Drops the image and any load still running. */
    public void recycle() {
        // Raising the id makes any decode still running stale, so its result is recycled when it
        // arrives instead of being shown.
        loadId++;
        setImageDrawable(null);
        releaseBitmap();
    }

    private void releaseBitmap() {
        if (bitmap != null && !bitmap.isRecycled()) {
            Bitmap old = bitmap;
            bitmap = null;
            old.recycle();
        }
    }
}
