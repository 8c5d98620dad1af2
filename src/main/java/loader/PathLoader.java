package loader;

import android.text.TextUtils;

import com.lorvizo.gallery.home.shareimport.vm.ShareImportViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.cloud3.MediaIndexer;
import app.helper.DateFormatUtil;
import app.helper.FileUtils;
import app.media.bean.ImageBean;
import app.media.bean.MediumBean;
import app.media.bean.VideoBean;

/**
 * Turns the paths shared into the app into items the share-import screen can hide: only photos and
 * videos whose file exists are kept, each gets its media row (added when the index lacks it), and
 * the list is posted to viewModel.selectedItems (empty when nothing can be imported).
 */
public class PathLoader implements Runnable {

    public final ShareImportViewModel viewModel;
    public final List<String> paths;

    public PathLoader(ShareImportViewModel viewModel, List<String> paths) {
        this.viewModel = viewModel;
        this.paths = paths;
    }

    @Override
    public void run() {
        List<ImageBean> items = new ArrayList<>();
        if (paths != null) {
            for (String path : paths) {
                if (TextUtils.isEmpty(path)) {
                    continue;
                }
                int type = FileUtils.getMediaType(path);
                if (type != 1 && type != 2) {
                    continue;
                }
                File file = new File(path);
                if (!file.exists()) {
                    continue;
                }
                if (MediaIndexer.getMediaDao().findVideoByPath(path) == null) {
                    VideoBean row = MediaIndexer.buildMediaRecord(file);
                    if (row == null) {
                        continue;
                    }
                    MediaIndexer.getMediaDao().insert(row);
                }
                MediumBean medium = new MediumBean();
                medium.path = path;
                medium.type = type;
                medium.size = file.length();
                medium.lastModified = file.lastModified();
                medium.lastModifiedDay = DateFormatUtil.formatDate(medium.lastModified);
                ImageBean item = new ImageBean();
                item.imageBean = medium;
                item.showType = type;
                items.add(item);
            }
        }
        viewModel.selectedItems.postValue(items);
    }
}
