package consent;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import app.assets.DiagnosticsHelper;
import app.consent.ConsentFormLoadFailureListener;
import app.consent.ConsentFormLoadListener;
import app.consent.ConsentManager;
import app.consent.SessionListener;

/**
 * Told when the consent state is up to date (SplashActivity's request). When consent is required,
 * it loads the consent form: ConsentFormLoadListener keeps it on the manager for
 * showConsentForm, ConsentFormLoadFailureListener reports a failure to the session listener.
 */
public class ConsentSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {

    public final ConsentManager manager;
    public final Context context;
    public final SessionListener callback;

    public ConsentSuccessListener(ConsentManager consentManager, Context context, SessionListener sessionListener) {
        this.manager = consentManager;
        this.context = context;
        this.callback = sessionListener;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        ConsentInformation information = manager.consentInformation;
        if (information == null) {
            return;
        }
        int status = information.getConsentStatus();
        DiagnosticsHelper.getInstance().logDebug("ConsentManager ConsentStatus:" + ConsentManager.statusToString(status));
        if (status == ConsentInformation.ConsentStatus.REQUIRED) {
            UserMessagingPlatform.loadConsentForm(context,
                    new ConsentFormLoadListener(manager, callback),
                    new ConsentFormLoadFailureListener(manager, context, callback));
        }
    }
}
