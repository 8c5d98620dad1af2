/*
 * Checks the app's signing certificate at runtime and kills the process when the check fails.
 * readSignature() returns the first signature as a hex char string. It returns an empty string
 * instead when the PackageManager's internal mPM object is a dynamic proxy, when the Application
 * class is not named AppApplication, when one of its superclasses has a name containing Killer, or
 * on any lookup error. verifySignature() compares a 31-character slice of that string with a
 * constant and calls haltProcess() on a mismatch or an exception.
 */
package app.security2

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Process
import java.lang.reflect.Proxy
import java.util.Arrays
import kotlin.random.Random

object IntegrityChecker {

    /**
     * Seeded with the current time; it chooses how many leading bytes the partial comparison
     * checks.
     */
    @JvmField
    val random: Random = Random(System.currentTimeMillis())

    // 辅助方法：强制退出JVM
    @JvmStatic
    fun haltProcess(): Nothing {
        // The exit call and the throw run only if killProcess returns, and the throw satisfies the
        // Nothing return type.
        Process.killProcess(Process.myPid())
        System.exit(0)
        throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
    }

    @JvmStatic
    fun readSignature(context: Context): String {

        var isPackageManagerProxy = false
        try {
            // 反射获取mPM字段，这是PackageManager的内部实现
            val mPmField = context.packageManager.javaClass.getDeclaredField("mPM")
            mPmField.isAccessible = true

            // A reflection failure is only logged and leaves the flag false, so the remaining
            // checks still run.
            val mPmValue = mPmField.get(context.packageManager)
            isPackageManagerProxy = Proxy.isProxyClass(mPmValue.javaClass)

        } catch (e: Exception) {
            e.printStackTrace()
        }


        if (isPackageManagerProxy) {
            // An empty result makes substring(673, 704) in verifySignature throw, which ends in
            // haltProcess().
            return ""
        }

        try {
            val application = context.applicationContext

            val simpleName = application.javaClass.simpleName
            // 只有名为AppApplication且继承链中不含"Killer"的应用类才视为未被篡改
            var killerFlag: Boolean = true
            if (simpleName == "AppApplication") {
                killerFlag = false
                // 从Application实例开始向上遍历其继承链
                var clazz: Class<*>? = application.javaClass.superclass // 从父类开始
                // The walk stops at android.app.Application or at the root; for example,
                // AppApplication extending FooKiller extending Application sets the flag.
                while (clazz != null && clazz.name != "android.app.Application") {
                    if (clazz.name.contains("Killer")) {
                        killerFlag = true
                        break
                    }
                    clazz = clazz.superclass
                }
            }

            val packageInfo: PackageInfo
            if (killerFlag) {
                return ""
            }

            try {
                packageInfo = context.packageManager
                    .getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            } catch (e: PackageManager.NameNotFoundException) {
                return ""
            }
            // Only the first signer is used.
            val sign: Signature = packageInfo.signatures!![0]
            return sign.toCharsString()
        } catch (e: Exception) {
            return ""
        }

    }


    @JvmStatic
    fun verifySignature(context: Context) {
        try {
            // A signature string shorter than 704 characters throws here, and the catch block
            // halts the process.
            val signature = readSignature(context).substring(673, 704)

            val signHash = signature.toByteArray()

            val str = "105000382020f003082020a02820201"
            val validHash = str.toByteArray()

            val currentTimeMillis = System.currentTimeMillis()
            // An even millisecond selects the partial prefix check; an odd one selects the full
            // Arrays.equals comparison.
            if ((currentTimeMillis % 2 == 0L)) {
                val middleIndex = signHash.size / 2
                var equal = true
                // 只比较前半部分中随机长度的字节
                for (i in 0..random.nextInt(0, middleIndex)) {
                    if (signHash[i] != validHash[i]) {
                        equal = false
                        break
                    }
                }
                if (!equal) {
                    haltProcess()
                }
            } else {
                if (!Arrays.equals(validHash, signHash)) {
                    haltProcess()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            haltProcess()
        }
    }

}
