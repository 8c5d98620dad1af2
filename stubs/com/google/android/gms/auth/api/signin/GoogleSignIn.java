/*
 * Stand-in for Google Sign-In's entry point (com.google.android.gms:play-services-auth), which is not
 * served here; GoogleSignInAccount, GoogleSignInOptions and Scope are the real ones from
 * play-services-base. Signed out until a sign-in request is answered: the sign-in and permission
 * intents open the stand-in SignInHubActivity, which answers with the account named in the setting
 * described there (SharedPreferences "gms_signin_stub", key "account_name") and keeps it as the
 * signed-in account with the scopes it was granted.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.Scope;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class GoogleSignIn {

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    /**
     * The account kept by the last answered sign-in, or null when signed out.
     */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return SignInHubActivity.signedInAccount(context);
    }

    /**
     * True when the account holds every one of the scopes. Accounts this stand-in hands out carry
     * the scopes granted to them.
     */
    public static boolean hasPermissions(GoogleSignInAccount account, Scope... scopes) {
        if (account == null) {
            return false;
        }
        Set<Scope> held = new HashSet<>(account.getRequestedScopes());
        return held.containsAll(Arrays.asList(scopes));
    }

    /**
     * Asks for more scopes for the account: opens the sign-in screen for that account and those
     * scopes; the answer comes back to the activity under requestCode.
     */
    public static void requestPermissions(Activity activity, int requestCode, GoogleSignInAccount account, Scope... scopes) {
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder();
        if (scopes.length > 0) {
            builder.requestScopes(scopes[0], Arrays.copyOfRange(scopes, 1, scopes.length));
        }
        if (account != null && account.getEmail() != null) {
            builder.setAccountName(account.getEmail());
        }
        activity.startActivityForResult(SignInHubActivity.newIntent(activity, builder.build()), requestCode);
    }
}
