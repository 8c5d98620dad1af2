/*
 * Stand-in for the User Messaging Platform's ConsentForm (com.google.android.ump:
 * user-messaging-platform, not served): a loaded consent form. Consent is never required with this
 * stand-in, so no form is ever made or shown.
 */
package com.google.android.ump;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ConsentForm {

    void show(@NonNull Activity activity, @NonNull OnConsentFormDismissedListener onConsentFormDismissedListener);

    /** Told when the form is closed; formError is null when it closed normally. */
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(@Nullable FormError formError);
    }
}
