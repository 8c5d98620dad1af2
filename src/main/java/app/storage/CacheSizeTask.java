/*
 * Measures how much storage the app uses and hands the numbers to the manage-space view model.
 * run() builds the cache figure from the internal cache directory, adding the external cache only
 * when external storage is mounted. It then sums the whole data directory for the total and posts
 * each figure as a pair of raw bytes and the text from formatSize. Every size comes from the
 * recursive sizeOf walk.
 */
package app.storage;

import android.content.Context;
import android.os.Environment;

import com.lorvizo.business.setting.managespace.vm.ManageSpaceViewModel;

import kotlin.Pair;

import java.io.File;


public class CacheSizeTask implements Runnable {
    public final ManageSpaceViewModel viewModel;
    public final Context context;

    public CacheSizeTask(ManageSpaceViewModel viewModel, Context context) {
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public void run() {
        long cacheSize = sizeOf(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // getExternalCacheDir can return null, and sizeOf turns that into 0.
            cacheSize += sizeOf(context.getExternalCacheDir());
        }
        // The parent of the files directory is the app's data directory, so the total also covers
        // the internal cache already counted in cacheSize.
        File dataDir = context.getFilesDir().getParentFile();
        long totalSize = sizeOf(dataDir);
        String path = dataDir.getAbsolutePath();
        // postValue lets run() execute on a worker thread, and observers receive both pairs later
        // on the main thread.
        viewModel.usedSpace.postValue(new Pair<>(cacheSize, viewModel.formatSize(cacheSize)));
        viewModel.totalSpace.postValue(new Pair<>(totalSize, viewModel.formatSize(totalSize)));
    }

    /** Bytes taken by a file, or by a folder with everything below it; 0 for null. */
    public static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0L;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0L;
        // listFiles gives null when a folder can't be read, so such a folder adds 0 to the total.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += sizeOf(child);
            }
        }
        return total;
    }
}
