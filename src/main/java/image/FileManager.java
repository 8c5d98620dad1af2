package image;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;

/**
 * Loads a file's picture into an ImageView through Glide.
 */
public class FileManager {

    /**
     * Shows the picture at path in view, with placeholderRes while it loads and when it cannot be
     * read.
     */
    public static void loadThumbnail(ImageView view, @DrawableRes int placeholderRes, String path) {
        Glide.with(view)
                .load(path)
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .into(view);
    }
}
