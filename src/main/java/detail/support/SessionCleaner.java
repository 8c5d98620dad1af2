/*
 * Tears down the consent session by nulling the manager's consent information, form and callback,
 * the ConsentManager singleton and PlaybackState's session listener.
 */
package detail.support;

import app.consent.ConsentManager;
import app.consent.SessionListener;

public class SessionCleaner implements SessionListener {
    @Override public void clearSession(String name) {
        final ConsentManager manager = ConsentManager.getInstance();
        manager.consentInformation = null;
        manager.consentForm = null;
        manager.callback = null;
        ConsentManager.instance = null;
        PlaybackState.sessionListener = null;
    }
}
