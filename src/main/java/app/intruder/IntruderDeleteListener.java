/*
 * Confirms the deletion of one intruder capture from IntruderDetailActivity: it shows the loading
 * dialog, hands an IntruderDeleteTask to the activity's async helper and logs the action.
 */
package app.intruder;

import app.detail.GalleryUtils;
import app.dialog.DialogClickListener;
import app.storage2.IntruderInfo;

import android.view.View;

import com.lorvizo.lock.ui.intruder.ac.IntruderDetailActivity;

public class IntruderDeleteListener implements DialogClickListener {
    public final IntruderDetailActivity activity;
    public final IntruderInfo info;

    public IntruderDeleteListener(IntruderDetailActivity intruderDetailActivity, IntruderInfo intruderInfo) {
        this.activity = intruderDetailActivity;
        this.info = intruderInfo;
    }

    @Override
    public void dialogClick(View view, int code, boolean appNeedTip) {
        // Nothing happens unless the third argument is true.
        if (appNeedTip) {
            this.activity.showLoadingDialog();
            this.activity.bindAsyncTask().execute(new IntruderDeleteTask(this.activity, this.info));
            GalleryUtils.logAction("inselfie_delete_ask", "inselfie_delete_delete_1");
        }
    }
}
