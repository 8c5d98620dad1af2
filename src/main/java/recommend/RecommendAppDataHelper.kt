/*
 * Holds the recommended-app list built from four parallel arrays and scores each entry by whether
 * its package is installed. refreshRecommendApps creates one bean per index, reads install state
 * from the package manager, sums the levels into totalLevel and sorts ascending, so uninstalled
 * apps come before installed ones. The list, totalLevel and receiver are shared mutable state, and
 * Holder.instance provides one shared helper.
 */
package recommend

import android.content.pm.PackageInfo
import app.global.MainApplication
import app.media.bean.ImageBean
import veldaren.calculatorvault.photovault.hider.R
import java.util.ArrayList

class RecommendAppDataHelper {
    @JvmField var recommendApps: List<RecommendAppBean>? = null
    @JvmField var settings: ImageBean? = null
    /**
     * Sum of all bean levels from the last refresh or prepare pass, compared afterwards to detect
     * install changes.
     */
    var totalLevel = 0
    @JvmField var receiver: RecommendReceiver? = null

    /**
     * receiver under the name RecommendAppController uses.
     */
    var appChangeReceiver: RecommendReceiver?
        get() = receiver
        set(value) {
            receiver = value
        }

    companion object {
        @JvmStatic
        fun refreshRecommendApps(helper: RecommendAppDataHelper): Boolean {
            System.currentTimeMillis()
            helper.totalLevel = 0
            // All four arrays are read with the same index, so they must stay equal in length.
            val list = ArrayList<RecommendAppBean>(helper.packageNames.size)

            for (index in helper.packageNames.indices) {
                val bean = RecommendAppBean()
                bean.packageName = helper.packageNames[index]
                bean.titleRes = helper.titleResIds[index]
                // Position is one-based: the first array entry gets 1.
                bean.position = index + 1
                bean.descRes = helper.descResIds[index]
                val storeLink = "https://play.google.com/store/apps/details?id=" + bean.packageName + "&referrer=utm_source%3DHiderit"
                bean.storeUrl = storeLink
                bean.iconRes = helper.iconResIds[index]
                bean.installed = helper.isInstalled(bean.packageName)
                if (bean.installed)
                    helper.getInstallTime(bean.packageName)
                bean.level = helper.getLevel(bean.packageName, bean.installed)
                list.add(bean)
                helper.totalLevel += bean.level
            }

            // Sorting is skipped for zero or one entry, where order cannot change.
            if (list.size > 1)
                list.sortWith(LevelComparator())

            helper.recommendApps = list
            return true
        }
    }

    var packageNames = arrayOf(
        "gallery.photogallery.pictures.vault.album",
        "filerecovery.photosrecovery.allrecovery",
        "ai.photo.enhancer.photoclear",
        "colorwidgets.ios.widget.topwidgets"
    )
    var iconResIds = arrayOf(
        R.drawable.gallery_img_galleryit,
        R.drawable.gallery_img_recovery,
        R.drawable.gallery_img_enhancer,
        R.drawable.gallery_img_widgets
    )
    var titleResIds = arrayOf(
        R.string.recommend_galleryit_title,
        R.string.recommend_restore_title,
        R.string.recommend_enhancer_title,
        R.string.recommend_widgets_title
    )
    var descResIds = arrayOf(
        R.string.recommend_galleryit_desc,
        R.string.recommend_restore_desc,
        R.string.recommend_enhancer_desc,
        R.string.recommend_widgets_desc
    )

    /**
     * Returns 0 when the package lookup throws, for example when the package is not installed.
     */
    fun getInstallTime(s: String) = try {
        MainApplication.appContext.packageManager.getPackageInfo(s, 0).firstInstallTime
    } catch (e: Throwable) {
        e.printStackTrace()
        0L
    }

    // Installed apps get a level 10 higher, so they sort after the ones not yet installed
    fun getLevel(s: String, installed: Boolean): Int {
        // Each branch needs both a hash match and an exact string match. For example, the third
        // listed package returns 12 if installed and 2 if not, and any package not matched here,
        // including the fourth, gets 13 or 3.
        s.hashCode().let {
            if (it != -952234196) {
                if (it != -671404965) {
                    if (it == 2027538435 && s == "ai.photo.enhancer.photoclear")
                        return if (installed) 12 else 2
                } else if (s == "filerecovery.photosrecovery.allrecovery")
                    return if (installed) 11 else 1
            } else if (s == "gallery.photogallery.pictures.vault.album")
                return if (installed) 10 else 0
        }
        return if (installed) 13 else 3
    }

    /**
     * A package counts as installed only when getPackageInfo returns without throwing.
     */
    fun isInstalled(packageName: String): Boolean {
        var packageInfo: PackageInfo? = null
        try {
            packageInfo = MainApplication.appContext.packageManager.getPackageInfo(packageName, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return packageInfo != null
    }

    /**
     * Shared instance, created on first access and reached from Java as Holder.instance.
     */
    object Holder {
        @JvmField
        val instance = RecommendAppDataHelper()
    }
}
