/*
 * Stand-in for Google Sign-In's sign-in screen (com.google.android.gms:play-services-auth), which is
 * not served here. The real screen asks the user to pick an account; this one answers at once with
 * the account named in a setting and remembers it as signed in:
 *
 *   setting: SharedPreferences file "gms_signin_stub", string key "account_name"
 *            (e.g. context.getSharedPreferences("gms_signin_stub", MODE_PRIVATE).edit()
 *                  .putString("account_name", "someone@example.com").apply())
 *
 * With the setting empty or missing no account is made up: the screen ends with RESULT_CANCELED and
 * status SIGN_IN_CANCELLED (12501), as when the user backs out. A request for one account (the
 * account set in the options, as requestPermissions does) is also cancelled when the setting names
 * another one. On success the result carries "googleSignInAccount" and "googleSignInStatus", as the
 * real screen's does, and the account is granted the scopes the options asked for.
 *
 * The signed-in state (account name and granted scopes) is kept in the SharedPreferences file
 * "gms_signin_stub_state"; GoogleSignIn, GoogleSignInClient and GoogleAuthUtil read it from here.
 * The activity must be declared in the manifest (the real library's manifest declares it).
 */
package com.google.android.gms.auth.api.signin.internal;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SignInHubActivity extends Activity {

    public static final String SETTINGS_FILE = "gms_signin_stub";
    public static final String SETTING_ACCOUNT_NAME = "account_name";

    private static final String STATE_FILE = "gms_signin_stub_state";
    private static final String STATE_ACCOUNT = "account";
    private static final String STATE_SCOPES = "scopes";

    private static final String EXTRA_CONFIG = "config";
    // GoogleSignInStatusCodes.SIGN_IN_CANCELLED
    private static final int SIGN_IN_CANCELLED = 12501;

    /**
     * The intent that opens this screen for the given options.
     */
    public static Intent newIntent(Context context, GoogleSignInOptions options) {
        Intent intent = new Intent(context, SignInHubActivity.class);
        intent.putExtra(EXTRA_CONFIG, options);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GoogleSignInOptions options = getIntent().getParcelableExtra(EXTRA_CONFIG);
        String name = getSharedPreferences(SETTINGS_FILE, MODE_PRIVATE).getString(SETTING_ACCOUNT_NAME, "");
        name = name == null ? "" : name.trim();
        Account wanted = options == null ? null : options.getAccount();
        Intent data = new Intent();
        if (name.isEmpty() || (wanted != null && !name.equals(wanted.name))) {
            data.putExtra("googleSignInStatus", new Status(SIGN_IN_CANCELLED));
            setResult(RESULT_CANCELED, data);
        } else {
            List<Scope> scopes = options == null ? new ArrayList<>() : options.getScopes();
            GoogleSignInAccount account = signIn(this, name, scopes);
            data.putExtra("googleSignInAccount", account);
            data.putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
            setResult(RESULT_OK, data);
        }
        finish();
    }

    /**
     * Records the account as signed in with the given scopes. Scopes granted before to the same
     * account are kept; another account replaces the previous one.
     */
    private static GoogleSignInAccount signIn(Context context, String name, Collection<Scope> scopes) {
        SharedPreferences state = state(context);
        Set<String> granted = new HashSet<>();
        if (name.equals(state.getString(STATE_ACCOUNT, null))) {
            granted.addAll(state.getStringSet(STATE_SCOPES, new HashSet<>()));
        }
        for (Scope scope : scopes) {
            granted.add(scope.getScopeUri());
        }
        state.edit().putString(STATE_ACCOUNT, name).putStringSet(STATE_SCOPES, granted).commit();
        return signedInAccount(context);
    }

    /**
     * The signed-in account with its granted scopes, or null when signed out.
     */
    public static GoogleSignInAccount signedInAccount(Context context) {
        SharedPreferences state = state(context);
        String name = state.getString(STATE_ACCOUNT, null);
        if (name == null) {
            return null;
        }
        GoogleSignInAccount account = GoogleSignInAccount.fromAccount(new Account(name, "com.google"));
        account.requestExtraScopes(grantedScopes(context).toArray(new Scope[0]));
        return account;
    }

    /**
     * The scopes granted to the signed-in account; empty when signed out.
     */
    public static Set<Scope> grantedScopes(Context context) {
        Set<Scope> scopes = new HashSet<>();
        SharedPreferences state = state(context);
        if (state.getString(STATE_ACCOUNT, null) != null) {
            for (String uri : state.getStringSet(STATE_SCOPES, new HashSet<>())) {
                scopes.add(new Scope(uri));
            }
        }
        return scopes;
    }

    public static void signOut(Context context) {
        state(context).edit().clear().commit();
    }

    private static SharedPreferences state(Context context) {
        return context.getApplicationContext().getSharedPreferences(STATE_FILE, MODE_PRIVATE);
    }
}
