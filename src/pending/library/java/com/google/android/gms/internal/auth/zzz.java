/*
 * Callback under zzl that, on zzb, hands the status, the DataHolder and the stored task source to
 * the static zzab.zzf.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.common.api.Status;

import authmodel.DataHolder;

import taskdispatch.TaskCompletionSource;

final class zzz extends zzl {
    public final TaskCompletionSource zza;

    public zzz(zzab dispatcher, TaskCompletionSource taskSource) {
        this.zza = taskSource;
    }

    @Override
    public final void zzb(Status status, DataHolder data) {
        zzab.zzf(status, data, zza);
    }
}
