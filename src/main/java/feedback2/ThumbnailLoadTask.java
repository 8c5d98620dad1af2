/*
 * Loads a thumbnail for one photo: it decodes the file sampled to the image view's size, turns it
 * upright from its EXIF orientation, wraps it in a rounded drawable from the adapter, and posts
 * that drawable through the adapter's main handler using PostRunnable. Any failure along the way
 * posts a DetailsRunnable for the same view and container instead.
 */
package feedback2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.crash.DetailsRunnable;

import java.io.IOException;

public final class ThumbnailLoadTask implements Runnable {
    public final PhotoAdapter owner;
    public final String filePath;
    public final ImageView imageView;
    public final ViewGroup container;

    @Override
    public final void run() {
        PhotoAdapter adapter = this.owner;
        String filePath = this.filePath;
        ImageView imageView = this.imageView;
        ViewGroup container = this.container;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filePath, "$filePath");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageView, "$imageView");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(container, "$container");

        try {
            // The view's current size is the decode target; a view not yet laid out reports 0 by
            // 0.
            int width = imageView.getWidth();
            int height = imageView.getHeight();
            Bitmap originalBitmap = adapter.decodeSampledBitmap(filePath, width, height);
            Bitmap rotatedBitmap = originalBitmap;

            if (originalBitmap != null) {
                int rotation;
                try {
                    ExifInterface exif = new ExifInterface(filePath);
                    int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                    // Only the three pure rotations are mapped; EXIF flip and transpose values,
                    // and a missing tag (read as ORIENTATION_NORMAL), give 0 degrees.
                    if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                        rotation = 180;
                    } else if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                        rotation = 90;
                    } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                        rotation = 270;
                    } else {
                        rotation = 0;
                    }
                } catch (IOException e) {
                    // An unreadable EXIF block is logged and treated as no rotation, so the image
                    // is still shown.
                    e.printStackTrace();
                    rotation = 0;
                }

                if (rotation != 0) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(rotation);
                    Bitmap rotated = null;
                    try {
                        // Rotates with filtering; e.g. a 4000x3000 bitmap rotated 90 degrees comes
                        // out 3000x4000.
                        rotated = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), matrix, true);
                    } catch (OutOfMemoryError oom) {
                        // Out of memory here is caught so the unrotated bitmap can be shown
                        // instead.
                        oom.printStackTrace();
                    }

                    if (rotated == null) {
                        rotated = originalBitmap;
                    }

                    // The source is recycled only when a new bitmap was produced, since recycling
                    // the one about to be displayed would leave nothing to draw.
                    if (originalBitmap != rotated) {
                        originalBitmap.recycle();
                    }

                    rotatedBitmap = rotated;
                }
            }

            Context context = imageView.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "imageView.context");
            Drawable roundedDrawable = adapter.createRoundedBitmapDrawable(context, rotatedBitmap);
            // The drawable is handed to the main handler rather than set here, so the view is
            // changed on the handler's thread.
            adapter.mainHandler.post(new PostRunnable(imageView, roundedDrawable, 0));
        } catch (Throwable t) {
            // Catches any Throwable, including errors from decoding, and posts a DetailsRunnable
            // of type 1 for this view and container.
            adapter.mainHandler.post(new DetailsRunnable(adapter, imageView, container, 1));
            t.printStackTrace();
        }
    }

    public ThumbnailLoadTask(PhotoAdapter adapter, String filePath, ImageView imageView, ViewGroup container) {
        this.owner = adapter;
        this.filePath = filePath;
        this.imageView = imageView;
        this.container = container;
    }
}
