package tasks;

import android.app.Activity;
import android.widget.EditText;

import app.recents.BarHeightUtils;
import app.recents.KeyboardUtils;

/**
 * Posted by KeyboardUtils.focusEditText (kind 4) after the focus request: brings up the soft
 * keyboard for the focused edit box. Kind 5 is posted by FileDetailsActivity when it turns back to
 * portrait: once the layout has settled, the status bar that landscape hid is shown again.
 */
public class KeyboardFocusRunnable implements Runnable {
    public final EditText editText;
    public final int kind;

    /**
     * The activity of kind 5; null for kind 4.
     */
    public final Activity activity;

    public KeyboardFocusRunnable(EditText editText, int kind) {
        this.editText = editText;
        this.kind = kind;
        this.activity = null;
    }

    public KeyboardFocusRunnable(Activity activity, int kind) {
        this.editText = null;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (kind == 5) {
            // The activity may have turned to landscape again within the delay.
            if (activity.getResources().getConfiguration().orientation
                    != android.content.res.Configuration.ORIENTATION_LANDSCAPE) {
                BarHeightUtils.setFullScreen(activity, false);
            }
            return;
        }
        if (editText.hasFocus()) {
            KeyboardUtils.showSoftInputForce(editText);
        }
    }
}
