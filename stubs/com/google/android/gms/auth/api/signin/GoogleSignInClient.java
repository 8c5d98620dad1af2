/*
 * Stand-in for Google Sign-In's client (com.google.android.gms:play-services-auth), which is not
 * served here; made by GoogleSignIn.getClient. Its sign-in intent opens the stand-in
 * SignInHubActivity (see there for the setting that names the account it answers with).
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {

    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        return SignInHubActivity.newIntent(context, options);
    }

    /**
     * Forgets the signed-in account and its scopes; completes at once.
     */
    public Task<Void> signOut() {
        SignInHubActivity.signOut(context);
        return Tasks.forResult(null);
    }
}
