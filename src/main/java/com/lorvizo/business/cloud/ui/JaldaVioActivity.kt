/*
 * Runs a cloud-backup settings screen: a RecyclerView of StorageInfo rows is filled from the view
 * model's LiveData, then patched in place by drive-space results and backup upload progress from
 * CloudDriveManager. initCreate reads the storage warning threshold and one-time flags and builds
 * the adapter, and initData asks the view model for a refresh. Observers set up in initEvent find
 * rows by their type, change their fields and call notifyItemChanged. Row clicks go through
 * onItemClick, which checks bit flags in the view model's currentState, may show a confirmation
 * dialog, writes preferences through AppHelper, posts BackupStatus events on the manager's
 * settings tracker and refreshes. Popup choices are anchored to the row at a given adapter
 * position and written back the same way.
 */
package com.lorvizo.business.cloud.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth.GoogleAuthFacade
import app.base.activity.BaseVmPermissionActivity
import app.cloud3.CallbackAdapter
import app.dialog.DialogClickListener
import veldaren.calculatorvault.photovault.hider.R
import app.jaldavio.PopupData
import app.listener2.BackupStatus
import app.listener2.CloudDriveManager
import cloudsync.DriveReadyCallback
import com.lorvizo.bases.component.dialog.AppCommonDialog
import com.lorvizo.bases.component.popup.ListPopupWindow
import com.lorvizo.bases.router.provider.SettingProvider
import com.lorvizo.business.cloud.databinding.CloudActivityHomeBinding
import com.lorvizo.business.cloud.ui.adapter.JaldaVioAdapter
import com.lorvizo.business.cloud.ui.vm.JaldaVioViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import app.config.SettingsStore
import app.assets.DiagnosticsHelper
import app.cloud.SectionDecoration
import w4.DialogActionListener
import app.detail.GalleryUtils
import app.helper.AppHelper
import ui.listener.DebouncedClickListener
import ui.listener.ItemClickListener
import locale.LocaleHelper
import popup.ListItem
import app.registry.ServiceRegistry
import res.ResourceUtils
import screen.ScreenUtils
import storage2.StorageInfo
import hider.toast.ToastUtils

/**
 * Row clicks reach this activity through its ItemClickListener<StorageInfo> implementation,
 * onItemClick; the binding and view model types are fixed by the base class generics.
 */
class JaldaVioActivity : BaseVmPermissionActivity<CloudActivityHomeBinding, JaldaVioViewModel>(), ItemClickListener<StorageInfo> {
    /**
     * Set to the first element returned by ScreenUtils.getScreenSize in initCreate.
     */
    private var mScreenWidth = 0
    /**
     * Null until initRv runs. Every use goes through ?. or let, and onResume returns early while
     * it is still null.
     */
    private var mAdapter: JaldaVioAdapter? = null
    /**
     * Whether the last type-5 click got through its launch code without an exception. It is
     * reassigned only by such clicks, and while it is true each onResume reloads the drive space
     * size.
     */
    private var mClickCheckMuDrive = false
    /**
     * True from initCreate until the end of the first onResume, so the per-row logs in onResume
     * fire only on later resumes; on the first showing those logs come from the 1024 handler
     * instead.
     */
    private var mFirstResume = true

    /**
     * Every observer here is registered with observe(this), so it is bound to this activity's
     * lifecycle.
     */
    override fun initEvent() {
        mViewModel.driveSpaceState.observe(this) { result ->
            // 1026: drive space size loaded
            if (result.type == 1026) {
                mAdapter?.let { adapter ->
                    val usageStorageDesc = result.usageStorageDesc
                    val limitStorageDesc = result.limitStorageDesc
                    val spaceUsageRatio = result.spaceUsageRatio
                    // prepareItems is called before each read of baseList in this class.
                    adapter.prepareItems()
                    for ((index, storage) in adapter.baseList.withIndex()) {
                        // the drive account row shows the storage usage
                        if (storage.type == 1) {
                            // An empty description keeps the row's previous text. For example,
                            // usage "1.2 GB" with an empty limit updates only totalText, while the
                            // ratio below is always assigned.
                            if (usageStorageDesc.isNotEmpty()) {
                                storage.totalText = usageStorageDesc
                            }
                            if (limitStorageDesc.isNotEmpty()) {
                                storage.suffix = limitStorageDesc
                            }
                            storage.ratio = spaceUsageRatio
                            // Only the matching row is rebound, and break stops at the first
                            // type-1 row.
                            adapter.notifyItemChanged(index)
                            break
                        }
                    }
                }
            }
        }
        mViewModel.uiState.observe(this) { result ->
            when (result.type) {
                // 1024: home list data, 1025: popup list
                1024 -> result.homeData?.let { list ->
                    mAdapter?.setItems(list)
                    mAdapter?.prepareItems()
                    // One log event per matching row on each 1024 delivery: a type-5 row logs the
                    // storage entry, and any other row with isLoading logs the backup row.
                    mAdapter?.baseList?.forEach { storage ->
                        if (storage.type == 5) {
                            GalleryUtils.logAction("cloud_set", "cloud_storage_show1")
                        } else if (storage.isLoading) {
                            GalleryUtils.logAction("cloud_set", "cloud_backup1_show")
                        }
                    }
                }
                // handlePopupState needs the list already laid out, because it looks up the anchor
                // row by position.
                1025 -> result.popupData?.let { handlePopupState(it) }
                else -> {}
            }
        }
        mViewModel.errorMessage.observe(this) { signal ->
            if (signal == 5) {
                CloudDriveManager.getInstance().clearSession()
                GalleryUtils.openCloudLogin(this)
                finish()
            } else if (signal == 4) {
                mViewModel.refreshDriveSpaceSize()
            }
        }

        // The posted Boolean is ignored; any network change event refreshes the whole list.
        LiveEventBus.get("event_net_change", Boolean::class.java).observe(this) {
            mViewModel.refresh(this)
        }
        CloudDriveManager.getInstance().progressTracker.observe(this) {
            when (it.type) {
                // The view model's errorMessage LiveData is handed to signOut2. It is the same
                // LiveData observed above for signals 4 and 5.
                2 -> GoogleAuthFacade.instance.signOut2(this, mViewModel.errorMessage)

                3 -> mViewModel.updateCloudState(this, 6)
                else -> {}
            }
        }
        CloudDriveManager.getInstance().syncState.tracker.observe(this) {
            // 6: upload progress of the cloud backup
            if (it.type == 6) {
                mAdapter?.let { adapter ->
                    val index = it.index
                    val count = it.count
                    val bytes = it.bytes
                    val isStatusComplete = it.isStatusComplete
                    adapter.prepareItems()
                    for ((position, storage) in adapter.baseList.withIndex()) {
                        // Only the first type-3 row that has isLoading set is updated.
                        if (storage.type == 3 && storage.isLoading) {
                            // Progress shows while the status is not complete and index differs
                            // from count. Index 3 of count 10 sets index, count and isSelected;
                            // index 10 of 10, or any complete status, clears isSelected and stores
                            // bytes instead.
                            if (!isStatusComplete && index != count) {
                                storage.index = index
                                storage.isSelected = true
                                storage.count = count
                            } else {
                                storage.isSelected = false
                                storage.bytes = bytes
                            }
                            adapter.notifyItemChanged(position)
                            break
                        }
                    }
                }
                // The failure toast takes precedence. Only a complete status without an exception
                // reloads the drive space size.
                if (it.isExceptionOccurred == true) {
                    ToastUtils.showToastById(R.string.base_get_data_failed)
                } else if (it.isStatusComplete) {
                    mViewModel.refreshDriveSpaceSize()
                }
            }
        }
    }

    override fun initListener() {
        mViewBinding.backIcon.setOnClickListener { onBackPressed() }
        mViewBinding.logoutButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                GalleryUtils.logAction("cloud_set", "cloud_out_click")
                val activity = this@JaldaVioActivity
                // The dialog's button result goes to a CallbackAdapter built with this activity
                // and code 3.
                val listener = CallbackAdapter(activity, 3)
                val builder = AppCommonDialog.Builder()
                builder.context = activity
                builder.title = ResourceUtils.getString(R.string.base_log_out)
                builder.message = ResourceUtils.getString(R.string.base_log_out_named)
                builder.imageRes = R.drawable.base_ic_password_note
                builder.confirmText = ResourceUtils.getString(R.string.base_logout2)
                builder.cancelText = ResourceUtils.getString(2131755038)
                builder.titleBgColor = R.color.cCE372D
                builder.clickListener = listener
                builder.preventBack = false
                // The empty-title check runs before the dialog is built, so a missing title string
                // throws IllegalArgumentException rather than showing an untitled dialog.
                if (TextUtils.isEmpty(builder.title)) {
                    throw IllegalArgumentException("Dialog title is empty!")
                }
                AppCommonDialog(builder.context, builder).show()
            }
        })
        mViewBinding.faqIcon.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                // ServiceRegistry.get may return null. In that case no FAQ screen opens, but the
                // click is still logged.
                ServiceRegistry.get(SettingProvider::class.java)?.startFaqActivityForCloud(thisActivity())
                GalleryUtils.logAction("cloud_set", "cloud_set_faq")
            }
        })
    }

    override fun initCreate(savedInstanceState: Bundle?) {
        initRv()
        // Default used when the configured value is empty or cannot be parsed.
        var spaceWarnThreshold = 52428800L
        try {
            // In DiagnosticsHelper's debug mode the threshold is read from AppHelper's debug key;
            // otherwise it comes from SettingsStore. Both fall back to the same default string.
            val limitSize = if (DiagnosticsHelper.isDebugMode()) {
                AppHelper.getStringOrDefault("debug_cloud_storage_min", "52428800")
            } else {
                SettingsStore.getString(this, "cloud_storage_limit_size", "52428800")
            }
            // An empty string falls back to the default before parsing. A value such as "50MB"
            // throws NumberFormatException, which the empty catch absorbs, leaving 52428800.
            spaceWarnThreshold = (if (!TextUtils.isEmpty(limitSize)) limitSize else "52428800").toLong()
        } catch (e: Exception) {
        }
        mViewModel.spaceWarnThreshold = spaceWarnThreshold
        AppHelper.putBoolean("open_cloud", false)
        // The flag defaults to true and is cleared before the post, so cancelCloudFlag is posted
        // only while the flag is still unset or true.
        if (AppHelper.getBoolean("showCloudBackupFlag", true)) {
            AppHelper.putBoolean("showCloudBackupFlag", false)
            LiveEventBus.get<Any>("cancelCloudFlag").post(true)
        }
        mScreenWidth = ScreenUtils.getScreenSize(this)[0]
        mFirstResume = true
    }

    override fun initData() {
        // Results arrive later through the uiState observers set in initEvent.
        mViewModel.refresh(this)
    }

    private fun initRv() {
        mViewBinding.recyclerList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mAdapter = JaldaVioAdapter(this, this)
        // The section decoration is added before the adapter is attached.
        mViewBinding.recyclerList.addItemDecoration(SectionDecoration(this))
        mViewBinding.recyclerList.adapter = mAdapter
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The log call runs after super has handled the back press.
        GalleryUtils.logAction("cloud_set", "cloud_set_back")
    }

    private fun checkNetWorkType(): Boolean {
        // Returns true after showing a toast when bit 0x20 of currentState is set, and callers
        // return early on true. For example, 0x24 masks to 0x20 and blocks, while 0x14 masks to 0
        // and passes.
        if ((mViewModel.currentState and 0x20) != 0) {
            ToastUtils.showToast(ResourceUtils.getString(this, R.string.cloudBackupDescription2))
            return true
        }
        return false
    }

    override fun onItemClick(data: StorageInfo?, position: Int) {
        if (data == null) return
        // 1: drive account row, 3: backup setting rows, 5: open my drive
        if (data.type == 1) {
            // Bit 0x10 is checked before 0x20. With currentState 0x30 the network error dialog is
            // shown, for a real position, and the 0x20 toast is never reached.
            if ((mViewModel.currentState and 0x10) != 0) {
                // A position of -1 skips the dialog but still returns.
                if (position != -1) {
                    showNetWorkErrorDialog()
                }
                return
            }
            if (checkNetWorkType()) return
            // At a real position the new state is the opposite of loaded; with position -1 the
            // current loaded value is used as is. So loaded false at position 2 turns the drive on
            // at once, while loaded true at position 2 asks for confirmation first.
            val switchLoaded = if (position != -1) !data.loaded else data.loaded
            if (switchLoaded) {
                handleDriveSwitchClick(true)
                GalleryUtils.logAction("cloud_set", "cloud_account_on")
            } else {
                // Only the confirm button turns the drive off. Cancel leaves the preference and
                // the list untouched.
                val listener = DialogClickListener { _, _, confirmed ->
                    if (confirmed) {
                        handleDriveSwitchClick(false)
                        GalleryUtils.logAction("cloud_set", "cloud_account_off_ok")
                    }
                }
                val builder = AppCommonDialog.Builder()
                builder.context = this
                builder.title = ResourceUtils.getString(2131755172)
                builder.message = ResourceUtils.getString(R.string.photo_wallpaper_5)
                builder.imageRes = R.drawable.base_ic_password_note
                builder.confirmText = ResourceUtils.getString(R.string.base_disable)
                builder.cancelText = ResourceUtils.getString(2131755038)
                builder.titleBgColor = R.color.cCE372D
                builder.clickListener = listener
                builder.preventBack = false
                if (TextUtils.isEmpty(builder.title)) {
                    throw IllegalArgumentException("Dialog title is empty!")
                }
                AppCommonDialog(builder.context, builder).show()
                // The "off" event is logged when the dialog opens, and "off_ok" only on confirm.
                GalleryUtils.logAction("cloud_set", "cloud_account_off")
            }
        } else if (data.type == 3) {
            // Type-3 rows are told apart by their total string resource. string_488 opens checkbox
            // list 1, string_487 starts a backup, and any other type-3 row opens list 2.
            if (data.total == R.string.string_488) {
                mViewModel.postCheckboxList(1, position)
                GalleryUtils.logAction("cloud_set", "cloud_type_click")
            } else if (data.total == R.string.string_487) {
                GalleryUtils.logAction("cloud_set", "cloud_backup1_click")
                // isSelected is set by the progress observer while an upload is in progress, so a
                // click during that time is ignored.
                if (data.isSelected) return
                if (checkNetWorkType()) return
                CloudDriveManager.getInstance().ensureDriveReady(DriveReadyCallback(CloudDriveManager.getInstance(), true))
            } else {
                mViewModel.postCheckboxList(2, position)
                GalleryUtils.logAction("cloud_set", "cloud_over_click")
            }
        } else if (data.type == 5) {
            val context = thisActivity()
            // getPackageInfo throws when the package is not installed. That sets this flag to
            // false and switches to opening the web address instead.
            var canUseGoogleDrivePackage = true
            try {
                context.packageManager.getPackageInfo("com.google.android.apps.docs", 0)
            } catch (e: Exception) {
                canUseGoogleDrivePackage = false
            }
            var opened = false
            try {
                if (canUseGoogleDrivePackage) {
                    val launchIntent = context.packageManager.getLaunchIntentForPackage("com.google.android.apps.docs")
                    // A null launch intent starts nothing, yet opened still becomes true below.
                    if (launchIntent != null) {
                        launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context.startActivity(launchIntent)
                    }
                } else {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://drive.google.com/")))
                }
                // Reached whenever neither start call threw.
                opened = true
            } catch (e: Exception) {
            }
            mClickCheckMuDrive = opened
        }
    }

    private fun handleDriveSwitchClick(checked: Boolean) {
        val settings = CloudDriveManager.getInstance().settings
        AppHelper.putBoolean("backup_switch", checked)
        val event = BackupStatus()
        // BackupStatus type 5 carries index 5 for on and 6 for off. handlePopupItemClick posts the
        // same type with the chosen level as its index.
        event.type = 5
        event.index = if (checked) 5 else 6
        // tracker is nullable. When it is null the event is dropped, but the preference write and
        // the refresh still happen.
        settings.tracker?.post(event)
        mViewModel.refresh(thisActivity())
    }

    private fun handlePopupState(popupListData: PopupData) {
        // priority is used as the adapter position of the row to anchor on, and a negative value
        // means no popup.
        if (popupListData.priority < 0) return
        val layoutManager = mViewBinding.recyclerList.layoutManager ?: return
        // findViewByPosition returns null for a row that is not laid out, such as one scrolled off
        // screen, and then no popup appears.
        val viewSelect = layoutManager.findViewByPosition(popupListData.priority) ?: return
        val popupWindow = ListPopupWindow()
        popupWindow.items = popupListData.items
        popupWindow.setContext(thisActivity())
        popupWindow.anchorView = viewSelect
        // The chosen item goes to handlePopupItemClick, and the popup's position argument is
        // ignored.
        popupWindow.itemClickListener = ItemClickListener<ListItem> { popItemBean, _ -> handlePopupItemClick(popItemBean) }
        popupWindow.iconMode = 1
        popupWindow.create()
        // The last argument changes from 4 to 3 under a right-to-left locale.
        popupWindow.show(viewSelect, 4, if (LocaleHelper.isRightToLeft()) 3 else 4)
    }

    private fun handlePopupItemClick(item: ListItem) {
        val key = item.path
        // A null path writes no preference and posts no event. The branch below still runs and
        // treats it as the non-backup_type case.
        if (key != null) {
            val settings = CloudDriveManager.getInstance().settings
            val level = item.level
            // The level is stored under the item's path as the key and is also sent as the event
            // index.
            AppHelper.putInt(key, level)
            val event = BackupStatus()
            event.type = 5
            event.index = level
            settings.tracker?.post(event)
        }
        if (item.path == "backup_type") {
            // The backup_type choice only updates its row. The other choice also reloads the list
            // after updating its row.
            mAdapter?.updateItemValue(R.string.string_488, item.iconRes)
            if (item.iconRes == 2131755061) {
                GalleryUtils.logAction("cloud_set", "cloud_type_auto")
            } else {
                GalleryUtils.logAction("cloud_set", "cloud_type_manual")
            }
        } else {
            mAdapter?.updateItemValue(R.string.cloudBackupTypeManualTitle, item.iconRes)
            mViewModel.refresh(this)
            if (item.iconRes == 2131755559) {
                GalleryUtils.logAction("cloud_set", "cloud_over_wifi1")
            } else {
                GalleryUtils.logAction("cloud_set", "cloud_over_wifi2")
            }
        }
    }

    private fun showNetWorkErrorDialog() {
        // Unlike the other dialogs here, this one sets no titleBgColor and sends its result to
        // DialogActionListener with code 7.
        val builder = AppCommonDialog.Builder()
        builder.context = this
        builder.title = ResourceUtils.getString(R.string.cloudBackupRestoreErrorTitle)
        builder.message = ResourceUtils.getString(R.string.cloviser_home_5)
        builder.imageRes = R.drawable.base_ic_net_error
        builder.clickListener = DialogActionListener(this, 7)
        builder.confirmText = ResourceUtils.getString(R.string.cloudRestore)
        builder.cancelText = ResourceUtils.getString(2131755038)
        builder.preventBack = false
        if (TextUtils.isEmpty(builder.title)) {
            throw IllegalArgumentException("Dialog title is empty!")
        }
        AppCommonDialog(builder.context, builder).show()
    }

    override fun useImmersiveStatusBar(): Boolean {
        return true
    }

    override fun checkStoragePermissionWhenResume(): Boolean {
        return true
    }

    public override fun onResume() {
        super.onResume()
        if (mAdapter == null) return
        // Set by the type-5 click, so coming back after opening the drive reloads the space
        // figures.
        if (mClickCheckMuDrive) {
            mViewModel.refreshDriveSpaceSize()
        }
        if (!mFirstResume) {
            mAdapter?.let { adapter ->
                adapter.prepareItems()
                adapter.baseList.forEach { storage ->
                    if (storage.type == 3 && storage.isLoading) {
                        GalleryUtils.logAction("cloud_set", "cloud_backup1_show")
                    } else if (storage.type == 5) {
                        GalleryUtils.logAction("cloud_set", "cloud_storage_show1")
                    }
                }
            }
        }
        // The screen impression is logged on every resume, including the first.
        GalleryUtils.logAction("cloud_set", "cloud_set_show")
        mFirstResume = false
    }

    override fun needLockByCal(): Boolean {
        return true
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result, whatever its request code, is also passed to GoogleAuthFacade after the
        // base class has seen it.
        GoogleAuthFacade.instance.onActivityResult(this, requestCode, resultCode, data)
    }

    companion object {
        /** Forwards a LiveData value to an observer lambda (the shared observers' type-0 branch). */
        @JvmStatic
        fun dispatchPrimaryEvent(observer: (Any?) -> Unit, value: Any?) {
            // Calls the lambda at once, on the caller's thread, with the value unchanged; the
            // tertiary variant below does the same.
            observer(value)
        }
        /** Forwards a LiveData value to an observer lambda (the shared observers' type-0 branch). */
        @JvmStatic
        fun dispatchTertiaryEvent(observer: (Any?) -> Unit, value: Any?) {
            observer(value)
        }
    }
}
