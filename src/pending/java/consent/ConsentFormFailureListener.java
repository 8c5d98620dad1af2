package consent;

import androidx.annotation.RecentlyNonNull;

/**
 * Called with the error when a consent form fails to load.
 */
public interface ConsentFormFailureListener {
    void onConsentFormLoadFailure(@RecentlyNonNull FormError formError);
}
