package app.referrer

import android.content.Context
import android.content.ServiceConnection
import android.os.Bundle
import android.util.Log
import referrerapi.ReferrerClient
import referrerapi.ReferrerClientImpl
import referrerapi.ReferrerStateListener

internal class InstallReferrerListener(val client: ReferrerClient, val context: Context) :
    ReferrerStateListener {

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // Zero means setup succeeded. Other codes skip reading but still tear down the connection.
        if (responseCode == 0) {
            try {
                val details = client.getReferrerDetails()
                val bundle = details.bundle as Bundle
                // A missing referrer becomes empty, which the store saves as error.
                val referrer = bundle.getString("install_referrer") ?: ""

                ReferrerStore.storeReferrer(context, referrer)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        (client as ReferrerClientImpl).clientState = 3
        // Clearing the connection after unbinding keeps a later teardown from unbinding again.
        if (client.serviceConnection != null) {
            Log.isLoggable("InstallReferrerClient", Log.VERBOSE)
            client.context.unbindService(client.serviceConnection as ServiceConnection)
            client.serviceConnection = null
        }
        client.service = null
    }

    override fun onInstallReferrerServiceDisconnected() {}
}
