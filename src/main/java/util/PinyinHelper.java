package util;

import android.content.Context;

import java.util.Locale;

import app.helper.AppHelper;
import prefs.Prefs;

/**
 * Ad-free check and file-type checks by extension.
 */
public class PinyinHelper {

    /**
     * Prefs key of the flag a purchase sets. There is no billing in the app, so nothing sets it
     * and users are unpaid.
     */
    private static final String KEY_PREMIUM = "is_premium";

    /**
     * True only for premium users, who see no ads.
     */
    public static boolean isAdsDisabled(Context context) {
        return Prefs.getInstance(context).sp.getBoolean(KEY_PREMIUM, false);
    }

    /**
     * Matches the extensions of AppHelper.getDocumentExtensions, ignoring case. A null path is not
     * a document.
     */
    public static boolean isDocumentFile(String path) {
        return hasExtension(path, AppHelper.getDocumentExtensions());
    }

    /**
     * Matches the extensions of AppHelper.getAudioExtensions, ignoring case. A null path is not
     * audio.
     */
    public static boolean isAudioFile(String path) {
        return hasExtension(path, AppHelper.getAudioExtensions());
    }

    /**
     * Matches the extensions of AppHelper.getVideoExtensions, ignoring case. A null path is not a
     * video.
     */
    public static boolean isVideoFile(String path) {
        return hasExtension(path, AppHelper.getVideoExtensions());
    }

    /**
     * Matches the extensions of AppHelper.getImageExtensions, ignoring case (a gif counts too).
     * A null path is not an image.
     */
    public static boolean isImageFile(String path) {
        return hasExtension(path, AppHelper.getImageExtensions());
    }

    /**
     * Whether the path ends in .gif, ignoring case. A null path is not a gif.
     */
    public static boolean isGifFile(String path) {
        return hasExtension(path, new String[]{".gif"});
    }

    private static boolean hasExtension(String path, String[] extensions) {
        if (path == null) {
            return false;
        }
        String lower = path.toLowerCase(Locale.ROOT);
        for (String extension : extensions) {
            if (lower.endsWith(extension.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }
}
