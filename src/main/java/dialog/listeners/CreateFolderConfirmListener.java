package dialog.listeners;

import android.text.TextUtils;
import android.view.View;

import app.detail.GalleryUtils;
import com.lorvizo.bases.component.dialog.LoadingDialog;
import com.lorvizo.bases.utils.task.SmartAsyncTask;
import com.lorvizo.gallery.databinding.GalleryDialogCreateFolderBinding;
import com.lorvizo.gallery.home.dialog.CreateNewFolderDialog;
import ui.listener.DebouncedClickListener;

public class CreateFolderConfirmListener extends DebouncedClickListener {

    private final CreateNewFolderDialog dialog;

    public CreateFolderConfirmListener(CreateNewFolderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDebouncedClick(View view) {
        String folderName = ((GalleryDialogCreateFolderBinding) dialog.binding).inputEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(folderName)) {
            char[] illegalChars = new char[]{'/', '\n', '\r', '\t', '\u0000', '`', '?', '*', '\\', '<', '>', '|', '\"', ':'};
            boolean isValid = true;
            int count = illegalChars.length;

            for (int i = 0; i < count; ++i) {
                char c = illegalChars[i];
                if (folderName.indexOf(c) >= 0) {
                    isValid = false;
                    break;
                }
            }

            if (isValid) {
                if (dialog.context == null || dialog.dialog == null || !dialog.dialog.isShowing()) {
                    dialog.dialog = new LoadingDialog(dialog.context);
                    dialog.dialog.show();
                }
                if (dialog.asyncTask == null) {
                    dialog.asyncTask = SmartAsyncTask.create();
                }
                if (1 == dialog.mode) {
                    dialog.asyncTask.execute(new CreateFolderInModelTask(dialog, folderName));
                } else {
                    dialog.asyncTask.execute(new RenameFolderTask(dialog, folderName));
                    if(dialog.extra ==1){
                        GalleryUtils.logFolderSelect("vault_rename_ok");
                    }else if(dialog.extra ==3){
                        GalleryUtils.logDetail("detail_rename_ok");
                    }else{
                        GalleryUtils.logFileSelect("file_rename_ok");
                    }

                }
                return;
            }
        }
        dialog.handleResult(folderName, false, 2131755194);
    }
}
