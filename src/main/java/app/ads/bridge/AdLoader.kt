package app.ads.bridge

import android.os.Handler
import android.os.Looper
import hooks.ErrorHooks
import h6.BannerCallback
import q6.ActivityCallback
import tj.PostTask
import app.crash.NoOpCallback
import io.flutter.plugin.common.BasicMessageChannel as ApiRequest
import io.flutter.plugin.common.MessageCodec as ApiService
import io.flutter.plugin.common.StandardMessageCodec as ApiServiceProvider
import io.flutter.plugin.common.BinaryMessenger as NetworkConfig

/**
 * Sends messages on named channels of [client] and hands
 * the replies to the given callbacks.
 */
class AdLoader(val client: NetworkConfig) {

    init {
        ErrorHooks.decode("EWkaYQB5JGUdcwJuAWVy", "testflag")
    }

    /**
     * Bound to the main looper, so dispatch delivers on the main thread whatever thread calls it.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    companion object {
        // One service shared by every AdLoader instance, created on first use.
        val service: ApiService<Any> by lazy { ApiServiceProvider() }
        @JvmField
        val unset: AdLoader? = null
    }

    fun loadInterstitial(adUnitId: String, showOnCreate: Boolean, onResult: () -> Unit) {
        val request = ApiRequest(
            client,
            ErrorHooks.decode("F2UCLhRsHHQaZRUuFmkIZQhuH0ZedSt0EXIkcANBBGldYwZlE3Rl", "testflag"),
            service
        )
        request.send(listOf(adUnitId, showOnCreate), ActivityCallback(onResult, 5))
    }

    fun loadNative(adUnitId: String, failFast: Boolean, onResult: () -> Unit) {
        val request = ApiRequest(
            client,
            ErrorHooks.decode("F2UCLhRsHHQaZRUuFmkIZQhuH0ZedSt0EXIkcANBBGldbxpBFlMBbxllZA==", "testflag"),
            service
        )
        request.send(listOf(adUnitId, failFast), ActivityCallback(onResult, 10))
    }

    fun loadRewarded(adUnitId: String, onResult: () -> Unit) {
        val request = ApiRequest(
            client,
            ErrorHooks.decode("F2UCLhRsHHQaZRUuFmkIZQhuH0ZedSt0EXIkcANBBGldchFzB21l", "testflag"),
            service
        )
        request.send(listOf(adUnitId), BannerCallback(onResult, 8))
    }

    /**
     * Sends directly when already on the main thread. Otherwise it posts a LockParams task with
     * the same arguments to the main looper. If the looper check throws, the call is treated as
     * off the main thread and posted.
     */
    fun loadAdOnMainThread(adUnitId: String, showOnCreate: Boolean, onResult: () -> Unit) {
        val isMainThread = try {
            Looper.myLooper() == Looper.getMainLooper()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        if (isMainThread) {
            val request = ApiRequest(
                client,
                ErrorHooks.decode("F2UCLhRsHHQaZRUuFmkIZQhuH0ZedSt0EXIkcANBBGldbxpBFkwGYQplA1IDcxpsdA==", "testflag"),
                service
            )
            request.send(listOf(adUnitId, showOnCreate), ActivityCallback(onResult, 9))
        } else {
            Handler(Looper.getMainLooper()).post(LockParams(this, adUnitId, showOnCreate, onResult))
        }
    }

    fun sendEvent(event: String) {
        val request = ApiRequest(
            client,
            ErrorHooks.decode("F2UCLhRsHHQaZRUuFmkIZQhuH0ZedSt0EXIkcANBBGldbBthFkMGbQxpCWESaQBuJmQ=", "testflag"),
            service
        )
        // Fire and forget: the reply goes to a callback that does nothing.
        request.send(listOf(event), NoOpCallback.INSTANCE)
    }

    /**
     * Delivery is asynchronous. Posting failures are printed and never reach the caller.
     */
    fun dispatch(callback: String, data: String) {
        ErrorHooks.decode("B3kEZQ==", "testflag")
        ErrorHooks.decode("EnJn", "testflag")
        try {
            mainHandler.post(PostTask(this, callback, data, 1))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
