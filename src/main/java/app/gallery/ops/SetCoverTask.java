/*
 * Background task that makes one image the cover of its folder. It looks up the cover record by
 * the item's file name within the current space, given by the encoded space password. It then
 * inserts a new record or updates the existing one with the image path and last-modified time.
 * Finally it posts the record on setCoverFinish, shows a toast and logs the event.
 */
package app.gallery.ops;

import veldaren.calculatorvault.photovault.hider.R;

import app.detail.GalleryUtils;
import app.global.MainApplication;
import app.hider.HiderConfig;
import app.media.bean.ImageBean;
import app.storage2.FileCoverInfo;
import com.lorvizo.database.db.HiderDatabase;
import com.lorvizo.gallery.global.helper.BottomOperateHelper;
import hider.toast.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class SetCoverTask implements Runnable {
    public final ImageBean item;

    public SetCoverTask(BottomOperateHelper helper, ImageBean imageBean) {
        this.item = imageBean;
    }

    @Override
    public void run() {
        FileCoverInfo coverInfo =
                HiderDatabase.getInstance(MainApplication.appContext)
                        .fileCoverInfoDao().findCover(item.fileName, HiderConfig.getEncodedSpacePassword());
        // A new record is filled in before insert, so the stored row carries the space and the
        // time.
        if (coverInfo == null) {
            coverInfo = new FileCoverInfo(item.fileName, item.imageBean.path);
            // The last-modified time is stored as text in originalPath.
            coverInfo.originalPath = String.valueOf(item.imageBean.lastModified);
            coverInfo.belongTo = HiderConfig.getEncodedSpacePassword();
            HiderDatabase.getInstance(MainApplication.appContext).
                    fileCoverInfoDao().insert(coverInfo);
        } else {
            // The existing record is changed in memory as well as through updateCover, so the
            // posted object matches the values written.
            coverInfo.coverFilePath = item.imageBean.path;
            coverInfo.originalPath = String.valueOf(item.imageBean.lastModified);
            coverInfo.belongTo = HiderConfig.getEncodedSpacePassword();
            HiderDatabase.getInstance(MainApplication.appContext)
                    .fileCoverInfoDao().updateCover(item.fileName,
                            item.imageBean.path, String.valueOf(item.imageBean.lastModified),
                            HiderConfig.getEncodedSpacePassword());
        }
        // The record is posted after the write call, so subscribers receive the values just saved.
        LiveEventBus.get("setCoverFinish").post(coverInfo);
        ToastUtils.showToastById(R.string.toast_set_cover);
        // 设封面状态 设成功
        GalleryUtils.logFileSelect("file_setcover_ok_toast");
    }
}
