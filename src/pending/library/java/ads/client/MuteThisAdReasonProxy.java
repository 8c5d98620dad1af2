/*
 * Binder proxy whose two getters each send the parcel from zza and read one string back: code 1
 * for the reason, code 2 for the description.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzaum;

public final class MuteThisAdReasonProxy extends zzaum implements MuteThisAdReason {
    public MuteThisAdReasonProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IMuteThisAdReason");
    }

    @Override // ads.client.MuteThisAdReason
    public final String getReason() throws RemoteException {
        Parcel zzbg = zzbg(1, zza());
        String readString = zzbg.readString();
        // The string is read before the reply parcel is recycled, because a recycled parcel must
        // not be used again.
        zzbg.recycle();
        return readString;
    }

    @Override // ads.client.MuteThisAdReason
    public final String getDescription() throws RemoteException {
        Parcel zzbg = zzbg(2, zza());
        String readString = zzbg.readString();
        zzbg.recycle();
        return readString;
    }
}
