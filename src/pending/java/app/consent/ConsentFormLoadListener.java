package app.consent;

import consent.ConsentForm;
import consent.ConsentFormSuccessListener;

public class ConsentFormLoadListener implements ConsentFormSuccessListener {

    public final ConsentManager manager;
    public final SessionListener callback;


    public ConsentFormLoadListener(ConsentManager consentManager, SessionListener sessionListener) {
        this.manager = consentManager;
        this.callback = sessionListener;
    }


    /**
     * Stores the loaded form on the manager. Until this runs, showConsentForm reports "consentForm
     * is null".
     */
    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        manager.consentForm = consentForm;
    }
}
