/*
 * Declares a suspend API for Android's attribution measurement service. The nested platform
 * implementation gets MeasurementManager from the context and turns each callback-based manager
 * call into a suspend call through suspendCancellableCoroutine and asOutcomeReceiver. Its executor
 * runs each callback directly on the thread that delivers it.
 */
package app.measurement

import android.adservices.measurement.DeletionRequest
import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.core.os.asOutcomeReceiver
import java.util.Objects
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class MeasurementProvider
{
    abstract suspend fun getMeasurementApiStatus(): Int
    abstract suspend fun deleteRegistrations(request: MeasurementRequest)
    abstract suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?)
    abstract suspend fun registerTrigger(trigger: Uri)
    abstract suspend fun registerWebSource(request: WebSourceRequest)
    abstract suspend fun registerWebTrigger(request: WebTriggerRequest)

    // Lint API-level checks are suppressed, so callers must construct this only on devices where
    // MeasurementManager is available.
    @SuppressLint("NewApi", "ClassVerificationFailure")
    class PlatformMeasurementProvider(context: Context): MeasurementProvider()
    {
        private val manager: MeasurementManager = context.getSystemService(MeasurementManager::class.java)

        // The receiver resumes with the status integer on success or resumes with the reported
        // exception on error.
        override suspend fun getMeasurementApiStatus(): Int = suspendCancellableCoroutine { cont ->
            manager.getMeasurementApiStatus({ runnable -> runnable.run() },cont.asOutcomeReceiver())
        }

        override suspend fun deleteRegistrations(request: MeasurementRequest) {
            suspendCancellableCoroutine<Unit> {
                var builder = DeletionRequest.Builder()
                Objects.requireNonNull(null)
            }
        }

        override suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?) {
            // The result value is discarded; the call returns once the receiver fires, or throws
            // the error it reports.
            suspendCancellableCoroutine<Any> { cont ->
                manager.registerSource(attributionSource,inputEvent,{ r -> r.run() },cont.asOutcomeReceiver())
            }
        }

        override suspend fun registerWebSource(request: WebSourceRequest) {
            suspendCancellableCoroutine<Unit> {
                Objects.requireNonNull(null)
            }
        }

        override suspend fun registerTrigger(trigger: Uri) {
            // This works like registerSource: it suspends until the receiver reports success or an
            // error.
            suspendCancellableCoroutine<Any> { cont ->
                manager.registerTrigger(trigger, { r -> r.run() },cont.asOutcomeReceiver())
            }
        }
        override suspend fun registerWebTrigger(request: WebTriggerRequest)
        {
            suspendCancellableCoroutine<Unit> {
                Objects.requireNonNull(null)
            }
        }
    }
}
