/*
 * Enables the create-folder dialog's action button only for input that would be accepted, and
 * hides the error tip on every edit. A null nameText means a new folder; otherwise it holds the
 * current name being renamed.
 */
package dialog.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lorvizo.gallery.databinding.GalleryDialogCreateFolderBinding;
import com.lorvizo.gallery.home.dialog.CreateNewFolderDialog;

public class CreateFolderTextWatcher implements TextWatcher {

    private final CreateNewFolderDialog dialog;

    public CreateFolderTextWatcher(CreateNewFolderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // For a rename of "Trip", typing "Trip" leaves the button disabled and "Trip2" enables it;
        // clearing the field disables it in both modes.
        boolean enable;
        if (dialog.nameText == null) {
            enable = s.length() > 0;
            // The button is only touched while the dialog has a view model, but the error tip
            // below is hidden either way.
            if (dialog.viewModel != null) {
                ((GalleryDialogCreateFolderBinding) dialog.binding).actionButton.setEnabledState(enable);
            }
        } else {
            // A rename is only allowed when the name actually changed
            enable = (s.length() > 0) && !dialog.nameText.equals(s.toString());
            if (dialog.viewModel != null) {
                ((GalleryDialogCreateFolderBinding) dialog.binding).actionButton.setEnabledState(enable);
            }
        }
        ((GalleryDialogCreateFolderBinding) dialog.binding).errorTipView.setVisibility(View.GONE);
    }
}
