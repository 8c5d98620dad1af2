/*
 * Handles the confirm button of the delete dialog for one fake password in the activity's list. On
 * a positive click with a position inside the adapter's items, it reads that item's text as the
 * password, logs the action and shows a loading dialog. It then hands the work to
 * FakePasswordDeleteTask on the activity's async runner.
 */
package app.fakepassword;

import android.view.View;

import app.detail.GalleryUtils;
import app.dialog.DialogClickListener;
import com.lorvizo.business.setting.password.FakePasswordActivity;
import hider.storage.PasswordBackupManager;
import ui.item.PasswordMenuItem;

public final class DeleteClickListener implements DialogClickListener {

    public final FakePasswordActivity activity;
    public final int position;

    public DeleteClickListener(FakePasswordActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void dialogClick(View view, int i, boolean isPositiveBtn) {
        FakePasswordActivity activity = this.activity;
        int position = this.position;

        // A negative button or a negative position returns before any state changes.
        if (!isPositiveBtn || position < 0) {
            return;
        }
        activity.adapter.ensureItems();
        // A stale position is ignored: for example, position 3 with 3 items returns here.
        if(position >= activity.adapter.items.size()) {
            return;
        }
        activity.adapter.ensureItems();
        String fakePassword = ((PasswordMenuItem) activity.adapter.items.get(position)).text;
        GalleryUtils.logAction("fake_password", "fake_delete_delete");
        activity.showLoadingDialog();
        // The task is created before the delete task runs, because FakePasswordDeleteTask calls
        // activity.task.runAction(1) and needs it to be set.
        if (activity.task == null) {
            activity.task = PasswordBackupManager.obtain(false);
        }
        activity.bindAsyncTask().execute(new FakePasswordDeleteTask(activity, fakePassword, position));
    }
}
