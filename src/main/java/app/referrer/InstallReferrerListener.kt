/*
 * Handles the result of connecting to the Play install referrer service: on success it reads the
 * referrer and hands it to ReferrerStore, then closes the client.
 */
package app.referrer

import android.content.Context
import android.content.ServiceConnection
import android.os.Bundle
import android.util.Log
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

internal class InstallReferrerListener(val client: InstallReferrerClient, val context: Context) :
    InstallReferrerStateListener {

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // 0 is the library's OK code; any other code skips reading and only closes the connection.
        if (responseCode == 0) {
            try {
                val details = client.installReferrer
                // A null referrer becomes empty, which ReferrerStore then saves as "error".
                val referrer = details.installReferrer ?: ""

                ReferrerStore.storeReferrer(context, referrer)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        // Runs after success, failure or a caught exception, so the client is always closed after
        // one setup result.
        client.endConnection()
    }

    override fun onInstallReferrerServiceDisconnected() {}
}
