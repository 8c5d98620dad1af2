/*
 * Runs the cloud backup page. It derives a bit-flag state from the network, permission and sync
 * settings, builds the page rows as StorageInfo objects and posts them through uiState. The rows
 * in items are built once and later only refreshed in place, while expandedItems is rebuilt for
 * each non-zero state from flag bits 2, 4, 8 and 32. Entering the first state, or leaving a state
 * that has bit 16, starts a Drive quota fetch; its figures go to driveSpaceState or, when space is
 * at the threshold, force state 6. LiveData values are set directly, so these calls belong on the
 * main thread.
 */
package com.lorvizo.business.cloud.ui.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.assets.DiagnosticsHelper
import app.auth.GoogleAuthFacade
import veldaren.calculatorvault.photovault.hider.R
import app.jaldavio.JaldaVioPageIntent
import app.jaldavio.PopupData
import com.google.api.services.drive.model.About
import com.lorvizo.business.cloud.global.BaseCoroutineScopeViewModel
import net.ixrino.NetworkUtils
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException
import app.global.MainApplication
import app.helper.AppHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.listener2.CloudDriveManager
import locale.LocaleHelper
import popup.ListItem
import storage2.StorageInfo

class JaldaVioViewModel: BaseCoroutineScopeViewModel(){

    /**
     * Remaining bytes (limit minus used) at or below this count set hasLimit in
     * formatStorageUsage; at 0 only a full or overfull Drive qualifies.
     */
    var spaceWarnThreshold = 0L

    /**
     * Passing 0 makes updateCloudState derive the state from network and settings instead of
     * forcing one.
     */
    fun refresh(context: Context){
        updateCloudState(context, 0)
    }

    /**
     * itemIds, itemTitles, itemIcons and itemSubIcons are read by the same index in buildItems, so
     * all four must keep the same length and order; itemIds also picks each row's branch there.
     */
    var itemIds = arrayOf(
            R.string.string_487,
            R.string.string_488,
            2131755921
    )

    var itemTitles = arrayOf(
            R.string.string_490,
            R.string.auto_backup,
            R.string.string_389
    )
    /**
     * Options of the popup postCheckboxList builds for any popId other than 1; string_389 is the
     * one selected when the settings are Wi-Fi only.
     */
    val netTypeTitles = intArrayOf(
            R.string.string_389,
            R.string.wifi_plus_mobile
    )
    /**
     * Options of the popup built for popId 1.
     */
    val backupTypeTitles = intArrayOf(
            R.string.auto_backup,
            R.string.manual_backup
    )

    var itemIcons = arrayOf(
            R.drawable.cloud_ic_cloudpage_backupnow,
            R.drawable.cloud_ic_cloudpage_backuptype,
            R.drawable.cloud_ic_cloudpage_wifi
    )

    var itemSubIcons = arrayOf(
            R.drawable.cloud_ic_cloudpage_backup_sub,
            R.drawable.cloud_ic_unfold,
            R.drawable.cloud_ic_unfold
    )

    /**
     * A header row plus one row per itemIds entry, filled once by buildItems; the setting
     * subtitles are not re-read after that first build.
     */
    val items = ArrayList<StorageInfo>()

    /**
     * Rows shown for any non-zero state; cleared and refilled on each such state change and may
     * hold the same objects as items.
     */
    val expandedItems = ArrayList<StorageInfo>()

    /**
     * -1 means no state yet, so the first updateCloudState call always counts as a change and
     * starts a quota fetch.
     */
    var currentState = -1

    /**
     * Carries page lists (intent 1024) and popups (intent 1025); driveSpaceState carries quota
     * results (intent 1026).
     */
    var uiState = MutableLiveData<JaldaVioPageIntent>()

    var driveSpaceState = MutableLiveData<JaldaVioPageIntent>()

    @JvmField
    var errorMessage = MutableLiveData<Int>()

    fun updateCloudState(context: Context, state: Int) {
        var context2 = context
        var nextState = state
        // Zero or a negative value asks for a derived state: no network gives 27 (bits 1, 2, 8,
        // 16), a network type the settings reject gives 35 (bits 1, 2, 32), sync off gives 11
        // (bits 1, 2, 8), otherwise 0.
        if (nextState <= 0) {
            if (NetworkUtils.getNetworkType(context2) == 0) {
                nextState = 27
            } else {
                val settings = CloudDriveManager.getInstance().settings
                val networkType = NetworkUtils.getNetworkType(context2)
                if (networkType == 0 || !settings.isNetworkAllowed(networkType)) {
                    nextState = 35
                } else if (!CloudDriveManager.getInstance().settings.isSyncEnabled()) {
                    nextState = 11
                } else {
                    nextState = 0
                }
            }
        }
        val currentState = this.currentState
        // An unchanged state posts nothing.
        if (currentState != nextState) {
            var shouldRefreshRemoteStorage = false
            // && binds tighter than ||, so this refreshes on the first state, or when moving from
            // a state with bit 16 to one without it, such as 27 to 0 once the network returns.
            if (currentState < 0 || (currentState and 16) != 0 && (nextState and 16) == 0) {
                shouldRefreshRemoteStorage = true
            }
            this.currentState = nextState
            // State 0 shows the full row list; every other state shows the partial list assembled
            // below.
            if (nextState == 0) {
                buildItems(context2, nextState)
                val homeIntent = JaldaVioPageIntent(1024)
                homeIntent.homeData = items
                uiState.value = homeIntent
                if (shouldRefreshRemoteStorage) {
                    refreshDriveSpaceSize()
                }
                return
            }
            var storageInfo: StorageInfo
            expandedItems.clear()

            // Bit 2 adds a notice row; with bit 32 as well (state 35) it uses the disconnected
            // icon and drive_permission text instead.
            if ((nextState and 2) != 0) {
                storageInfo = StorageInfo(4)
                if ((nextState and 32) != 0) {
                    storageInfo.free = R.drawable.cloud_ic_cloudpage_disconnected
                    storageInfo.total = R.string.drive_permission
                } else {
                    storageInfo.free = R.drawable.cloud_ic_cloudpage_notice
                    storageInfo.total = R.string.file_not_floder
                }
                expandedItems.add(storageInfo)
            }
            if ((nextState and 4) != 0) {
                storageInfo = StorageInfo(5)
                storageInfo.sizeText = GoogleAuthFacade.instance.getEmail(context2)
                expandedItems.add(storageInfo)
            }
            // Bit 8 keeps only the type 1 header from items, so 27 and 11 show the notice followed
            // by the header.
            if ((nextState and 8) != 0) {
                buildItems(context2, nextState)
                val iterator = items.iterator()
                while (iterator.hasNext()) {
                    val itemInfo = iterator.next()
                    if (itemInfo.type == 1) {
                        expandedItems.add(itemInfo)
                    }
                }
            }
            // Bit 32 appends every row, so 35 shows the notice and then the full list; 35 lacks
            // bit 8, so the header is not added twice.
            if ((nextState and 32) != 0) {
                buildItems(context2, nextState)
                expandedItems.addAll(items)
            }
            val homeIntent = JaldaVioPageIntent(1024)
            homeIntent.homeData = expandedItems
            uiState.value = homeIntent
            if (shouldRefreshRemoteStorage) {
                refreshDriveSpaceSize()
            }
        }

    }
    /**
     * Builds the rows on first use and otherwise only refreshes them. The header is loading when
     * bit 1 of state is clear and visible only when bits 16 and 32 are both clear: state 0 gives
     * loading and visible, 11 not loading and visible, 27 not loading and hidden. Cached usage and
     * limit are shown only when both are non-zero and are formatted with isCache true, so sync is
     * never stopped from here.
     */
    fun buildItems(context: Context, state: Int) {
        if (items.isEmpty()) {
            val info = StorageInfo(1)
            info.sizeText = GoogleAuthFacade.instance.getEmail(context)
            val settings = CloudDriveManager.getInstance().settings
            val used = AppHelper.getLong("drive_storage_usage", 0L)
            val limit = AppHelper.getLong("drive_storage_limit", 0L)
            if (used != 0L && limit != 0L) {
                val driveStorageUsage = JaldaVioPageIntent(1026)
                formatStorageUsage(used, limit, true, driveStorageUsage)
                info.totalText = driveStorageUsage.usageStorageDesc
                info.suffix = driveStorageUsage.limitStorageDesc
                info.ratio = driveStorageUsage.spaceUsageRatio
            }
            info.isLoading = (state and 1) == 0
            info.visible = (state and 16) == 0 && (state and 32) == 0
            items.add(info)
            var index = 0
            for (t in itemIds) {
                val itemTitle = t
                val tempItemInfo = StorageInfo()
                tempItemInfo.total = itemTitle
                tempItemInfo.free = itemIcons[index]
                tempItemInfo.percent = itemSubIcons[index]
                tempItemInfo.used = itemTitles[index]
                // Every row gets type 3; only the string_487 row tracks backup progress, and any
                // id that is neither string_487 nor string_488, including the numeric third entry,
                // takes the network-type branch.
                if (itemTitle == R.string.string_487) {
                    tempItemInfo.type = 3
                    tempItemInfo.showsBackupStatus = true
                    fillBackupInfo(tempItemInfo)
                } else {
                    tempItemInfo.type = 3
                    if (itemTitle == R.string.string_488) {
                        // Replaces the itemTitles value with the current backup mode.
                        tempItemInfo.used = if (CloudDriveManager.getInstance().settings.isBackupEnabled()) R.string.auto_backup else R.string.manual_backup
                    } else {
                        tempItemInfo.used = if (CloudDriveManager.getInstance().settings.isWifiOnly()) R.string.string_389 else R.string.wifi_plus_mobile
                    }
                }
                items.add( tempItemInfo)
                ++index
            }
        } else {
            // Later calls refresh only the header flags and the backup-status row.
            for (item in items) {
                if (item.type == 1) {
                    item.isLoading = (state and 1) == 0
                    item.visible = (state and 16) == 0 && (state and 32) == 0
                } else if (item.showsBackupStatus) {
                    fillBackupInfo(item)
                }
            }
        }
    }
    /**
     * Selects the row only while a sync runs with a backup state whose fileCount is non-zero,
     * copying valueInt and fileCount into index and count. A running sync with zero files leaves
     * the row unselected and bytes unchanged; when nothing runs, bytes gets the saved backup_time
     * value.
     */
    fun fillBackupInfo(itemInfo: StorageInfo) {
        val state = CloudDriveManager.getInstance().syncState
        val running = state.isRunning() && state.backupState != null
        itemInfo.isSelected = running
        if (running) {
            state.backupState?.let {

                val count = it.fileCount
                if (count != 0) {
                    itemInfo.index = it.valueInt
                    itemInfo.count = count
                } else {
                    itemInfo.isSelected = false
                }
            }
        } else {
            itemInfo.bytes = AppHelper.getLong("backup_time", 0) //备份时间
        }
    }
    /**
     * Stops a second quota fetch while one is in flight. It is cleared before the coroutine is
     * launched and set again after the IO block returns.
     */
    @Volatile
    var driveSpaceIdle = true
    /**
     * Fetches the Drive storage quota on the IO dispatcher, requesting only the storageQuota
     * field, and handles the result on the main scope. Without a drive service or on any exception
     * the quota stays null, nothing is cached and hasLimit keeps the intent's initial value. A
     * recoverable auth error also launches the account resolution on the main thread.
     */
    fun refreshDriveSpaceSize() {
        if (!driveSpaceIdle) {
            return
        }
        // The scope is created lazily and kept for later fetches.
        if (coroutineScope == null) {
            coroutineScope = MainScope()
        }
        val scope = coroutineScope!!
        driveSpaceIdle = false
        scope.launch {
            val result = withContext(Dispatchers.IO) {
                val manager = CloudDriveManager.getInstance()
                val start = System.currentTimeMillis()
                var quota: About.StorageQuota? = null
                try {
                    val drive = manager.driveService
                    if (drive != null) {
                        val get = drive.about().get()
                        get.setFields("storageQuota")
                        quota = get.execute().storageQuota
                    }
                } catch (e: UserRecoverableAuthIOException) {
                    GlobalScope.launch(Dispatchers.Main) {
                        manager.showAuthResolution(e, true)
                    }
                } catch (e: Exception) {
                    // any other failure leaves the quota empty
                }

                val currentTime = JaldaVioPageIntent(1026)
                if (quota != null) {
                    val usage = quota.usage
                    val limit = quota.limit
                    // Both values are needed; they are formatted with isCache false, so a quota at
                    // the threshold also stops sync, and are stored for buildItems to show before
                    // the next fetch ends.
                    if (limit != null && usage != null) {
                        formatStorageUsage(usage, limit, false, currentTime)
                        val settings = CloudDriveManager.getInstance().settings
                        AppHelper.putLong("drive_storage_usage",usage)
                        AppHelper.putLong("drive_storage_limit",limit)
                    }
                }

                currentTime
            }
            // Reset before the state update below, which can start another fetch, for example when
            // moving from 27 to 6.
            driveSpaceIdle = true
            // Being near the limit forces state 6 (notice plus email). Leaving 6 re-derives the
            // state and posts the quota figures. Otherwise only the quota figures are posted.
            if (result.hasLimit) {
                // State 6 lacks bit 16, so forcing 6 again while already in 6 changes nothing and
                // starts no further fetch.
                updateCloudState(
                        MainApplication.appContext,
                        6
                )
            } else if (currentState == 6) {
                updateCloudState(
                        MainApplication.appContext,
                        0
                )
                driveSpaceState.value = result
            } else {
                driveSpaceState.value = result
            }
        }

    }

    /**
     * Fills hasLimit, both texts and the ratio. The limit is divided by 1024 in whole steps up to
     * the last size unit and printed as an integer with a leading slash, or a trailing one in
     * right-to-left locales; usage keeps one decimal. Example: limit 16106127360 takes three steps
     * to 15, giving "/15" plus sizeUnits[3]; used 1610612736 gives "1.5" plus sizeUnits[3], and
     * the ratio is 0.1.
     */
    fun formatStorageUsage(
            used: Long,
            limit: Long,
            isCache: Boolean,
            currentTime: JaldaVioPageIntent
    ) {
        val hasLimit = limit - used <= spaceWarnThreshold
        currentTime.hasLimit = hasLimit
        if (!isCache && hasLimit) {
            CloudDriveManager.getInstance().stopSync()
        }
        var unit = ""
        // A negative limit, or a formatting exception, leaves the limit text empty.
        val remaining = if (limit < 0L) {
            unit
        } else {
            var pt = 0
            try {
                var remaining = limit
                while (remaining >= 1024 && pt < DiagnosticsHelper.sizeUnits.size - 1) {
                    remaining /= 1024
                    ++pt
                }
                val suffix = DiagnosticsHelper.sizeUnits[pt]
                if (LocaleHelper.isRightToLeft()) {
                    String.format(
                            LocaleHelper.getSavedLocale(),
                            "%d%s/",
                            remaining,
                            suffix
                    )
                } else {
                    String.format(
                            LocaleHelper.getSavedLocale(),
                            "/%d%s",
                            remaining,
                            suffix
                    )
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                unit
            }
        }
        currentTime.limitStorageDesc = remaining
        // A negative usage, or a formatting exception, leaves the usage text empty.
        if (used < 0L) {
            unit = ""
        } else {
            try {
                var remaining2 = used.toDouble()
                var pt = 0
                while (remaining2 >= 1024.0 && pt < DiagnosticsHelper.sizeUnits.size - 1) {
                    remaining2 /= 1024.0
                    ++pt
                }
                val suffix = DiagnosticsHelper.sizeUnits[pt]
                unit = String.format(
                        LocaleHelper.getSavedLocale(),
                        "%.1f%s",
                        remaining2,
                        suffix
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        currentTime.usageStorageDesc = unit
        currentTime.spaceUsageRatio = used.toFloat() / limit.toFloat()
    }


    /**
     * Builds one checkbox item per option: extra and position hold the unchecked and checked
     * icons, path names the setting, selected mirrors its current value and level numbers the
     * choice 1 to 4 across both popups. popId 1 gives the backup-type list, any other value the
     * network list; popId and index pass through unchanged in PopupData.
     */
    fun postCheckboxList(popId: Int, index: Int) {
        var titles = if (popId == 1) backupTypeTitles else netTypeTitles
        val items = ArrayList<ListItem>(titles.size)
        for (title in titles) {
            val item = ListItem(title)
            item.extra = R.drawable.base_ic_checkbox_unchecked
            item.position = R.drawable.base_ic_checkbox_checked
            if (popId == 1) {
                item.path = "backup_type"
                if (title == R.string.auto_backup) {
                    item.selected = CloudDriveManager.getInstance().settings.isBackupEnabled()
                    item.level = 1
                } else {
                    item.selected = !CloudDriveManager.getInstance().settings.isBackupEnabled()
                    item.level = 2
                }
            } else {
                item.path = "backup_net_type"
                if (title == R.string.string_389) {
                    item.selected = CloudDriveManager.getInstance().settings.isWifiOnly()
                    item.level = 3
                } else {
                    item.selected = !CloudDriveManager.getInstance().settings.isWifiOnly()
                    item.level = 4
                }
            }
            items.add(item)
        }
        val popupData = PopupData(items, popId, index)
        val popupIntent = JaldaVioPageIntent(1025)
        popupIntent.popupData = popupData
        uiState.value = popupIntent
    }
}
