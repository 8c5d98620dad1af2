/*
 * Deletes one intruder capture: first the database entry for its file path, then the file, and
 * then it updates the detail screen through the activity's async helper. The UI step removes the
 * entry from the activity's list, rebuilds the pager adapter and picks the page to show. If no
 * capture would remain, it closes the screen instead. The current page is read from
 * currentPosition, which IntruderPageListener keeps up to date.
 */
package app.intruder;

import app.detail.GalleryUtils;
import app.global.MainApplication;
import app.intruder2.IntruderPagerAdapter;
import app.storage2.IntruderInfo;
import app.file.FileUtils;

import android.content.Context;

import com.lorvizo.database.db.HiderDatabase;
import com.lorvizo.lock.databinding.LockActivityIntruderDetailBinding;
import com.lorvizo.lock.ui.intruder.ac.IntruderDetailActivity;

import hider.toast.ToastUtils;

import java.util.ArrayList;

public class IntruderDeleteTask implements Runnable {

    public final IntruderDetailActivity activity;
    public final IntruderInfo info;

    public IntruderDeleteTask(IntruderDetailActivity intruderDetailActivity, IntruderInfo intruderInfo) {
        this.activity = intruderDetailActivity;
        this.info = intruderInfo;
    }

    @Override
    public void run() {
        Context context = MainApplication.context;
        if (this.info != null) {
            HiderDatabase.getInstance(context).fakeSpaceInfoDao().deleteByPath(this.info.filePath);
        }
        FileUtils.deleteFile(this.info.filePath);
        // The list and pager change only after both the database call and the file deletion have
        // returned.
        this.activity.bindAsyncTask().post(new Runnable() {
            @Override
            public void run() {
                IntruderDetailActivity detailActivity = IntruderDeleteTask.this.activity;
                ToastUtils.showToastById(2131755169);
                GalleryUtils.logAction("inselfie_delete_ask", "inselfie_delete_ok_1");
                // Deleting the only remaining capture leaves nothing to show, so the screen
                // closes.
                if (detailActivity.intruderList.size() == 1) {
                    detailActivity.finish();
                } else {
                    int lastIndex = detailActivity.intruderList.size() - 1;
                    int position = detailActivity.currentPosition;
                    // On the last page the index steps back: with 3 items at position 2, one is
                    // removed and position 1 is shown.
                    if (lastIndex == position) {
                        // The last page was removed, so step back to the new last page
                        ArrayList<IntruderInfo> list = detailActivity.intruderList;
                        list.remove(list.get(position));
                        // A new adapter is built instead of notifying the old one, so the pager
                        // reloads every page from the shortened list.
                        IntruderPagerAdapter adapter = detailActivity.adapter = new IntruderPagerAdapter(detailActivity, detailActivity.intruderList);
                        ((LockActivityIntruderDetailBinding) detailActivity.mViewBinding).vpDetails.setAdapter(adapter);
                        int newPosition = --detailActivity.currentPosition;
                        ((LockActivityIntruderDetailBinding) detailActivity.mViewBinding).vpDetails.setCurrentItem(newPosition, false);
                    } else {
                        // Otherwise the position stays and now shows the next item: with 3 items
                        // at position 0, the former item 1 is shown at 0.
                        ArrayList<IntruderInfo> list = detailActivity.intruderList;
                        list.remove(list.get(position));
                        IntruderPagerAdapter adapter = detailActivity.adapter = new IntruderPagerAdapter(detailActivity, detailActivity.intruderList);
                        ((LockActivityIntruderDetailBinding) detailActivity.mViewBinding).vpDetails.setAdapter(adapter);
                        ((LockActivityIntruderDetailBinding) detailActivity.mViewBinding).vpDetails.setCurrentItem(detailActivity.currentPosition, false);
                    }
                }
                // Runs in every case, including after finish, and closes the dialog that
                // IntruderDeleteListener opened.
                IntruderDeleteTask.this.activity.hiddenLoadingDialog();
            }
        });
    }
}
