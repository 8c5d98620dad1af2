package imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

/**
 * File work of the photo rotation: rotating the pixels of a picture into a file, rotating the
 * Exif orientation tag, copying and replacing files.
 */
public class ImageFileUtils {

    /**
     * True when the file's Exif block cannot be read, so only rotating the pixels turns the
     * picture.
     */
    public static boolean needsBitmapRotation(Context context, String path) {
        try {
            new ExifInterface(path);
            return false;
        } catch (IOException e) {
            return true;
        }
    }

    public static InputStream openInputStream(Context context, String path) throws IOException {
        return new FileInputStream(path);
    }

    /**
     * Writes bitmap turned clockwise by degrees into stream, as PNG or WebP when path names one
     * and as JPEG otherwise. A null bitmap (an unreadable picture) throws.
     */
    public static void writeRotatedBitmap(String path, Bitmap bitmap, OutputStream stream, int degrees) throws IOException {
        if (bitmap == null) {
            throw new IOException("unreadable picture");
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        String lower = path.toLowerCase(Locale.ROOT);
        Bitmap.CompressFormat format = lower.endsWith(".png") ? Bitmap.CompressFormat.PNG
                : lower.endsWith(".webp") ? Bitmap.CompressFormat.WEBP : Bitmap.CompressFormat.JPEG;
        rotated.compress(format, 100, stream);
        stream.flush();
        if (rotated != bitmap) {
            rotated.recycle();
        }
        bitmap.recycle();
    }

    /**
     * Copies the file at from over the file at to. hidden (a vault file) needs no special
     * handling for a plain file copy.
     */
    public static void copyFile(Context context, String from, String to, boolean hidden) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
        }
    }

    /**
     * Turns the orientation tag by degrees clockwise (mirrored tags count as upright) and saves
     * it.
     */
    public static void rotateExif(Context context, ExifInterface exif, int degrees) throws IOException {
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        int current = orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270
                : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                : orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90 : 0;
        int target = (current + degrees) % 360;
        int tag = target == 270 ? ExifInterface.ORIENTATION_ROTATE_270
                : target == 180 ? ExifInterface.ORIENTATION_ROTATE_180
                : target == 90 ? ExifInterface.ORIENTATION_ROTATE_90 : ExifInterface.ORIENTATION_NORMAL;
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(tag));
        exif.saveAttributes();
    }

    /**
     * Deletes target so a new file can take its place, then tells onDone whether the place is
     * free (true) or the old file could not be removed (false).
     */
    public static void replaceFile(Context context, File target, boolean toRecycleBin, boolean notify, Function1<Boolean, ?> onDone) {
        boolean free = !target.exists() || target.delete();
        if (onDone != null) {
            onDone.invoke(free);
        }
    }
}
