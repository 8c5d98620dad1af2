package app.pinyin;

import media.MediaTypeUtils;

/**
 * Checks on paths shared into the app (DealWithShareActivity): only photos (GIFs included) and
 * videos are taken into the vault from a share.
 */
public class PinyinHelper {

    public static boolean isSupportedPath(String path) {
        return MediaTypeUtils.isImage(path) || MediaTypeUtils.isGif(path) || MediaTypeUtils.isVideo(path);
    }
}
