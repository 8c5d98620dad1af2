package app.consent;

/**
 * Told when a consent-form session ends without a normal dismissal (no form, a show error, a
 * dismissal error), with the reason: it clears the consent state (detail.support.SessionCleaner).
 */
public interface SessionListener {
    void clearSession(String reason);
}
