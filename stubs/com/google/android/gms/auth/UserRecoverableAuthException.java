/*
 * Stand-in for com.google.android.gms.auth.UserRecoverableAuthException (play-services-auth-base),
 * which is not served here: an auth failure the user can fix by going through the intent it holds.
 * The Drive client's UserRecoverableAuthIOException reads getIntent().
 */
package com.google.android.gms.auth;

import android.content.Intent;

public class UserRecoverableAuthException extends GoogleAuthException {

    private final Intent intent;

    public UserRecoverableAuthException(String message, Intent intent) {
        super(message);
        this.intent = intent;
    }

    /**
     * A copy of the intent to start for a result, or null when there is none.
     */
    public Intent getIntent() {
        return intent == null ? null : new Intent(intent);
    }
}
