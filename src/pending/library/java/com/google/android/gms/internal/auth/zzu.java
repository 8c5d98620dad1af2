/*
 * ApiCall pairing a zzab with a ResultListener. accept casts the client to zzi and the result to a
 * TaskCompletionSource, wraps the task source in a zzz callback, and passes that callback with the
 * listener to zze on the client's service, cast to zzp.
 */
package com.google.android.gms.internal.auth;

import android.os.RemoteException;

import authmodel.ResultListener;

import taskdispatch.TaskCompletionSource;

import apiinternal.ApiCall;

import clientinternal.ServiceClient;

public final class zzu implements ApiCall {
    public final zzab zza;
    public final ResultListener zzb;

    public zzu(zzab service, ResultListener listener) {
        this.zza = service;
        this.zzb = listener;
    }

    @Override
    public final void accept(Object client, Object result) throws RemoteException {
        zzab service = this.zza;
        ResultListener listener = this.zzb;
        ServiceClient serviceClient = (zzi) client;
        TaskCompletionSource taskSource = (TaskCompletionSource) result;

        zzz callback = new zzz(service, taskSource);
        ((zzp) serviceClient.getService()).zze(callback, listener);
    }
}
