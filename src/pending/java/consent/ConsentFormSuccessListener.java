package consent;

import androidx.annotation.RecentlyNonNull;

/**
 * Called with the loaded form once a consent form loads.
 */
public interface ConsentFormSuccessListener {
    void onConsentFormLoadSuccess(@RecentlyNonNull ConsentForm consentForm);
}
