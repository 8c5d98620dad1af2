/*
 * Parses an update-plan JSON into UpdateInfo and downloads an update package into the app's files
 * directory. It also offers static helpers for key-value storage, SQL text for a media table,
 * file-extension lists and color math. downloadUpdatePackage works out a file name and URL from
 * AppComponents' upgradeConfig and a stored URL override. It reuses a cached file while it is
 * young enough; otherwise it empties the update folder and calls downloadFile. Each of the four
 * instance methods catches Throwable and logs it through the upgrade logger after
 * ensureConfigLoaded, returning null, false or nothing. The companion's kv handle stays null until
 * assigned, and while it is null every put is skipped and every get returns its fallback.
 */
package app.helper

import android.content.Context
import android.text.TextUtils
import ads.AdUnitIds
import app.config.SettingsStore
import com.tencent.mmkv.MMKV
import config.AppComponents
import dispatch.AppDispatcher
import prefs.Prefs
import ui.ViewBindings
import update.LanguageTable
import update.PlanA
import update.PlanB
import update.PlanItem
import update.UpdateInfo
import util.PinyinHelper
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import kotlin.math.pow

/**
 * Open, and the companion builds three separate instances of it; instance methods keep no fields,
 * so they differ only in the lock that downloadFile takes.
 */
open class AppHelper {

    /**
     * Missing keys never fail here: absent name or plan give "", absent planA gives an empty title
     * and list, absent planB or lan gives an empty language map. Text that is not a JSON object
     * throws in the constructor, is logged, and yields null.
     */
    fun parsePlanConfig(jsonText: String): UpdateInfo? {
        return try {
            val root = JSONObject(jsonText)
            val name = root.optString("name")
            val plan = root.optString("plan")

            val planObj = root.optJSONObject("planA")
            val planTitle = planObj?.optString("title") ?: ""
            val planItemsArray = planObj?.optJSONArray("list")
            val planItems = mutableListOf<PlanItem>()
            if (planItemsArray != null) {
                val n = planItemsArray.length()
                for (i in 0 until n) {
                    // optJSONObject gives null for an entry that is not an object; the optInt call
                    // then throws and the whole parse returns null instead of skipping the entry.
                    val item = planItemsArray.optJSONObject(i)
                    val id = item.optInt("id")
                    val content = item.optString("content")
                    planItems.add(PlanItem(id, content))
                }
            }
            val planA = PlanA(planTitle, planItems)

            val planBObj = root.optJSONObject("planB")
            val lanObj = planBObj?.optJSONObject("lan")
            val map = HashMap<String, MutableList<String>>()
            if (lanObj != null) {
                // Each key of lan becomes one list. For example, {"en":["a","b"],"fr":1} gives
                // en→[a,b] and fr→[], since a non-array value yields an empty list.
                val keys = lanObj.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val arr = lanObj.optJSONArray(key)
                    val list = mutableListOf<String>()
                    if (arr != null) {
                        val count = arr.length()
                        for (i in 0 until count) {
                            list.add(arr.optString(i))
                        }
                    }
                    map[key] = list
                }
            }
            val languageTable = LanguageTable(map)

            val planB = PlanB(languageTable)

            UpdateInfo(name, plan, planA, planB)
        } catch (t: Throwable) {
            val components = AppComponents.getInstance()
            components.ensureConfigLoaded()
            components.upgradeConfig.logger.error("", t)
            null
        }
    }

    /**
     * The file name is s3PerFix followed by version, and the URL is the base plus that name. With
     * prefix "pkg_" and version "3", the file is update/pkg_3. A stored "upgrade_plan_url" takes
     * precedence over the configured s3Url.
     */
    fun downloadUpdatePackage(context: Context, version: String): Boolean {
        return try {
            val safeVersion = run {
                val provider = AppComponents.getInstance()
                provider.ensureConfigLoaded()
                val token = provider.upgradeConfig.s3PerFix
                "$token$version"
            }
            val urlProvider = AppComponents.getInstance()
            urlProvider.ensureConfigLoaded()
            val baseUrl = SettingsStore.getPrefs(context).getString("upgrade_plan_url", null) ?: urlProvider.upgradeConfig.s3Url
            val url = "$baseUrl$safeVersion"
            val dir = File(context.filesDir, "update")
            val file = File(dir, safeVersion)

            val now = System.currentTimeMillis()
            val state = AppDispatcher.get(context)
            // Elapsed time since the timestamp stored under "pl_lusct"; when that key is unset it
            // reads 0, so the elapsed time is huge and the cache check below fails.
            val last = now - Prefs.getInstance(state.appContext).sp.getLong("pl_lusct", 0L)
            // All three checks are needed for reuse. With the 24-hour release interval, a
            // non-empty file written 3 hours ago returns true without any network access, while
            // the same file at 25 hours is downloaded again.
            if (file.exists() && file.length() > 0 && last < getUpdateIntervalMillis()) {
                true
            } else {
                if (dir.exists()) {
                    // Removes the folder's direct children before downloading, so only the newest
                    // package stays. A non-empty subfolder is left in place, because File.delete
                    // does not remove one.
                    clearDirectory(dir)
                } else {
                    dir.mkdirs()
                }
                // downloadFile swallows its own errors and deletes the partial file, so success is
                // judged here only by the file existing with content.
                downloadFile(url, file)
                if (file.exists() && file.length() > 0) {
                    // The timestamp is stored only after a non-empty file exists, so a failed
                    // download leaves the old time in place.
                    AppDispatcher.get(context).setLastUpdateTime(System.currentTimeMillis())
                    true
                } else {
                    false
                }
            }
        } catch (t: Throwable) {
            val components = AppComponents.getInstance()
            components.ensureConfigLoaded()
            components.upgradeConfig.logger.error("", t)
            false
        }
    }

    fun clearDirectory(dir: File) {
        try {
            if (dir.isDirectory) {
                dir.listFiles()?.forEach { child -> child.delete() }
            }
        } catch (t: Throwable) {
            val components = AppComponents.getInstance()
            components.ensureConfigLoaded()
            components.upgradeConfig.logger.error("", t)
        }
    }

    /**
     * The lock is this instance, so two downloads through the same AppHelper run one at a time;
     * calls through different instances do not wait for each other.
     */
    @Synchronized
    fun downloadFile(urlStr: String, dest: File) {
        var conn: HttpURLConnection? = null
        var input: InputStream? = null
        var output: FileOutputStream? = null
        try {
            val url = URL(urlStr)
            conn = url.openConnection() as HttpURLConnection
            conn.connectTimeout = 5000
            conn.readTimeout = 5000
            conn.connect()
            // For an HTTP error status, HttpURLConnection throws here, which lands in the catch
            // and removes the destination file.
            input = conn.inputStream
            output = FileOutputStream(dest)
            val buffer = ByteArray(1024)
            var bytesRead: Int
            while (true) {
                bytesRead = input.read(buffer)
                if (bytesRead == -1) break
                output.write(buffer, 0, bytesRead)
            }
            output.flush()
            // These closes happen on the success path; the finally block closes both again, which
            // does no harm on closed streams and also covers the failure path.
            output.close()
            input.close()
        } catch (t: Throwable) {
            // Deleting the partial file lets the caller's exists-and-length check report failure.
            dest.delete()
            val components = AppComponents.getInstance()
            components.ensureConfigLoaded()
            components.upgradeConfig.logger.error("", t)
        } finally {
            try { output?.close() } catch (_: Throwable) {}
            try { input?.close() } catch (_: Throwable) {}
            conn?.disconnect()
        }
    }

    /**
     * Only debug builds load the config, taking its updateInterval. Release builds use 24 × 60 ×
     * 60 × 1000 = 86,400,000 ms, one day.
     */
    fun getUpdateIntervalMillis(): Long {
        val provider = AppComponents.getInstance()
        return if (provider.isDebug) {
            provider.ensureConfigLoaded()
            provider.upgradeConfig.updateInterval
        } else {
            24 * 60 * 60 * 1000L
        }
    }

    companion object {

        @JvmField
        var kv: MMKV? = null

        @JvmField
        var selectedIndex: Int = -1

        @JvmField
        val rgbToLms = arrayOf(
            floatArrayOf(0.401288f, 0.650173f, -0.051461f),
            floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
            floatArrayOf(-0.002079f, 0.048952f, 0.953127f)
        )

        @JvmField
        val lmsToRgb = arrayOf(
            floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
            floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
            floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f)
        )

        @JvmField
        val whitePointD65 = floatArrayOf(95.047f, 100.0f, 108.883f)

        @JvmField
        val rgbToXyz = arrayOf(
            floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
            floatArrayOf(0.2126f, 0.7152f, 0.0722f),
            floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f)
        )

        @JvmField
        val primaryInstance = AppHelper()

        @JvmField
        val secondaryInstance = AppHelper()

        @JvmField
        val drawableStateAttrs = intArrayOf(
            android.R.attr.dither,
            android.R.attr.visible,
            android.R.attr.variablePadding,
            android.R.attr.constantSize,
            android.R.attr.enterFadeDuration,
            android.R.attr.exitFadeDuration
        )

        @JvmField
        val idDrawableAttrs = intArrayOf(android.R.attr.id, android.R.attr.drawable)

        @JvmField
        val transitionAttrs = intArrayOf(
            android.R.attr.drawable,
            android.R.attr.toId,
            android.R.attr.fromId,
            android.R.attr.reversible
        )

        @JvmField
        val tertiaryInstance = AppHelper()

        /**
         * Above 8 it cubes (L+16)/116; at or below 8 it divides linearly, and the two branches
         * meet near 8. For L=50: 66/116≈0.5690, cubed ≈0.1842, giving ≈18.42. For L=8 the result
         * is 8/903.2963×100≈0.886.
         */
        fun labLightnessToY(lightness: Float): Float {
            val result = if (lightness > 8.0f) {
                ((lightness + 16.0) / 116.0).pow(3.0).toFloat()
            } else {
                (lightness / 903.2963f)
            }
            return result * 100.0f
        }

        @JvmStatic
        fun getVideoExtensions(): Array<String> =
            arrayOf(
                ".mp4", ".mkv", ".webm", ".avi", ".3gp",
                ".mov", ".m4v", ".flv", ".ts", ".3gpp"
            )

        /**
         * Uses both tests because they differ. A tab passes isWhitespace only, and a no-break
         * space (U+00A0) passes isSpaceChar only, so both count as space-like here.
         */
        fun isSpaceLike(ch: Char): Boolean =
            Character.isWhitespace(ch.code) || Character.isSpaceChar(ch.code)

        /**
         * Undoes the sRGB transfer curve and scales the result to 0–100. Channel 10 gives 0.0392,
         * which is under the 0.04045 knee, so it is divided by 12.92 to give ≈0.30. Channel 128
         * gives ((0.502+0.055)/1.055)^2.4 ≈0.216, which becomes ≈21.6.
         */
        fun linearizeChannel(channel: Int): Float {
            val normalized = channel / 255.0f
            val linear = if (normalized <= 0.04045f) {
                normalized / 12.92f
            } else {
                ((normalized + 0.055f) / 1.055f).toDouble().pow(2.4000000953674316).toFloat()
            }
            return linear * 100.0f
        }

        /**
         * Builds a value that can hold many entries. null plus "a" gives "a"; "a" plus "b" gives a
         * new list [a,b]; [a,b] plus "c" adds to that same list. A first value that is already an
         * ArrayList is therefore extended in place.
         */
        fun appendValue(existing: Any?, value: Any?): Any? = when {
            existing == null -> value
            existing is ArrayList<*> -> {
                @Suppress("UNCHECKED_CAST")
                (existing as ArrayList<Any?>).apply { add(value) }
            }
            else -> ArrayList<Any?>(4).apply {
                add(existing)
                add(value)
            }
        }

        @JvmStatic
        fun removeKey(key: String) {
            // Does nothing while kv is null, like every put below.
            kv?.let { it.removeValueForKey(key) }
        }

        @JvmStatic
        fun putBoolean(key: String, value: Boolean) {
            kv?.let { it.encode(key, value) }
        }

        @JvmStatic
        fun putInt(key: String, value: Int) {
            kv?.let { it.encode(key, value) }
        }

        @JvmStatic
        fun putLong(key: String, value: Long) {
            kv?.let { it.encode(key, value) }
        }

        @JvmStatic
        fun putString(key: String, value: String) {
            kv?.let { it.encode(key, value) }
        }

        /** Maps a zero-based index to its 1-based type value; unknown indexes fall back to 1. */
        fun typeForIndex(index: Int): Int {
            val values = intArrayOf(1, 2, 3, 4, 5, 6)
            for (value in values) {
                if (value == 0) {
                    throw NullPointerException()
                }
                // Returns index+1 for indexes 0 through 5. For example, 2 gives 3, while 6 or -1
                // fall through to 1.
                if (value - 1 == index) {
                    return value
                }
            }
            return 1
        }

        /** Copies all bytes; bit 2 of [defaultMask] selects the default 8 KiB buffer instead of [bufferSize]. */
        fun copyStream(input: InputStream, output: OutputStream, bufferSize: Int, defaultMask: Int): Long {
            // Neither stream is closed here, and the return value is the byte count. For example,
            // defaultMask 3 with bufferSize 100 still reads in 8192-byte chunks, because the 2 bit
            // is set.
            val buffer = ByteArray(if ((defaultMask and 2) != 0) 8192 else bufferSize)
            var read = input.read(buffer)
            var total = 0L
            while (read >= 0) {
                output.write(buffer, 0, read)
                total += read.toLong()
                read = input.read(buffer)
            }
            return total
        }

        fun charsEqual(first: Char, second: Char, ignoreCase: Boolean): Boolean {
            if (first == second) return true
            if (!ignoreCase) return false
            val upperFirst = Character.toUpperCase(first)
            val upperSecond = Character.toUpperCase(second)
            // Compares the lowercase forms of the uppercased characters as well, because some
            // characters' uppercase mappings are not enough on their own to match
            // case-insensitively.
            return upperFirst == upperSecond ||
                Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond)
        }

        @JvmStatic
        fun getBoolean(key: String, default: Boolean): Boolean =
            kv?.let { it.decodeBool(key, default) } ?: default

        @JvmStatic
        fun getDefaultInt(): Int =
            getInt(ViewBindings.getSelectedKey(), 0)

        @JvmStatic
        fun buildMediaQuery(sort: Int, order: Int, vararg types: Int): String {
            val b = StringBuilder()
            b.append("select parentName,parentPath,")
                .append("originalPath,path,count(*) as num,max(")
                .append("lastModified")
                .append(") as time from media")
                .append(buildTypeClause(types))
                .append(" group by parentPath order by ")
                .append("lastModified").append(" desc")
            return b.toString()
        }

        @JvmStatic
        fun getDocumentExtensions(): Array<String> =
            arrayOf(
                ".pdf", ".doc", ".docx", ".dot", ".dotx", ".dotm", ".xls",
                ".xlsx", ".xlt", ".xltx", ".xltm", ".xlsm", ".ppt", ".pptx",
                ".pot", ".pptm", ".potx", ".potm", ".txt"
            )

        @JvmStatic
        fun getAllSupportedExtensions(): ArrayList<String> =
            arrayListOf(
                ".pdf", ".doc", ".docx", ".dot", ".dotx", ".dotm", ".xls", ".xlsx", ".xlt", ".xltx",
                ".xltm", ".xlsm", ".ppt", ".pptx", ".pot", ".pptm", ".potx", ".potm", ".txt", ".jpg", ".raw", ".svg",
                ".gif", ".png", ".jpeg", ".bmp", ".webp", ".JPEG", ".PNG", ".heic", ".heif", ".dng", ".orf", ".nef",
                ".arw", ".rw2", ".cr2", ".cr3", ".mp4", ".mkv", ".webm", ".avi", ".3gp", ".mov", ".m4v", ".flv", ".ts",
                ".3gpp", ".mp3", ".wav", ".wma", ".ogg", ".m4a", ".opus", ".flac", ".aac"
            )

        @JvmStatic
        fun getAdUnitId(context: Context, isInterstitial: Boolean): String {
            // An empty string means no ad unit when PinyinHelper reports ads disabled; otherwise
            // AdUnitIds picks the id, using one set of arguments for interstitials and another for
            // the rest.
            if (PinyinHelper.isAdsDisabled(context)) {
                return ""
            }
            return if (isInterstitial) {
                AdUnitIds.getUnitId(
                    context, "ca-app-pub-0000000000000000/0000000001", context, "B_N_hSbS04",
                    "pub-0000000000000000"
                )
            } else {
                AdUnitIds.getUnitId(
                    context, "ca-app-pub-0000000000000000/0000000002", context, "B_N_hSb04",
                    "pub-0000000000000000"
                )
            }
        }

        @JvmStatic
        fun getInt(key: String, default: Int): Int =
            kv?.let { it.decodeInt(key, default) } ?: default

        @JvmStatic
        fun getLong(key: String, default: Long): Long =
            kv?.let { it.decodeLong(key, default) } ?: default

        @Synchronized
        @JvmStatic
        fun buildPrivateMediaQuery(
            folder: String,
            suffix: String,
            scope: String
        ): String {
            // Sort settings are stored per scope: scope "x" reads "file_order_descx" (default
            // descending) and "file_order_typex". The default type 3 has no case of its own and
            // falls to lastModified.
            val desc = getBoolean("file_order_desc$scope", true)
            val order = when (getInt("file_order_type$scope", 3)) {
                1 -> "filename"
                2 -> "size"
                4 -> "takenTime"
                5 -> "folderName"
                else -> "lastModified"
            }
            val sb = StringBuilder()
            sb.append("select otherValueInt1,otherValueLong,belongTo,path,type,lastModifiedDay,takenTime,lastModified,videoDuration,filename,originalPath,size from media ")
                .append("where ")
                .append("isPrivate=1 and ")
                .append("deleteTS=0 and ")
                .append("folderName=\"").append(folder.replace("\"", "\"\"")).append("\"")
            // An empty scope adds no belongTo filter, so private media from every scope in that
            // folder match.
            if (!TextUtils.isEmpty(scope)) {
                sb.append(" and ").append("belongTo").append("='").append(scope.replace("'", "''")).append("'")
            }
            // suffix is passed as a filename keyword, so it matches anywhere in the name, not only
            // at the end.
            sb.append(AppHelper.buildFilenameFilter(suffix))
                .append(" order by ").append(order)
                .append(if (desc) " desc" else " asc")
            return sb.toString()
        }

        @Synchronized
        @JvmStatic
        fun buildTrashQuery(type: Int, keyword: String, scope: String): String {
            val filter = AppHelper.buildFilenameFilter(keyword)
            val sb = StringBuilder()
            // Lists private media that are in the trash (deleteTS above 0), newest deletion first.
            // A type of 0 or less means all types, and an empty scope means all owners.
            sb.append("SELECT otherValueInt1,otherValueLong,folderName,belongTo,path,originalPath,type,size,lastModifiedDay,lastModified,filename,deleteTS FROM media where isPrivate=1 ")
                .append(if (type > 0) " and type=$type" else "")
                .append(if (TextUtils.isEmpty(scope)) "" else " and belongTo='${scope.replace("'", "''")}'")
                .append(" and deleteTS>0")
                .append(filter)
                .append(" order by deleteTS desc")
            return sb.toString()
        }

        @Synchronized
        fun buildFilenameFilter(keyword: String): String =
            if (TextUtils.isEmpty(keyword.trim { it <= ' ' })) {
                ""
            } else {
                " and filename like \"%${keyword.replace("\"", "\"\"")}%\""
            }

        @JvmStatic
        fun getImageExtensions(): Array<String> =
            arrayOf(".jpg", ".raw", ".svg", ".gif", ".png", ".jpeg", ".bmp", ".webp", ".JPEG", ".PNG", ".heic", ".heif")

        @JvmStatic
        fun getRawExtensions(): Array<String> =
            arrayOf(".dng", ".orf", ".nef", ".arw", ".rw2", ".cr2", ".cr3")

        @JvmStatic
        fun getAudioExtensions(): Array<String> =
            arrayOf(".mp3", ".wav", ".wma", ".ogg", ".m4a", ".opus", ".flac", ".aac")

        @JvmStatic
        fun getString(key: String): String =
            kv?.let { it.decodeString(key, "") } ?: ""

        /**
         * The stored string, or default when the key is unset; a null default (Java callers pass
         * one) gives "".
         */
        @JvmStatic
        fun getStringOrDefault(key: String, default: String?): String =
            kv?.let { it.decodeString(key, default) } ?: default ?: ""

        /**
         * The stored string, or default (which may be null) when the key is unset.
         */
        @JvmStatic
        fun getString(key: String, default: String?): String? =
            kv?.decodeString(key, default) ?: default

        /**
         * null or empty gives only the base filter. A single type is added as is, even 0. With
         * several types, the ones that are not positive are skipped. For example, [1,0,3] adds
         * "and (type=1  or type=3) ", and [0,-1] adds nothing.
         */
        fun buildTypeClause(types: IntArray?): String {
            val sb = StringBuilder(" where isPrivate=0 and deleteTS=0")
            if (types != null && types.isNotEmpty()) {
                if (types.size > 1) {
                    var opened = false
                    for (i in types.indices) {
                        when {
                            !opened && types[i] > 0 -> {
                                sb.append(" and ").append("(").append("type=").append(types[i]).append(" ")
                                opened = true
                            }
                            types[i] > 0 -> sb.append(" or ").append("type=").append(types[i])
                        }
                    }
                    if (opened) sb.append(") ")
                } else {
                    sb.append(" and ").append("type=").append(types[0]).append(" ")
                }
            }
            return sb.toString()
        }

        /** null 与 null 相等；否则做 equals 比较 */
        fun equalsNullSafe(a: Any?, b: Any?): Boolean = a == b || (a != null && a.equals(b))
    }
}
