/*
 * Client builder whose buildClient returns a new zzi made from the context, looper, settings and
 * both connection listeners.
 */
package com.google.android.gms.internal.auth;

import android.content.Context;
import android.os.Looper;

import api.Api;

import apiinternal.ConnectionCallbacks;
import apiinternal.OnConnectionFailedListener;

import clientinternal.ClientSettings;

final class zzv extends Api.AbstractClientBuilder {
    public zzv() {}

    @Override
    public final Api.Client buildClient(Context context, Looper looper,
            ClientSettings settings, Object options,
            ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener failedListener) {
        // options must be an Api.ApiOptions.Optional or null, or this cast throws
        // ClassCastException; it is not passed on to zzi.
        Api.ApiOptions.Optional apiOptions = (Api.ApiOptions.Optional) options;
        return new zzi(context, looper, settings, connectionCallbacks, failedListener);
    }
}
