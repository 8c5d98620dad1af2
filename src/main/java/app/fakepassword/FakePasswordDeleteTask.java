/*
 * Removes everything stored under one fake password, then updates the activity's list. run deletes
 * the lock records for the password, deletes each media file path found in the folder named by the
 * password, and removes the media and folder rows. It then exports a snapshot and clears the
 * cached default-folder flag. It calls activity.task.runAction(1), so task must already be set, as
 * DeleteClickListener does. List and view changes are posted back through bindAsyncTask().post,
 * which removes the item at the position captured at click time and hides the loading dialog.
 */
package app.fakepassword;

import android.text.TextUtils;
import android.view.View;

import app.cloud3.MediaIndexer;
import app.detail.GalleryUtils;
import app.global.MainApplication;
import app.helper.AppHelper;
import app.media.bean.VideoBean;
import com.lorvizo.business.setting.databinding.SettingActivityFadePasswordBinding;
import com.lorvizo.business.setting.password.FakePasswordActivity;
import com.lorvizo.database.db.HiderDatabase;
import com.jeremyliao.liveeventbus.LiveEventBus;
import java.util.List;
import app.file.FileUtils;

public class FakePasswordDeleteTask implements Runnable {

    public final FakePasswordActivity activity;
    public final String password;
    public final int position;

    public FakePasswordDeleteTask(FakePasswordActivity activity, String password, int position) {
        this.activity = activity;
        this.password = password;
        this.position = position;
    }

    @Override
    public void run() {
        HiderDatabase db = HiderDatabase.getInstance(MainApplication.appContext);
        // 删除该密码下的锁
        db.lockAppInfoDao().deleteByPassword(password);
        // 删除文件
        List<VideoBean> mediaFiles = MediaIndexer.getMediaDao().findByFolder(password);
        // A null or empty result skips only the file deletion; the row deletions below still run.
        if (mediaFiles != null && mediaFiles.size() > 0) {
            for (VideoBean mediaFile :
                    mediaFiles) {
                // genre holds the file path passed to FileUtils.deleteFile; empty values are
                // skipped.
                if (!TextUtils.isEmpty(mediaFile.genre)) {
                    FileUtils.deleteFile(mediaFile.genre);
                }
            }
        }
        MediaIndexer.getMediaDao().deleteByFolder(password);
        MediaIndexer.getFolderDao().deleteFolder(password);
        MediaIndexer.exportSnapshot();

        // 删除是否需要创建默认文件夹的缓存
        AppHelper.removeKey(password + "createDefaultFolder");
        activity.task.runAction(1);
        activity.bindAsyncTask().post(new Runnable() {
            @Override
            public void run() {
                // Removes by the position captured when the dialog was clicked, so the list must
                // not have changed since then.
                activity.adapter.items.remove(position);
                activity.adapter.notifyRemoved(position);
                activity.adapter.ensureItems();
                // A size of 1 counts as no fake passwords left, so the empty image and text are
                // shown.
                if(activity.adapter.items.size() == 1) {
                    ((SettingActivityFadePasswordBinding) activity.mViewBinding).ivEmpty.setVisibility(View.VISIBLE);
                    ((SettingActivityFadePasswordBinding) activity.mViewBinding).tvEmpty.setVisibility(View.VISIBLE);
                }
                activity.hiddenLoadingDialog();
                GalleryUtils.logAction("fake_password", "fake_delete_ok");

                // Broadcasts the removed password so other screens can react to the deletion.
                LiveEventBus.get("fakeSpacePasswordRemove").post(password);
            }
        });
    }

}
