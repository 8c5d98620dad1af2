/*
 * Stand-in for the User Messaging Platform's ConsentRequestParameters (com.google.android.ump:
 * user-messaging-platform, not served): what a consent update request says about the user; here
 * only whether the user is tagged as under the age of consent.
 */
package com.google.android.ump;

import androidx.annotation.NonNull;

public class ConsentRequestParameters {

    private final boolean tagForUnderAgeOfConsent;

    private ConsentRequestParameters(Builder builder) {
        this.tagForUnderAgeOfConsent = builder.tagForUnderAgeOfConsent;
    }

    public static final class Builder {
        private boolean tagForUnderAgeOfConsent;

        @NonNull
        public Builder setTagForUnderAgeOfConsent(boolean tagForUnderAgeOfConsent) {
            this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
            return this;
        }

        @NonNull
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(this);
        }
    }
}
