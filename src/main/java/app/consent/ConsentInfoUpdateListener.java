/*
 * Handles a failed consent-information update by logging the error message and, when a session
 * listener exists, passing that message to clearSession so the session is ended.
 */
package app.consent;

import android.content.Context;

import app.assets.DiagnosticsHelper;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import detail.support.SessionCleaner;

public class ConsentInfoUpdateListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {

    public final Context context;
    public final SessionListener callback;


    public ConsentInfoUpdateListener(ConsentManager consentManager, Context context, SessionListener sessionListener) {
        this.context = context;
        this.callback = sessionListener;
    }


    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        // The error's getMessage() is called directly, so this path needs a non-null FormError.
        String result = "ConsentManager FormError:"+formError.getMessage();
        DiagnosticsHelper.getInstance().logDebug(result);

        // The listener is cast to SessionCleaner, so it must implement that type.
        if (callback != null) {
            ((SessionCleaner) callback).clearSession(result);
        }
    }
}
