/*
 * ApiCall holding a zzab and a zzbw request. accept casts the client to zzi and the result to a
 * TaskCompletionSource, then calls zzd on the client's service, cast to zzp, passing the request
 * and a zzx that reports to that task source.
 */
package com.google.android.gms.internal.auth;

import android.os.RemoteException;

import taskdispatch.TaskCompletionSource;

import apiinternal.ApiCall;

import clientinternal.ServiceClient;

public final class zzt implements ApiCall {
    public final zzab zza;
    public final zzbw zzb;

    public zzt(zzab service, zzbw request) {
        this.zza = service;
        this.zzb = request;
    }

    @Override
    public final void accept(Object client, Object result) throws RemoteException {
        zzab service = this.zza;
        zzbw request = this.zzb;
        ServiceClient serviceClient = (zzi) client;
        TaskCompletionSource taskSource = (TaskCompletionSource) result;

        ((zzp) serviceClient.getService()).zzd(
            new zzx(service, taskSource), request);
    }
}
