/*
 * Moves a file using the method the running Android version offers, and derives a short cache key
 * from a path string; both are static helpers with no shared state.
 */
package app.cloud3;

import android.os.Build;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileUtils {
    /**
     * Below API 26, a null return means renameTo failed. On API 26+ a null return means
     * Files.move threw, which it does when dest already exists.
     */
    public static String moveFile(File src, File dest) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                Files.move(src.toPath(), dest.toPath());
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            return dest.getPath();
        } else {
            try {
                // A false result from renameTo falls through to the final null return.
                if (src.renameTo(dest)) {
                    return dest.getPath();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Returns null for null or empty input; otherwise a 16-character lowercase hex key, characters
     * 8 to 23 of the 32-character MD5 hex digest of the path's default-charset bytes.
     */
    public static String md5Key(String path) {
        if ((path == null) || path.length() == 0) {
            return null;
        }
        String cacheKey;
        try {
            final MessageDigest mDigest = MessageDigest.getInstance("MD5");
            mDigest.update(path.getBytes());
            byte[] digest = mDigest.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                int val = (b & 0xFF);
                String hex = Integer.toHexString(val);
                // Integer.toHexString drops leading zeros, so byte 0x0A gives "a" and is padded to
                // "0a"; this keeps every byte at two characters, which the substring offsets rely
                // on.
                if (hex.length() == 1) {
                    sb.append('0');
                }
                sb.append(hex);
            }
            cacheKey = sb.toString();
            cacheKey = cacheKey.substring(8, 24);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // When MD5 is unavailable, the key is the path with the listed separator characters
            // turned into underscores, cut to its last 200 characters: a 250-character result
            // keeps characters 50 to 249.
            String replace = path.replaceAll(":", "_");
            replace = replace.replaceAll("//", "_");
            replace = replace.replaceAll("/", "_");
            replace = replace.replaceAll("=", "_");
            replace = replace.replaceAll(",", "_");
            replace = replace.replaceAll("&", "_");
            replace = replace.replaceAll("\\?", "_");
            if (replace.length() > 200) {
                replace = (replace.substring(replace.length() - 200));
            }
            cacheKey = replace;
        }
        return cacheKey;
    }
}
