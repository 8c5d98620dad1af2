package app.storage;

import android.content.Context;
import android.os.Environment;

import com.lorvizo.business.setting.managespace.vm.ManageSpaceViewModel;

import io.Pair2;

import java.io.File;

import v5.a_2;

public class CacheSizeTask implements Runnable {
    public final ManageSpaceViewModel viewModel;
    public final Context context;

    public CacheSizeTask(ManageSpaceViewModel viewModel, Context context) {
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public void run() {
        long cacheSize = a_2.r(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += a_2.r(context.getExternalCacheDir());
        }
        File dataDir = context.getFilesDir().getParentFile();
        long totalSize = a_2.r(dataDir);
        String path = dataDir.getAbsolutePath();
        viewModel.usedSpace.postValue(new Pair2<>(cacheSize, viewModel.formatSize(cacheSize)));
        viewModel.totalSpace.postValue(new Pair2<>(totalSize, viewModel.formatSize(totalSize)));
    }
}
