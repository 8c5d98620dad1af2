package tasks;

import android.widget.EditText;

import app.recents.KeyboardUtils;

/**
 * Posted by KeyboardUtils.focusEditText (kind 4) after the focus request: brings up the soft
 * keyboard for the focused edit box.
 */
public class KeyboardFocusRunnable implements Runnable {
    public final EditText editText;
    public final int kind;

    public KeyboardFocusRunnable(EditText editText, int kind) {
        this.editText = editText;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (editText.hasFocus()) {
            KeyboardUtils.showSoftInputForce(editText);
        }
    }
}
