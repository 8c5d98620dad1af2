/*
 * Runnable that sets one ImageBean as a cover, keyed by the item's fileName and the current
 * encoded space password. If no cover record is found, a new FileCoverInfo is inserted and tagged
 * with that password. Otherwise the existing record's path and modified time are updated. In both
 * cases the record is posted on setCoverFinish, a success toast is shown and the action is logged.
 */
package filedetails;

import app.detail.GalleryUtils;
import app.global.MainApplication;
import app.hider.HiderConfig;
import app.media.bean.ImageBean;
import app.storage2.FileCoverInfo;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.database.db.HiderDatabase;
import com.lorvizo.gallery.details.vm.FileDetailsViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import hider.toast.ToastUtils;

public class SetCoverTask implements Runnable {
    public final ImageBean item;

    public SetCoverTask(FileDetailsViewModel viewModel, ImageBean item) {
        this.item = item;
    }

    @Override
    public void run() {
        FileCoverInfo cover = HiderDatabase.getInstance(MainApplication.appContext).fileCoverInfoDao().findCover(item.fileName, HiderConfig.getEncodedSpacePassword());
        if (cover == null) {
            cover = new FileCoverInfo(item.fileName, item.imageBean.path);
            cover.belongTo = HiderConfig.getEncodedSpacePassword();
            HiderDatabase.getInstance(MainApplication.appContext).fileCoverInfoDao().insert(cover);
        } else {
            cover.coverFilePath = item.imageBean.path;
            HiderDatabase.getInstance(MainApplication.appContext).fileCoverInfoDao().updateCover(cover.folderName, cover.coverFilePath, String.valueOf(item.imageBean.lastModified), HiderConfig.getEncodedSpacePassword());
        }
        LiveEventBus.get("setCoverFinish").post(cover);
        ToastUtils.showToastById(R.string.detail_popmenu_setcover_succ);
        GalleryUtils.logDetail("detail_setcover_ok_toast");
    }
}
