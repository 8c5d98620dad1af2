/*
 * Runs a move once a Boolean result arrives. On true it moves sourcePath to path, rescans the
 * destination and deletes the source; on false it does nothing. invoke always returns null.
 */
package app.helper;

import android.content.Context;

import java.io.File;

import kotlin.jvm.functions.Function1;
import storage.StorageUtils;

public final class MoveFileAction implements Function1 {
    public final Context context;
    public final String path;
    public final String sourcePath;

    @Override
    public final Object invoke(Object obj) {
        final Context context = this.context;
        final String path = this.path;
        final String sourcePath = this.sourcePath;
        // obj must be a Boolean: any other type throws ClassCastException, and null throws
        // NullPointerException when it is unboxed.
        if (Boolean.valueOf(((Boolean) obj).booleanValue())) {
            // The two branches differ only in the last moveFile argument, which is true when the
            // destination is on the SD card.
            if (StorageUtils.isOnSdCard(context, path)) {
                StorageUtils.moveFile(context, sourcePath, path, true);
            } else {
                StorageUtils.moveFile(context, sourcePath, path, false);
            }
            // The source is deleted only after the rescan of the destination has been requested.
            FileUtils.refreshFile(context, path);
            StorageUtils.deleteFile(context, new File(sourcePath), false, null);
        }
        return (null);
    }

    public MoveFileAction(Context context, String path, String sourcePath) {
        super();
        this.context = context;
        this.path = path;
        this.sourcePath = sourcePath;
    }
}
