package photosource;

import android.app.Dialog;
import android.view.View;

/** "Choose from gallery" in the add-photo sheet: closes the sheet, then opens the picker. */
public class GalleryClickListener implements View.OnClickListener {
    public final PhotoSourceChooser chooser;
    public final Dialog dialog;

    public GalleryClickListener(PhotoSourceChooser chooser, Dialog dialog) {
        this.chooser = chooser;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        chooser.onGallerySelected();
    }
}
