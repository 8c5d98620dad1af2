/*
 * Binder interface exposing a mute reason and its description as strings.
 */
package ads.client;

import android.os.IInterface;
import android.os.RemoteException;

public interface MuteThisAdReason extends IInterface {
    String getDescription() throws RemoteException;

    String getReason() throws RemoteException;
}
