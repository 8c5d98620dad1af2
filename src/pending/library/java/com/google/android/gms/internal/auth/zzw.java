/*
 * Callback under zzn that, on zzb, forwards the status, the bundle and the task source given at
 * construction to the static zzab.zzf.
 */
package com.google.android.gms.internal.auth;

import android.os.Bundle;

import com.google.android.gms.common.api.Status;

import taskdispatch.TaskCompletionSource;

final class zzw extends zzn {
    public final TaskCompletionSource zza;

    public zzw(zzab dispatcher, TaskCompletionSource taskSource) {
        this.zza = taskSource;
    }

    @Override
    public final void zzb(Status status, Bundle bundle) {
        zzab.zzf(status, bundle, zza);
    }
}
