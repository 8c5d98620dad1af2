/*
 * Stand-in for Google Sign-In's result (com.google.android.gms:play-services-auth), which is not
 * served here: the account a sign-in answered with, or null, and its status.
 */
package com.google.android.gms.auth.api.signin;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class GoogleSignInResult implements Result {

    private final GoogleSignInAccount signInAccount;
    private final Status status;

    public GoogleSignInResult(@Nullable GoogleSignInAccount signInAccount, @NonNull Status status) {
        this.signInAccount = signInAccount;
        this.status = status;
    }

    @Nullable
    public GoogleSignInAccount getSignInAccount() {
        return signInAccount;
    }

    @NonNull
    @Override
    public Status getStatus() {
        return status;
    }
}
