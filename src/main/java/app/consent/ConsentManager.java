/*
 * Lazily created single manager that holds the consent information, the loaded consent form
 * (filled in by ConsentFormLoadListener) and a session listener. showConsentForm shows the stored
 * form; failures, a missing form or any thrown error are logged and reported to the listener
 * through clearSession. A clean dismissal with a listener set clears this state and the static
 * instance, posts a "consentDialogDismiss" event and resets the shared PlaybackState fields, so
 * the next getInstance() starts from scratch.
 */
package app.consent;

import android.app.Activity;
import android.content.Context;

import com.jeremyliao.liveeventbus.LiveEventBus;

import app.assets.DiagnosticsHelper;
import app.gallery.ops.DialogRetryHandler;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import detail.support.PlaybackState;
import detail.support.SessionCleaner;
import app.dialog.listener.DialogActionListener;

public class ConsentManager {

    public static ConsentManager instance;

    public ConsentInformation consentInformation;
    public ConsentForm consentForm;
    public SessionListener callback;

    /**
     * Not synchronized, so the single instance holds only when calls come from one thread.
     */
    public static ConsentManager getInstance() {
        if (instance == null) {
            instance = new ConsentManager();
        }

        return instance;
    }


    public void showConsentForm(Activity activity) {

        Context context = activity.getApplicationContext();

        try {
            if (consentForm != null) {
                if (callback != null) {
                    // Playback is marked active only when a listener exists, matching the reset to
                    // false in the dismissal path below.
                    PlaybackState.playing = true;
                }

                consentForm.show(activity, new ConsentForm.OnConsentFormDismissedListener() {
                    @Override
                    public void onConsentFormDismissed(FormError formError) {
                        // A missing consentInformation is treated like an error, since the consent
                        // status could not be read.
                        if (formError != null || consentInformation == null) {
                            String result = "ConsentManager onConsentFormDismissed:"+(formError != null ? formError.getMessage() : null);
                            DiagnosticsHelper.getInstance().logDebug(result);

                            if (callback != null) {
                                ((SessionCleaner) callback).clearSession(result);
                            }
                        } else {
                            String result = "ConsentManager";
                            // The status number is turned into a name, for example 3 becomes
                            // "OBTAINED".
                            result += " ConsentStatus:" + statusToString(consentInformation.getConsentStatus());
                            DiagnosticsHelper.getInstance().logDebug(result);

                            if (callback != null) {
                                consentInformation.getConsentStatus();

                                // reset status
                                instance = getInstance();
                                // These fields belong to whatever getInstance() returns, which is
                                // this object only while it is still the static instance.
                                instance.consentForm = null;
                                instance.consentInformation = null;
                                instance.callback = null;
                                // Dropping the static reference makes the next getInstance() build
                                // a new, empty manager.
                                ConsentManager.instance = null;
                                // Observers of the "consentDialogDismiss" channel receive the
                                // value 1.
                                LiveEventBus.get("consentDialogDismiss").post(1);
                                PlaybackState.sessionListener = null;
                                PlaybackState.playing = false;
                                PlaybackState.PendingAction listener = PlaybackState.pending;
                                // The pending action is cast to DialogActionListener and its
                                // target to DialogRetryHandler; its helper's consentRequired flag
                                // is cleared, then the pending action is dropped.
                                if (listener != null) {
                                    ((DialogRetryHandler) ((DialogActionListener) listener).target).helper.consentRequired = false;
                                    PlaybackState.pending = null;
                                }
                            }
                        }
                    }
                });
            } else {
                // With no loaded form, the session is cleared with a fixed message instead of
                // showing anything.
                if (callback != null) {
                    ((SessionCleaner) callback).clearSession("consentForm is null");
                }
            }
        } catch (Throwable e) {
            // Any Throwable from show is caught and logged, then reported as "showConsentForm
            // exception " followed by its message.
            DiagnosticsHelper.getInstance().logException(e);

            if (callback != null) {
                String message = "";
                message += "showConsentForm exception "+e.getMessage();
                ((SessionCleaner) callback).clearSession(message);
            }
        }

    }


    /**
     * Maps status codes 1 to 3 to their names; any other value, such as 0, returns "UNKNOWN".
     */
    public static String statusToString(int v) {
        switch (v) {
            case 1: return "NOT_REQUIRED";
            case 2: return "REQUIRED";
            case 3: return "OBTAINED";
        }

        return "UNKNOWN";
    }
}
