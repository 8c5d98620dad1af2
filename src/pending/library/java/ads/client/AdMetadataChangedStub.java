/*
 * Receives metadata-changed calls from another process and forwards them to a local callback,
 * which may be null.
 */
package ads.client;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzaun;
import metadata.AdMetadataCallback;

public final class AdMetadataChangedStub extends zzaun implements AdMetadataChanged {
    public final AdMetadataCallback listener;

    public AdMetadataChangedStub(AdMetadataCallback listener) {
        super("com.google.android.gms.ads.internal.client.IOnAdMetadataChangedListener");
        this.listener = listener;
    }

    @Override // com.google.android.gms.internal.ads.zzaun
    public final boolean zzbJ(int transactionCode, Parcel in, Parcel out, int flags) {
        if (transactionCode != 1) {
            return false;
        }
        AdMetadataCallback callback = this.listener;
        if (callback != null) {
            callback.onAdMetadataChanged();
        }
        out.writeNoException();
        return true;
    }

    @Override // ads.client.AdMetadataChanged
    public final void onAdMetadataChanged() throws RemoteException {
        AdMetadataCallback callback = this.listener;
        if (callback != null) {
            callback.onAdMetadataChanged();
        }
    }
}
