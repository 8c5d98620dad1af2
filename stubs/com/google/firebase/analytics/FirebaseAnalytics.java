/*
 * Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which is not served here.
 * It keeps the real class name and the calls the app makes: getInstance(Context) and
 * logEvent(name, params). Nothing is sent anywhere; each event is written to the system log under
 * the tag "FirebaseAnalytics", with its parameters.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";

    private static FirebaseAnalytics instance;

    private final Context appContext;

    private FirebaseAnalytics(Context appContext) {
        this.appContext = appContext;
    }

    /**
     * One instance per process, bound to the application context.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new FirebaseAnalytics(app != null ? app : context);
        }
        return instance;
    }

    /**
     * Logs the event and its parameters. A null or empty name is dropped, as Firebase drops it.
     */
    public void logEvent(String name, Bundle params) {
        if (name == null || name.isEmpty()) {
            Log.w(TAG, "event without a name dropped");
            return;
        }
        StringBuilder text = new StringBuilder("event ").append(name);
        if (params != null) {
            text.append(" {");
            boolean first = true;
            for (String key : params.keySet()) {
                if (!first) {
                    text.append(", ");
                }
                text.append(key).append('=').append(params.get(key));
                first = false;
            }
            text.append('}');
        }
        text.append(" (").append(appContext.getPackageName()).append(')');
        Log.i(TAG, text.toString());
    }
}
