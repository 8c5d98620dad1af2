/*
 * Helpers for the feedback mail: checking whether an app package is installed, turning a file into
 * a FileProvider content URI, and appending a device and app summary to the message text.
 * buildReport keeps the version string in a static field after the first successful lookup, so
 * later calls reuse it without querying the package manager or reading the config asset again.
 */
package app.feedback;

import app.detail.GalleryUtils;


import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.core.content.FileProvider;


import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.Properties;
import java.util.TimeZone;

public final class MailUtils {
    /**
     * Version part of the report, such as "2.1(40)b"; stays null until a package lookup succeeds
     * and is never cleared.
     */
    public static String cachedVersionInfo;

    /**
     * Marker type with no methods; FeedbackMailTask only checks it for null and reads an activity
     * from it through a cast.
     */
    public interface MailCallback {
    }

    /**
     * Returns true when the package manager can return application info for the name; an unknown
     * package throws and yields false, as does a null or empty name.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getApplicationInfo(packageName, 8192);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Appends a device summary to text: three newlines, then "(App v" and the version, model, OS,
     * screen, RAM, locale and time zone. For versionName "2.1", versionCode 40, config version "b"
     * and i = 3, the version part is "2.1(40)b_3". An i below 0 drops the "_3".
     */
    public static String buildReport(Context context, String text, int i) {
        String versionSuffix;
        StringBuilder report = new StringBuilder().append(text).append("\n\n\n").append("(App v");
        StringBuilder sb = new StringBuilder();
        if (cachedVersionInfo == null) {
            PackageInfo packageInfo = null;
            try {
                // A failed lookup leaves packageInfo null, so the cache stays unset and the next
                // call tries again.
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 16384);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (packageInfo != null) {
                try {
                    Properties properties = new Properties();
                    // A missing or unreadable config.properties asset is caught here, leaving
                    // properties empty so the suffix becomes an empty string.
                    try (InputStream in = context.getAssets().open("config.properties")) {
                        properties.load(in);
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                    versionSuffix = properties.containsKey("version") ? properties.getProperty("version") : "";
                } catch (Exception e3) {
                    e3.printStackTrace();
                    versionSuffix = "";
                }
                cachedVersionInfo = String.format("%s(%s)%s", packageInfo.versionName, packageInfo.versionCode, versionSuffix);
            }
        }
        sb.append(cachedVersionInfo);
        sb.append(i > -1 ? "_" + i : "");
        StringBuilder append = report.append(sb.toString()).append(", Model ");
        String manufacturer = Build.MANUFACTURER;
        // Falls back to the brand when the manufacturer is reported as "unknown".
        if ("unknown".equals(manufacturer)) {
            manufacturer = Build.BRAND;
        }
        // Lower-casing uses Locale.ENGLISH so the device locale cannot alter letters; "Maker"
        // becomes "maker", followed by a space and the model.
        StringBuilder append2 = append.append((manufacturer == null ? "" : manufacturer.toLowerCase(Locale.ENGLISH)) + " " + Build.MODEL).append(", OS ").append(Build.VERSION.RELEASE).append(", Screen ");
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        StringBuilder append3 = append2.append(displayMetrics.widthPixels).append("x").append(displayMetrics.heightPixels).append(", ").append(displayMetrics.densityDpi).append("Dpi").append(", Ram ");
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService("activity")).getMemoryInfo(memoryInfo);
        // Available and total memory, each formatted by GalleryUtils.formatFileSize.
        StringBuilder append4 = append3.append(GalleryUtils.formatFileSize(memoryInfo.availMem) + "/" + GalleryUtils.formatFileSize(memoryInfo.totalMem)).append(", ");
        Locale locale = context.getResources().getConfiguration().locale;
        // Locale is written as language_country, e.g. "en_US"; an empty country still leaves the
        // underscore, as in "en_". The time zone is its short standard-time name, and a closing
        // parenthesis ends the summary.
        return append4.append(String.format("%s_%s", locale.getLanguage(), !TextUtils.isEmpty(locale.getCountry()) ? locale.getCountry() : "")).append(", ").append(TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)).append(")").toString();
    }

    public static Uri getFileUri(Context context, File file, String packageName) {
        try {
            // The authority is the package name plus ".provider". Any exception, such as a file
            // outside the provider's configured paths, is logged and returns null, and the caller
            // then sends without that attachment.
            return FileProvider.getUriForFile(context, packageName + ".provider", file);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
