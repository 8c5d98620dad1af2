/*
 * Receives the FormError when loading a consent form fails.
 */
package consent;

import androidx.annotation.NonNull;

public interface ConsentFormFailureListener {
    void onConsentFormLoadFailure(@NonNull FormError formError);
}
