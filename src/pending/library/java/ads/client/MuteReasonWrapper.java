/*
 * Wraps a mute reason and reads its reason text once, at construction, so toString never makes a
 * remote call.
 */
package ads.client;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzcat;
import mute.ReasonProvider;

public final class MuteReasonWrapper implements ReasonProvider {
    public final MuteThisAdReason muteReason;
    public final String reasonText;

    public MuteReasonWrapper(MuteThisAdReason nativeMuteReason) {
        this.muteReason = nativeMuteReason;
        String str = null;
        // A RemoteException is logged and leaves reasonText null, so toString can return null; a
        // null argument throws NullPointerException here, uncaught.
        try {
            str = nativeMuteReason.getReason();
        } catch (RemoteException e) {
            zzcat.zzh("", e);
        }
        this.reasonText = str;
    }

    @Override
    public final String toString() {
        return this.reasonText;
    }
}
