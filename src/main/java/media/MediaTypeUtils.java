package media;

import java.util.Locale;

import app.helper.AppHelper;

/**
 * Media kind of a file, judged by its extension against the lists the media scan uses
 * (AppHelper's extension lists); the comparison ignores case.
 */
public final class MediaTypeUtils {

    private MediaTypeUtils() {
    }

    public static boolean isVideo(String path) {
        return endsWithAny(path, AppHelper.getVideoExtensions());
    }

    public static boolean isAudio(String path) {
        return endsWithAny(path, AppHelper.getAudioExtensions());
    }

    /**
     * Still images, camera raw formats included.
     */
    public static boolean isImage(String path) {
        return endsWithAny(path, AppHelper.getImageExtensions()) || endsWithAny(path, AppHelper.getRawExtensions());
    }

    public static boolean isGif(String path) {
        return endsWithAny(path, new String[]{".gif"});
    }

    public static boolean isDocument(String path) {
        return endsWithAny(path, AppHelper.getDocumentExtensions());
    }

    /**
     * Whether the path ends in one of the extensions, ignoring case; a null path matches none.
     */
    public static boolean endsWithAny(String path, String[] extensions) {
        if (path == null) {
            return false;
        }
        final String lower = path.toLowerCase(Locale.ROOT);
        for (String extension : extensions) {
            if (lower.endsWith(extension.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }
}
