/*
 * Creates a new folder in the dialog's model as a task run by the dialog's asyncTask, then reports
 * the outcome to the dialog. The name is checked against the folder table under the current
 * encoded space password, and the result reaches handleResult through asyncTask.post.
 */
package dialog.listeners;

import android.text.TextUtils;

import app.cloud3.MediaIndexer;
import app.hider.HiderConfig;
import com.selvovan.basebusiness.base.BaseModel;
import com.lorvizo.gallery.home.dialog.CreateNewFolderDialog;

public class CreateFolderInModelTask implements Runnable {

    private final CreateNewFolderDialog dialog;
    private final String name;

    public CreateFolderInModelTask(CreateNewFolderDialog dialog, String name) {
        this.dialog = dialog;
        this.name = name;
    }

    @Override
    public void run() {
        BaseModel viewModel = dialog.viewModel;
        String password = HiderConfig.getEncodedSpacePassword();
        boolean created;
        // Locking the view model stops this check and create from interleaving with other code
        // that locks the same model, so two quick creates of one name cannot both pass.
        synchronized (viewModel) {
            // Only create the folder when no folder of that name exists yet
            if (TextUtils.isEmpty(MediaIndexer.getFolderDao().queryFolder(name, password))) {
                viewModel.createFolder(name, password);
                viewModel.refresh();
                created = true;
            } else {
                created = false;
            }
        }
        boolean success = created;
        dialog.asyncTask.post(new Runnable() {
            @Override
            public void run() {
                dialog.handleResult(name, success, 2131755230);
            }
        });
    }
}
