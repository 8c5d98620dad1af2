/*
 * Stand-in for the User Messaging Platform's ConsentInformation (com.google.android.ump:
 * user-messaging-platform, not served): the user's consent state for this app. Got from
 * UserMessagingPlatform.getConsentInformation.
 */
package com.google.android.ump;

import android.app.Activity;

import androidx.annotation.NonNull;

public interface ConsentInformation {

    /** Values of getConsentStatus. */
    @interface ConsentStatus {
        int UNKNOWN = 0;
        int NOT_REQUIRED = 1;
        int REQUIRED = 2;
        int OBTAINED = 3;
    }

    int getConsentStatus();

    boolean canRequestAds();

    void requestConsentInfoUpdate(@NonNull Activity activity, @NonNull ConsentRequestParameters params,
                                  @NonNull OnConsentInfoUpdateSuccessListener onConsentInfoUpdateSuccessListener,
                                  @NonNull OnConsentInfoUpdateFailureListener onConsentInfoUpdateFailureListener);

    /** Told when the consent state is up to date. */
    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    /** Told when the consent state could not be updated. */
    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(@NonNull FormError formError);
    }
}
