/*
 * Stand-in for the Google Mobile Ads SDK's AdError (com.google.android.gms:play-services-ads,
 * not served): a code, a message and the domain the code belongs to, with an optional cause.
 */
package com.google.android.gms.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdError {

    private final int code;
    private final String message;
    private final String domain;
    @Nullable
    private final AdError cause;

    public AdError(int code, @NonNull String message, @NonNull String domain) {
        this(code, message, domain, null);
    }

    public AdError(int code, @NonNull String message, @NonNull String domain, @Nullable AdError cause) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
    }

    public int getCode() {
        return code;
    }

    @NonNull
    public String getMessage() {
        return message;
    }

    @NonNull
    public String getDomain() {
        return domain;
    }

    @NonNull
    @Override
    public String toString() {
        String text = "AdError{code=" + code + ", message='" + message + "', domain='" + domain + "'";
        if (cause != null) {
            text += ", cause=" + cause;
        }
        return text + "}";
    }
}
