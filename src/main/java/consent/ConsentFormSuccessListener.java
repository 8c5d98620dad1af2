/*
 * Receives the loaded ConsentForm once consent form loading succeeds.
 */
package consent;

import androidx.annotation.NonNull;
import com.google.android.ump.ConsentForm;

public interface ConsentFormSuccessListener {
    void onConsentFormLoadSuccess(@NonNull ConsentForm consentForm);
}
