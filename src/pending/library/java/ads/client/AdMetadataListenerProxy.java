/*
 * Proxy that sends onAdMetadataChanged to a remote listener as transaction code 1, with only the
 * parcel from zza, and reads no reply.
 */
package ads.client;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzaum;

public final class AdMetadataListenerProxy extends zzaum implements AdMetadataListener {
    public AdMetadataListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdMetadataListener");
    }

    @Override // ads.client.AdMetadataListener
    public final void onAdMetadataChanged() throws RemoteException {
        zzbh(1, zza());
    }
}
