/*
 * Result callback that passes the delivered Status to the static zzab.zzf, with null as the second
 * argument and the stored task source as the third.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.common.api.Status;

import taskdispatch.TaskCompletionSource;

import apiinternal.ResultCallbacks;

final class zzx extends ResultCallbacks.Base {
    public final TaskCompletionSource zza;

    public zzx(zzab dispatcher, TaskCompletionSource taskSource) {
        this.zza = taskSource;
    }

    @Override
    public final void onResult(Status status) {
        zzab.zzf(status, null, zza);
    }
}
