package app.cloud3;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;


public class UriPathResolver {
    // 查询 _data 列获取文件路径
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;

        // The value is set inside the try and returned only after finally has closed the cursor.
        String path;
        try {
            String[] projection = new String[]{"_data", "_display_name"};
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, (String)null);
            // No cursor or no rows both give null; finally still closes a cursor that has no rows.
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }

            // Only the first matching row is read, even when the selection matches several.
            path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
        } catch (Exception e) {
            e.printStackTrace();
            path = null;
            return path;
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }

        return path;
    }


    // 从 Uri 解析文件路径，loadImg 为 true 时加 "file:///" 前缀
    @SuppressLint({"NewApi"})
    public static String getPathFromUri(Context context, Uri uri, boolean loadImg) {
        String loadImgPre = loadImg ? "file:///" : "";
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                // Only the primary volume is handled; ids for other volumes fall through to the
                // final null.
                if ("primary".equalsIgnoreCase(split[0])) {
                    StringBuilder builder = new StringBuilder().append(loadImgPre);
                    builder.append(Environment.getExternalStorageDirectory());
                    builder.append("/");
                    builder.append(split[1]);
                    return builder.toString();
                }
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                String documentId = DocumentsContract.getDocumentId(uri);
                if (!TextUtils.isEmpty(documentId)) {
                    // A "raw:" id already holds a path and is returned without the file prefix,
                    // even when loadImg is true.
                    if (documentId.startsWith("raw:")) {
                        return documentId.replaceFirst("raw:", "");
                    }

                    try {
                        // Numeric ids become rows of the public downloads table; a non-numeric id
                        // makes parseLong throw and the method returns null.
                        uri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(documentId));
                        String path = getDataColumn(context, uri, (String)null, (String[])null);
                        return path == null ? null : loadImgPre + path;
                    }
                    catch (NumberFormatException e) {
                        return null;
                    }
                }
            }
            else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // An id such as "image:42" picks the images table and row _id 42; a type other
                // than image, video or audio leaves contentUri null.
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                String type = split[0];
                Uri contentUri = null;
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                String[] selectionArgs = new String[]{split[1]};
                try {
                    String path = getDataColumn(context, contentUri, "_id=?", selectionArgs);
                    return path == null ? null : loadImgPre + path;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // A content Uri that is not a document Uri is queried as it is; a file Uri already
            // holds its path, and any other scheme gives null.
            if ("content".equalsIgnoreCase(uri.getScheme())) {
                try {
                    String path = getDataColumn(context, uri, (String)null, (String[])null);
                    return path == null ? null : loadImgPre + path;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                try {
                    return loadImgPre + uri.getPath();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached for unhandled authorities, non-primary volumes, empty download ids and unknown
        // schemes.
        return null;
    }

}
