package photosource;

import android.app.Dialog;
import android.view.View;

/** "Take a photo" in the add-photo sheet: closes the sheet, then starts the camera choice. */
public class CaptureClickListener implements View.OnClickListener {
    public final PhotoSourceChooser chooser;
    public final Dialog dialog;

    public CaptureClickListener(PhotoSourceChooser chooser, Dialog dialog) {
        this.chooser = chooser;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        chooser.onCameraSelected();
    }
}
