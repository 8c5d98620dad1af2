/*
 * Handler on the given looper that shows the consent form in the helper's activity whenever it
 * receives any message, as long as that activity is still alive.
 */
package app.gallery.ops;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.consent.ConsentManager;
import app.dialog.listener.DialogActionListener;
import detail.support.PlaybackState;
import com.lorvizo.gallery.global.helper.DialogDisplayHelper;

public class DialogRetryHandler extends Handler {
    public final DialogDisplayHelper helper;

    public DialogRetryHandler(DialogDisplayHelper helper, Looper looper) {
        super(looper);
        this.helper = helper;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Messages that arrive after the activity is finishing or destroyed are dropped, so no
        // form is shown on a dead screen.
        if (helper.activity != null && !helper.activity.isFinishing() && !helper.activity.isDestroyed()) {
            DialogActionListener listener = new DialogActionListener(this, 9);
            ConsentManager.getInstance().showConsentForm(helper.activity);
            // While playback is flagged as playing, a listener built around this handler with code
            // 9 is parked as pending.
            if (PlaybackState.playing) {
                PlaybackState.pending = listener;
            }
        }
    }
}
