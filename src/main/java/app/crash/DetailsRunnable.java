/*
 * Runs one of two deferred jobs, chosen by action. Action 1 gives a photo container the adapter's
 * stroke background. Any value other than 0, 1 or 2 reads a video's pixel size and posts it,
 * paired with its path, to a view model's live data. Actions 0 and 2 do nothing. The video job
 * first reads the path directly and then, only for a content URI, reads through the context's
 * content resolver. If both reads fail, nothing is posted.
 */
package app.crash;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorvizo.gallery.details.vm.FileDetailsViewModel;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import feedback2.PhotoAdapter;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * Runs one of several small tasks on {@link #target}, {@link #argument} and {@link #extra},
 * chosen by {@link #action}.
 */
public final class DetailsRunnable implements Runnable {
    public final int action;
    public final Object target;
    public final Object argument;
    public final Object extra;

    public DetailsRunnable(Object target, Object argument, Object extra, int action) {
        this.action = action;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.action;
        // The nested checks send 0 and 2 to no work, 1 to the photo branch, and every other value,
        // negative ones included, to the video branch.
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    FileDetailsViewModel fileDetailsViewModel = (FileDetailsViewModel) this.target;
                    Context context = (Context) this.argument;
                    String path = (String) this.extra;
                    // A null view model throws here, before any metadata is read.
                    Objects.requireNonNull(fileDetailsViewModel);
                    // The point stays null unless a read succeeds, and null means nothing is
                    // posted.
                    Point point = null;
                    // A null or empty path skips both reads.
                    if (!TextUtils.isEmpty(path)) {
                        // Reads the video width and height, first from the path, then through the content resolver.
                        try {
                            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                            try {
                                mediaMetadataRetriever.setDataSource(path);
                                // BigDecimal parses each metadata string and intValue drops any
                                // fraction, so "1920" and "1080" give Point(1920, 1080). A missing
                                // key gives null, and a non-numeric value throws; both are caught
                                // below and leave point null.
                                point = new Point(new BigDecimal(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)).intValue(), new BigDecimal(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)).intValue());
                            } finally {
                                // Releasing in finally frees the retriever even when parsing
                                // throws.
                                mediaMetadataRetriever.release();
                            }
                        } catch (Exception ignored) {
                        }
                        // The fallback runs only when the direct read failed and the string is a
                        // content URI.
                        if (point == null && path.startsWith("content://")) {
                            // Try-with-resources closes the descriptor after the read, whether it
                            // succeeds or fails.
                            try (ParcelFileDescriptor openFileDescriptor = context.getContentResolver().openFileDescriptor(Uri.parse(path), "r")) {
                                MediaMetadataRetriever contentRetriever = new MediaMetadataRetriever();
                                try {
                                    contentRetriever.setDataSource(openFileDescriptor.getFileDescriptor());
                                    point = new Point(new BigDecimal(contentRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)).intValue(), new BigDecimal(contentRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)).intValue());
                                } finally {
                                    contentRetriever.release();
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    }
                    if (point != null) {
                        // postValue hands the (path, size) pair to LiveData from this background
                        // task.
                        fileDetailsViewModel.pathSizeLiveData.postValue(new Pair<>(path, point));
                    }
                }
            } else {
                PhotoAdapter photoAdapter = (PhotoAdapter) this.target;
                ImageView imageView = (ImageView) this.argument;
                ViewGroup viewGroup = (ViewGroup) this.extra;
                // Throws if the adapter, image view or container is null.
                Intrinsics.checkNotNullParameter(photoAdapter, "this$0");
                Intrinsics.checkNotNullParameter(imageView, "$imageView");
                Intrinsics.checkNotNullParameter(viewGroup, "$container");
                Context imageContext = imageView.getContext();
                Intrinsics.checkNotNullExpressionValue(imageContext, "imageView.context");
                // The drawable is built from the image view's own context.
                GradientDrawable strokeDrawable = photoAdapter.getStrokeDrawable(imageContext);
                // A null drawable leaves the container's current background in place.
                if (strokeDrawable != null) {
                    viewGroup.setBackground(strokeDrawable);
                }
            }
        }
    }
}
