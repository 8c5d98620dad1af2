/*
 * Handles a failed consent-form load by building a debug message, logging it through
 * DiagnosticsHelper and, when a session listener was supplied, handing the same message to its
 * clearSession method.
 */
package app.consent;

import android.content.Context;

import app.assets.DiagnosticsHelper;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadFailureListener;
import detail.support.SessionCleaner;

public class ConsentFormLoadFailureListener implements  OnConsentFormLoadFailureListener {


    public final Context context;
    public final SessionListener callback;


    public ConsentFormLoadFailureListener(ConsentManager consentManager, Context context, SessionListener sessionListener) {
        this.context = context;
        this.callback = sessionListener;
    }

    @Override
    public void onConsentFormLoadFailure(FormError formError) {
        String result = "ConsentManager onConsentFormLoadFailure";
        // A null error still logs the bare prefix; otherwise the error text is appended after a
        // colon.
        if (formError != null)
            result += ":"+formError.getMessage();
        DiagnosticsHelper.getInstance().logDebug(result);

        // The listener must also be a SessionCleaner, because it is cast before the call.
        if (callback != null) {
            ((SessionCleaner) callback).clearSession(result);
        }
    }
}
