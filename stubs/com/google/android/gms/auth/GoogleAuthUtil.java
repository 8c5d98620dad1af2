/*
 * Stand-in for com.google.android.gms.auth.GoogleAuthUtil (play-services-auth-base), which is not
 * served here. The Drive client's GoogleAccountCredential (google-api-client-android) calls
 * getToken(context, accountName, scope) and clearToken(context, token).
 *
 * Tokens are made here, for the local Drive stand-in server, only for the account that is signed in
 * through the stand-in Google sign-in (see SignInHubActivity for the setting naming that account):
 *
 *   token = "local." + base64url(account name, UTF-8, no padding)
 *
 * so the server can tell which account a request is for. Any other or missing account name fails
 * with GoogleAuthException("BadUsername"). When the signed-in account was not granted every scope
 * asked for ("oauth2:" followed by space-separated scope URLs, as GoogleAccountCredential asks),
 * getToken throws UserRecoverableAuthException("NeedPermission") holding the intent that asks for
 * those scopes. No token is cached, so clearToken has nothing to forget.
 */
package com.google.android.gms.auth;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.Scope;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class GoogleAuthUtil {

    private static final String OAUTH2_PREFIX = "oauth2:";

    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, String accountName, String scope)
            throws IOException, UserRecoverableAuthException, GoogleAuthException {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        if (accountName == null || account == null || !accountName.equals(account.getEmail())) {
            throw new GoogleAuthException("BadUsername");
        }
        List<Scope> wanted = parseScopes(scope);
        if (!wanted.isEmpty() && !GoogleSignIn.hasPermissions(account, wanted.toArray(new Scope[0]))) {
            GoogleSignInOptions options = new GoogleSignInOptions.Builder()
                    .requestScopes(wanted.get(0), wanted.subList(1, wanted.size()).toArray(new Scope[0]))
                    .setAccountName(accountName)
                    .build();
            Intent intent = SignInHubActivity.newIntent(context, options);
            throw new UserRecoverableAuthException("NeedPermission", intent);
        }
        return "local." + Base64.encodeToString(accountName.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    /**
     * Tokens are not cached here, so there is nothing to forget.
     */
    public static void clearToken(Context context, String token) throws GoogleAuthException, IOException {
        if (token == null || token.isEmpty()) {
            throw new IllegalArgumentException("Token cannot be empty");
        }
    }

    private static List<Scope> parseScopes(String scope) {
        List<Scope> scopes = new ArrayList<>();
        if (scope == null) {
            return scopes;
        }
        String list = scope.startsWith(OAUTH2_PREFIX) ? scope.substring(OAUTH2_PREFIX.length()) : scope;
        for (String uri : list.trim().split("\\s+")) {
            if (!uri.isEmpty()) {
                scopes.add(new Scope(uri));
            }
        }
        return scopes;
    }
}
