package opener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

import app.global.MainApplication;

/**
 * Hands a file to another app (ACTION_VIEW) through the app's FileProvider
 * ("<label>.provider"), for files the vault cannot show itself.
 */
public class FileOpener {

    /**
     * Opens the file in the app the system picks for its type.
     */
    public static void open(Context context, String path) {
        Intent intent = buildViewIntent(context, path, null);
        if (intent != null) {
            start(context, intent);
        }
    }

    /**
     * Lets the user choose the app that opens the file. A missing mime type is guessed from the
     * file name.
     */
    public static void openWith(Context context, String path, String mimeType) {
        Intent intent = buildViewIntent(context, path, mimeType);
        if (intent != null) {
            start(context, Intent.createChooser(intent, null));
        }
    }

    /**
     * Null when the path is empty, the file is gone or the provider cannot share it.
     */
    public static Intent buildViewIntent(Context context, String path, String mimeType) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        if (TextUtils.isEmpty(mimeType)) {
            mimeType = getMimeType(file.getName());
        }
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(context, MainApplication.label + ".provider", file);
        } catch (Exception e) {
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * The mime type for the file name's extension, or any type when it is unknown.
     */
    public static String getMimeType(String name) {
        int dot = name.lastIndexOf('.');
        String type = dot < 0 ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
        return type != null ? type : "*/*";
    }

    public static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // no app can open this type
        }
    }
}
