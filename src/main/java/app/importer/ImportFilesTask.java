/*
 * Indexes a list of file paths and passes the indexed ones to the view model for import.
 * MediaIndexer.buildMediaRecord turns each path into a media record. Paths that yield none are
 * skipped. The rest are inserted through the media DAO and wrapped as image beans that carry only
 * the path. If no path survives, a zero is posted on the "importSingleFileSuccess" bus and the
 * view model is not called.
 */
package app.importer;

import app.cloud3.MediaIndexer;
import app.media.bean.ImageBean;
import app.media.bean.MediumBean;
import app.media.bean.VideoBean;

import com.lorvizo.gallery.global.base.BaseImportFileViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImportFilesTask implements Runnable {
    /**
     * Raw list whose elements must each be a String path, or the cast in run throws
     * ClassCastException.
     */
    public final List files;
    public final String folder;
    public final BaseImportFileViewModel viewModel;

    public ImportFilesTask(BaseImportFileViewModel viewModel, List files, String folder) {
        this.viewModel = viewModel;
        this.files = files;
        this.folder = folder;
    }

    @Override
    public void run() {

        int size = files.size();
        List<ImageBean> results = new ArrayList<>(size);
        for (Object _file : files) {
            String path = (String) _file;
            File f = new File(path);
                     VideoBean videoBean = MediaIndexer.buildMediaRecord(f);

                    if(videoBean == null) {
                        continue;
                    }
                    MediaIndexer.getMediaDao().insert(videoBean);

                    ImageBean imageBean = new ImageBean();
                    MediumBean localMedia = new MediumBean();
                    localMedia.path = path;
                    imageBean.imageBean = localMedia;
                    results.add(imageBean);

        }

        if (results.size() <= 0) {
            // With every path skipped or an empty list, listeners get a count of 0 and importFiles
            // is never reached.
            LiveEventBus.get("importSingleFileSuccess", Integer.class).post(0);
            return;
        }

        viewModel.importFiles(results, folder, true);
    }
}
