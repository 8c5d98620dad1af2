/*
 * Stores a successfully loaded consent form in the ConsentManager's consentForm field, which
 * showConsentForm needs before it can show anything; without it, showConsentForm reports
 * "consentForm is null".
 */
package app.consent;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadSuccessListener;

public class ConsentFormLoadListener implements OnConsentFormLoadSuccessListener {

    public final ConsentManager manager;
    public final SessionListener callback;


    public ConsentFormLoadListener(ConsentManager consentManager, SessionListener sessionListener) {
        this.manager = consentManager;
        this.callback = sessionListener;
    }


    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        manager.consentForm = consentForm;
    }
}
