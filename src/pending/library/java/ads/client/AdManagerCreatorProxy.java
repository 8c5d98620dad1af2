/*
 * Client-side binder proxy for the creator interface named in its constructor, turning
 * newAdManager into a single transaction.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzaum;
import com.google.android.gms.internal.ads.zzauo;
import com.google.android.gms.internal.ads.zzbox;
import wrapper.IWrapper;

public final class AdManagerCreatorProxy extends zzaum {
    public AdManagerCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdManagerCreator");
    }

    /**
     * Writes the arguments in a fixed order that the remote side must read back identically, with
     * the constant 233702000 placed before i. It sends transaction code 2 and returns the binder
     * read from the reply, which is recycled afterwards.
     */
    public final IBinder newAdManager(IWrapper iWrapper, AdSize adSize, String str, zzbox zzboxVar, int i) throws RemoteException {
        Parcel zza = zza();
        zzauo.zzf(zza, iWrapper);
        zzauo.zzd(zza, adSize);
        zza.writeString(str);
        zzauo.zzf(zza, zzboxVar);
        zza.writeInt(233702000);
        zza.writeInt(i);
        Parcel zzbg = zzbg(2, zza);
        IBinder readStrongBinder = zzbg.readStrongBinder();
        zzbg.recycle();
        return readStrongBinder;
    }
}
