/*
 * Maps the active network to an integer code through ConnectivityManager, and isNetworkConnected
 * treats any non-zero code as connected.
 */
package net.ixrino;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Detects the current network connection type.
 */
public class NetworkUtils {
    /**
     * Returns 0 without a network, 1 for Wi-Fi, 2 for cellular and 3 for any other transport.
     */
    @SuppressLint("MissingPermission")
    public static int getNetworkType(Context context){
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetwork needs API level 23 or higher.
        Network network=connectivityManager.getActiveNetwork();
        if (network==null){
            return 0;
        }
        NetworkCapabilities nc = connectivityManager.getNetworkCapabilities(network);
        // A network whose capabilities cannot be read counts as no network.
        if (nc == null) {
            return 0;
        }
        // Wi-Fi is checked first, so a network reporting both Wi-Fi and cellular returns 1.
        if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)){
            return 1;
        }
        if (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return 2;
        }
        return 3;
    }
    /**
     * Reports only whether an active network with readable capabilities exists, whatever its
     * transport.
     */
    public static boolean isNetworkConnected(Context context) {
        return getNetworkType(context) != 0;
    }
}
