/*
 * Stand-in for com.google.android.gms.auth.GooglePlayServicesAvailabilityException
 * (play-services-auth-base), which is not served here. The Drive client's GoogleAccountCredential
 * catches it and reads getConnectionStatusCode(); the stand-in GoogleAuthUtil never throws it.
 */
package com.google.android.gms.auth;

import android.content.Intent;

public class GooglePlayServicesAvailabilityException extends UserRecoverableAuthException {

    private final int connectionStatusCode;

    GooglePlayServicesAvailabilityException(int connectionStatusCode, String message, Intent intent) {
        super(message, intent);
        this.connectionStatusCode = connectionStatusCode;
    }

    public int getConnectionStatusCode() {
        return connectionStatusCode;
    }
}
