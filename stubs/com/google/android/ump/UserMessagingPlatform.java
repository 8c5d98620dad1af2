/*
 * Stand-in for Google's User Messaging Platform entry point (com.google.android.ump:
 * user-messaging-platform, not served). Consent is never required in this build: the one
 * ConsentInformation of the process reports ConsentStatus.NOT_REQUIRED, lets ads be requested,
 * and answers every update request with success on the main thread. No consent form exists, so
 * none is ever shown: loadConsentForm tells its failure listener so (FormError code 3, as UMP does
 * when no form can be built).
 */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

public final class UserMessagingPlatform {

    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    @NonNull
    public static synchronized ConsentInformation getConsentInformation(@NonNull Context context) {
        if (consentInformation == null) {
            consentInformation = new NotRequiredConsentInformation();
        }
        return consentInformation;
    }

    /**
     * Loads the consent form for the user's consent state. None exists here: the failure listener
     * is told so on the main thread.
     */
    public static void loadConsentForm(@NonNull Context context, @NonNull OnConsentFormLoadSuccessListener onSuccess,
                                       @NonNull OnConsentFormLoadFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> onFailure.onConsentFormLoadFailure(
                new FormError(3, "No available form can be built.")));
    }

    /** Told when a consent form has loaded. */
    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(@NonNull ConsentForm consentForm);
    }

    /** Told when a consent form could not be loaded. */
    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(@NonNull FormError formError);
    }

    /** Consent state where no regulation applies to the user. */
    private static final class NotRequiredConsentInformation implements ConsentInformation {

        private final int consentStatus = ConsentStatus.NOT_REQUIRED;

        @Override
        public int getConsentStatus() {
            return consentStatus;
        }

        /** Ads may be asked for once consent is obtained or not needed. */
        @Override
        public boolean canRequestAds() {
            return consentStatus == ConsentStatus.NOT_REQUIRED || consentStatus == ConsentStatus.OBTAINED;
        }

        @Override
        public void requestConsentInfoUpdate(@NonNull Activity activity, @NonNull ConsentRequestParameters params,
                                             @NonNull OnConsentInfoUpdateSuccessListener onSuccess,
                                             @NonNull OnConsentInfoUpdateFailureListener onFailure) {
            // Nothing to fetch: the state never changes, so the update always succeeds.
            new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
        }
    }
}
