// R8-merged library internals split out of AppHelper; the real libraries are used.
// These members were merged into app.helper.AppHelper (src/main/java/app/helper/AppHelper.kt) by
// R8 and are kept here unchanged: the supertypes pa.i2_2 and zzcav and the two zza overrides are
// Play-services ads/measurement internals, labToArgb (m0.a_2) is material color-utils, and
// interceptContinuation, createUnintercepted, createUninterceptedWithReceiver and ensureActive are
// kotlin coroutines internals.
package app.helper

import android.os.IBinder
import com.google.android.gms.internal.ads.zzbfu
import com.google.android.gms.internal.ads.zzcav
import com.google.android.gms.internal.measurement.zzoj

open class AppHelper : pa.i2_2, zzcav {

    override fun zza(): Any? {
        return zzoj.zze()
    }

    override fun zza(binder: Any?): Any? {
        return zzbfu.zzb(binder as IBinder)
    }

    companion object {

        /**
         * Out of range, it returns opaque black below 1 (0xFF000000) and opaque white above 99
         * (-1). 903.2963 is the CIE kappa and 0.008856452 the CIE epsilon. x and z track y, so the
         * colour is a neutral grey. For L=50, f=66/116=0.569 and cubed=0.1842.
         */
        fun labToArgb(lightness: Float): Int {
            if (lightness < 1.0f) return -16777216
            if (lightness > 99.0f) return -1

            val lScaled = (lightness + 16.0f) / 116.0f
            val y = if (lightness > 8.0f) lScaled * lScaled * lScaled else lightness / 903.2963f
            val cubed = lScaled * lScaled * lScaled
            val aboveEpsilon = cubed > 0.008856452f

            val x = if (aboveEpsilon) cubed else (lScaled * 116.0f - 16.0f) / 903.2963f
            val z = if (aboveEpsilon) cubed else (lScaled * 116.0f - 16.0f) / 903.2963f

            val argb = m0.a_2.a(x * whitePointD65[0], y * whitePointD65[1], z * whitePointD65[2])
            return argb
        }

        /**
         * The continuation comes back unchanged when it is not a no.c_2 or when intercepted()
         * yields null.
         */
        fun interceptContinuation(continuation: lo.d_2<Any?>): lo.d_2<Any?> {
            val completion = continuation as? no.c_2 ?: return continuation
            return completion.intercepted() ?: continuation
        }

        fun createUnintercepted(block: Function1<lo.d_2<Any?>, Any?>, completion: lo.d_2<Any?>): lo.d_2<*> {
            return if (block is no.a_2) {
                block.create(completion)
            } else {
                val context = completion.context
                if (context === lo.h_2.a) mo.b_2(completion, block) else mo.c_2(completion, context, block)
            }
        }

        fun createUninterceptedWithReceiver(
            block: Function2<Any?, lo.d_2<Any?>, Any?>,
            receiver: Any?,
            completion: lo.d_2<Any?>
        ): lo.d_2<*> {
            return if (block is no.a_2) {
                block.create(receiver, completion)
            } else {
                val context = completion.context
                if (context === lo.h_2.a) {
                    mo.d_2(completion, block, receiver)
                } else {
                    mo.e_2(completion, context, block, receiver)
                }
            }
        }

        /** Throws the job's cancellation exception when the context's job is no longer active. */
        fun ensureActive(context: lo.f_2) {
            val job = context.a(ap.d1_2.b_2.a)
            if (job != null && !job.b()) {
                throw job.m()
            }
        }
    }
}
