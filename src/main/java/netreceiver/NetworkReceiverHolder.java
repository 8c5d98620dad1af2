package netreceiver;

import app.network.NetworkStateReceiver;

/**
 * The one connectivity receiver the language page registers while it waits for the network to
 * come back; created on first need and shared, so unregistering finds the same instance.
 */
public class NetworkReceiverHolder {
    public static NetworkStateReceiver receiver;
}
