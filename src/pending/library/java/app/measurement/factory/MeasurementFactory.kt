/*
 * Picks a Random implementation based on the platform SDK level, which it reads reflectively from
 * Build.VERSION.SDK_INT.
 */
package app.measurement.factory

import kotlin.random.Random
import uo.b_2
import vo.a_2

open class MeasurementFactory : po.a_2()
{
    /**
     * An SDK below 34 yields b_2; an SDK of 34 or higher, or an unreadable one, yields a_2.
     */
    override fun b(): Random
    = if (SdkVersion.sdkInt != null && SdkVersion.sdkInt!! < 34)
            b_2()
        else
            a_2()

    private object SdkVersion {
        @JvmField
        val sdkInt: Int? = try {
            // Reflection lets this run without Android classes; a missing field, a non-Int value
            // or a value of zero or less all become null.
            val buildClass = Class.forName("android.os.Build\$VERSION")
            val sdkIntField = buildClass.getField("SDK_INT")
            val sdkIntValue = sdkIntField.get(null)
            (sdkIntValue as? Int)
        } catch (throwable: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}
