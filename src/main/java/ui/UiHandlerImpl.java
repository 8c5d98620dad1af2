package ui;

import android.os.Handler;
import android.os.Looper;

/** A handler on the main looper, for work that must run on the UI thread. */
public class UiHandlerImpl extends Handler {
    public UiHandlerImpl() {
        super(Looper.getMainLooper());
    }
}
