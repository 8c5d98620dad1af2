/*
 * Coordinates a Google Drive backup session: it builds an authorized Drive client, finds or
 * creates the backup folder, and reports the outcome as an integer state through callbacks and
 * through posts to progressTracker. initDrive is the core step; ensureDriveReady and connectDrive
 * put network, sign-in, settings and permission gates in front of it, and they act only when it
 * reports 3. handleBackupEvent reacts to numbered events by starting, pausing or stopping the
 * CloudBackupManager held in syncState. handleDriveError turns Drive failures into notices shown
 * through showBackupNotice. The fields state, driveService and folderId are shared across these
 * calls, and clearSession resets them together.
 */
package app.listener2

import android.accounts.Account
import android.app.Activity
import android.content.Context
import android.content.IntentFilter
import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.work.WorkManager

import veldaren.calculatorvault.photovault.hider.R

import app.global.AppStateManager
import app.global.MainApplication

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException
import com.google.api.client.googleapis.json.GoogleJsonError
import com.google.api.client.googleapis.json.GoogleJsonResponseException
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File
import com.google.api.services.drive.model.FileList
import com.lorvizo.bases.component.dialog.AppCommonDialog
import com.lorvizo.bases.component.dialog.BaseBottomSheetDialog
import com.lorvizo.bases.router.provider.GalleryProvider
import com.lorvizo.business.cloud.global.DriveStorageNoticeDialog
import com.jeremyliao.liveeventbus.LiveEventBus

import ui.livedata.SingleEventLiveData
import net.ixrino.NetworkUtils
import res.ResourceUtils
import storage.StoragePermissions
import app.helper.AppHelper
import app.cloud2.CloudBackupHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.registry.ServiceRegistry
import w4.DialogActionListener
import app.auth.GoogleAuthFacade
import app.backup2.CloudBackupManager

import java.io.IOException
import java.util.Collections

/**
 * Holds one Drive session at a time; getInstance returns the shared Holder instance, though the
 * constructor itself is public.
 */
class CloudDriveManager {

    /**
     * Notice code 3 or 4 that showBackupNotice records for a screen to show later;
     * showStorageNotice and clearSession set it back to 0.
     */
    var pendingNoticeType = 0
    /**
     * initDrive builds it and reuses it while it is non-null, and clearSession drops it; the
     * folder lookup compares against it by identity so that stale results are discarded.
     */
    var driveService: Drive? = null
    private var galleryProvider: GalleryProvider? = null
    /**
     * Created on the first sign-out notice (code 2) and observed forever by backupTypeObserver;
     * clearSession removes the observer, sends 0 and drops it.
     */
    var backupStatus: SingleEventLiveData<Int>? = null
    /**
     * Settings and the network monitor are given this same instance, so their posts reach
     * stateObserver once connectDrive has attached it.
     */
    val progressTracker = ProgressTracker()
    /**
     * Null or empty means initDrive must run the folder lookup; the marker "dot_handle_tag" means
     * authorization still has to be resolved.
     */
    var folderId: String? = null
    /**
     * The getter is renamed for the JVM because the explicit getSettings() below would otherwise
     * clash with the generated accessor; the config is created with the shared progressTracker as
     * its tracker.
     */
    @get:JvmName("settingsLazy") val settings by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { BackupConfig().apply { tracker = progressTracker } }
    /**
     * Renamed on the JVM for the same reason as settings, because getSyncState() exists below.
     */
    @get:JvmName("syncStateLazy") val syncState: CloudBackupManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CloudBackupManager() }
    /**
     * Its tracker field also serves as a flag: initDrive registers the connectivity receiver only
     * while tracker is null, and clearSession sets it back to null after unregistering.
     */
    private val networkMonitor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetworkMonitor() }

    // -1 failed, 1 initializing, 2 initializing for sign-in, 3 ready, 4 no backup folder, 5 waiting for auth resolution
    @Volatile
    var state = 0
    /**
     * stateObserver is attached to progressTracker in connectDrive after a ready result and
     * removed in clearSession; backupTypeObserver follows the lifetime of backupStatus.
     */
    val stateObserver: Observer<BackupStatus> = EventChangeObserver(this, 0) as Observer<BackupStatus>
    val backupTypeObserver: Observer<Int> = ActivityChangeObserver(this, 0) as Observer<Int>

    /**
     * Starts a backup with startBackup(false), but only when settings have backup enabled and
     * ensureDriveReady brings the session to state 3.
     */
    fun disableSyncIfReady() {
        if (getSettings().isEnabled()) {
            ensureDriveReady {
                getSyncState().startBackup(false)
            }
        }
    }

    /**
     * Runs action only after a chain of gates passes: a connection type the settings allow, a
     * signed-in Google account, Drive marked ready in settings, and storage permission. If any
     * gate fails, the method returns silently and the action is dropped. initDrive is then called
     * with no sign-in or reauthorize flag, so lookup errors go to handleDriveError. While setup is
     * already running (state 1 or 2), no callback fires at all.
     */
    fun ensureDriveReady(action: () -> Unit) {
        val backupConfigCurrent = getSettings()
        val gNetworkUtilsGetNetworkType = NetworkUtils.getNetworkType(MainApplication.appContext)
        // Network type 0 counts as no connection, the same test handleBackupEvent uses.
        if (gNetworkUtilsGetNetworkType == 0 || !backupConfigCurrent.canSync(gNetworkUtilsGetNetworkType)) {
            return
        }
        if (!GoogleAuthFacade.instance.googleIsLogin(MainApplication.appContext) || !getSettings().isDriveReady()) {
            return
        }
        if (!StoragePermissions.hasStoragePermission()) {
            return
        }
        initDrive(MainApplication.appContext, false, false) { code ->
            if (code == 3) {
                action()
            }
        }
    }

    /**
     * Reports backup as active only when b2 is false and settings say Drive is ready and backup is
     * enabled; passing true always reports inactive. Nothing happens when no GalleryProvider is
     * registered.
     */
    fun notifyCloudBackupConfig(b2: Boolean) {
        getGalleryProvider()?.cloudBackUpConfigChange(!b2 && getSettings().isDriveReady() && getSettings().isEnabled())
    }

    /**
     * Ends in a result code passed to callback. Immediate results arrive on the caller's thread;
     * results that follow the folder lookup arrive on Main. Calls made while state is 1 or 2
     * return without a callback, so only one setup runs at a time. Example: a signed-in user with
     * a client and a folderId already set gets 3 at once; with no folderId, the lookup runs in the
     * background and ends in 3, 4 or 5.
     */
    fun initDrive(
        context: Context,
        isSignIn: Boolean,
        isReauthorize: Boolean,
        callback: ((Int) -> Unit)?
    ) {
        // The volatile state is read once, so both checks see the same value.
        val isGRunning = state
        if (isGRunning == 2) {
            return
        }
        if (isGRunning == 1) {
            return
        }
        // A sign-in call proceeds even before the facade reports a login; any other call without a
        // login ends with -1.
        if (isSignIn || GoogleAuthFacade.instance.googleIsLogin(context)) {
            val monitor: NetworkMonitor = networkMonitor
            // The receiver is registered once per session. A registration failure is ignored and
            // leaves tracker set, so registration is not tried again until clearSession.
            if (monitor.tracker == null) {
                monitor.tracker = progressTracker
                try {
                    val filter = IntentFilter()
                    filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
                    val receiver = NetworkMonitor.NetworkReceiver(monitor.handler).also { monitor.receiver = it }
                    if (android.os.Build.VERSION.SDK_INT >= 33) context.registerReceiver(receiver, filter, android.content.Context.RECEIVER_EXPORTED)
                    else context.registerReceiver(receiver, filter)
                } catch (e: Exception) {
                }
            }
            // Marks setup as running, with 2 for sign-in, so repeat calls of either kind are
            // rejected above.
            state = if (isSignIn) 2 else 1
            // The client is built once and reused until clearSession. It uses the signed-in
            // account with the drive.file scope, which limits access to files the app created or
            // opened.
            if (driveService == null) {
                val appContext: Context = context.applicationContext
                var gDriveService: Drive? = null
                try {
                    val account: Account? = GoogleAuthFacade.instance.getAccount(appContext)
                    if (account != null) {
                        val credential: GoogleAccountCredential = GoogleAccountCredential.usingOAuth2(
                            appContext,
                            Collections.singleton("https://www.googleapis.com/auth/drive.file")
                        )
                        credential.selectedAccountName = account.name
                        gDriveService = Drive.Builder(
                            com.google.api.client.http.javanet.NetHttpTransport(),
                            com.google.api.client.json.gson.GsonFactory.getDefaultInstance(),
                            credential
                        ).setRootUrl(AppHelper.getStringOrDefault(KEY_DRIVE_ROOT_URL, Drive.DEFAULT_ROOT_URL))
                            .setApplicationName(ResourceUtils.getString(2131755054)).build()
                    }
                } catch (e: Exception) {
                    gDriveService = null
                }
                // Stored even when null, so a failed build is tried again on the next call; a
                // missing account or any exception ends with -1.
                driveService = gDriveService
                if (gDriveService == null) {
                    state = -1
                    callback?.invoke(state)
                    return
                }
            }
            val gFolderId: String? = folderId
            // Null and empty are treated alike. handleDriveError sets the empty value after a 404
            // to force a fresh lookup, while the non-empty marker "dot_handle_tag" skips the
            // lookup and reports 3.
            if ((gFolderId ?: "").length == 0) {
                GlobalScope.launch {
                    // Captures the client at launch so the result can later be matched to it.
                    val gDriveService1: Drive = driveService!!
                    var gNewFolderId: String = ""
                    try {
                        // Looks up the "Hide It" folder page by page and creates it when missing
                        var pageToken: String? = null
                        var foundId = ""
                        var fileList: FileList
                        do {
                            // The query returns only the id and name of non-trashed folders with
                            // that name; the first matching entry wins, so any duplicate folders
                            // are ignored.
                            fileList = gDriveService1.files().list().setQ(
                                "mimeType='application/vnd.google-apps.folder' and name='Hide It' and trashed=false"
                            ).setSpaces("drive").setFields("nextPageToken, files(id, name)")
                                .setPageToken(pageToken).execute()
                            val match: File? = fileList.files.firstOrNull { "Hide It" == it.name }
                            if (match != null) {
                                foundId = match.id
                                break
                            }
                            pageToken = fileList.nextPageToken
                        } while (pageToken != null)
                        // If create returns null, the id stays empty, which leads to state 4 below
                        // unless isReauthorize is set.
                        if (foundId.length == 0) {
                            val dGDriveFile = File()
                            dGDriveFile.name = "Hide It"
                            dGDriveFile.mimeType = "application/vnd.google-apps.folder"
                            val generateFile: File? =
                                gDriveService1.files().create(dGDriveFile).setFields("id").execute()
                            if (generateFile != null) {
                                gNewFolderId = generateFile.id
                            }
                        } else {
                            gNewFolderId = foundId
                        }
                    } catch (gE: Exception) {
                        // Errors go to handleDriveError only on a plain setup. On sign-in, only an
                        // auth-resolution error is handled; every other error is dropped and the
                        // id is left empty.
                        if (!isSignIn && !isReauthorize) {
                            handleDriveError(gE)
                        } else if (isSignIn && gE is UserRecoverableAuthIOException) {
                            GlobalScope.launch(
                                Dispatchers.Main,
                                block = PathSetLoader(this@CloudDriveManager, gE, null)
                            )
                            // Marks that the user has to resolve the authorization first
                            gNewFolderId = "dot_handle_tag"
                        }
                    }
                    // Written on Main, and only while the client that ran the lookup is still the
                    // current one. The state and callback below then read it on Main.
                    withContext(Dispatchers.Main) {
                        if (driveService !== gDriveService1) {
                            return@withContext
                        }
                        folderId = gNewFolderId
                        if ("dot_handle_tag" != folderId) {
                            val gFolderId1: String? = folderId
                            // A non-empty id gives 3; an empty id gives 4 unless reauthorizing.
                            // Example: a failed lookup during reauthorize leaves the id "" and
                            // still reports 3.
                            state = if ((gFolderId1 != null && gFolderId1.length == 0 == false) || isReauthorize) 3 else 4
                            callback?.invoke(state)
                        } else {
                            // Tells the caller to wait for the user's authorization answer.
                            state = 5
                            callback?.invoke(state)
                        }
                    }
                }
            } else {
                // A known folder id skips the network and reports ready at once, on the calling
                // thread.
                state = 3
                callback?.invoke(state)
            }
        } else {
            state = -1
            callback?.invoke(state)
        }
    }

    /**
     * Tears the whole session down: it stops and empties the backup manager, turns the wake lock
     * off, reports backup inactive and unregisters the connectivity receiver. It then resets every
     * session field to its starting value. The finally block clears the monitor even when
     * unregistering throws, so the next initDrive registers again.
     */
    fun clearSession() {
        val backupManager = getSyncState()
        // Set first; handleBackupEvent never overwrites work state 1 with 8.
        backupManager.workState = 1
        backupManager.stop()
        backupManager.reset()
        backupManager.clearAll()
        updateWakeLock(false)
        notifyCloudBackupConfig(true)
        val monitor = networkMonitor
        val appContext = MainApplication.appContext
        try {
            val receiver = monitor.receiver
            if (receiver != null) {
                appContext.unregisterReceiver(receiver)
            }
        } catch (e: Exception) {
        } finally {
            monitor.receiver = null
            monitor.tracker = null
        }
        progressTracker.removeObserver(stateObserver)
        progressTracker.clear()
        backupStatus?.let {
            it.removeObserver(backupTypeObserver)
            // The observer is removed before 0 is sent, so this manager does not react to its own
            // reset.
            it.dispatchValue(0)
        }
        pendingNoticeType = 0
        driveService = null
        backupStatus = null
        state = 0
        folderId = null
    }

    /**
     * Looks the provider up in ServiceRegistry on every call until one is found, then caches it;
     * the result may be null.
     */
    fun getGalleryProvider(): GalleryProvider? {
        if (galleryProvider == null) {
            galleryProvider = ServiceRegistry.get(
                GalleryProvider::class.java
            )
        }
        return galleryProvider
    }

    fun getSettings(): BackupConfig {
        return settings
    }

    fun getSyncState(): CloudBackupManager {
        return syncState
    }

    /**
     * True when the account is signed in and a client exists, whatever the folder state is.
     */
    fun isDriveReady(context: Context): Boolean {
        return GoogleAuthFacade.instance.googleIsLogin(context) && driveService != null
    }

    /**
     * Event codes 1 and 2 set or clear work state 8, codes 3, 4 and 7 re-check the network, 5 and
     * 6 retry the backup, and any other code is ignored. Work state 8 is never written over state
     * 1. Example: event 2 with work state 4 sets 8; a later event 1, while the manager is running,
     * restores savedState.
     */
    fun handleBackupEvent(type: Int) {
        when (type) {
            1, 2 -> {
                notifyCloudBackupConfig(false)
                if (1 == type) {
                    if (getSyncState().isRunning()) {
                        val backupManager = getSyncState()
                        if (backupManager.workState == 8) {
                            backupManager.workState = backupManager.savedState
                        }
                    } else {
                        disableSyncIfReady()
                    }
                } else {
                    val backupManager = getSyncState()
                    if (backupManager.workState != 1) {
                        backupManager.workState = 8
                    }
                }
            }
            3, 4, 7 -> {
                val networkType = NetworkUtils.getNetworkType(MainApplication.appContext)
                // Network type 0 counts as offline: the manager gets 8, the wake lock is dropped
                // and backup is reported inactive.
                if (0 == networkType) {
                    val backupManager = getSyncState()
                    if (backupManager.workState != 1) {
                        backupManager.workState = 8
                    }
                    updateWakeLock(false)
                    notifyCloudBackupConfig(true)
                    return
                }
                updateWakeLock(true)
                notifyCloudBackupConfig(false)
                // If settings allow this network type, a stopped manager is restarted; otherwise
                // the running sync is stopped.
                if (getSettings().canSync(networkType)) {
                    if (!getSyncState().isRunning()) {
                        disableSyncIfReady()
                    }
                } else {
                    stopSync()
                }
            }
            5, 6 -> {
                // Code 6 stops sync first; the wake lock is enabled only for 5, and both codes
                // then try a backup.
                if (6 == type) {
                    stopSync()
                }
                notifyCloudBackupConfig(false)
                updateWakeLock(5 == type)
                disableSyncIfReady()
            }
            else -> {
            }
        }
    }

    /**
     * Code 0 does nothing, 2 starts a sign-out flow, and 3 and 4 post or queue a cloud notice. Any
     * nonzero code other than 3 also drops the wake lock, so other codes only affect the wake
     * lock.
     */
    fun showBackupNotice(noticeType: Int) {
        if (noticeType != 0) {
            if (3 != noticeType) {
                updateWakeLock(false)
            }
            if (2 == noticeType) {
                val homeHandler = AppStateManager.instance
                val topActivity = homeHandler.getTopActivity()
                // Code 2 needs a top activity for which isJaldaVio is false; the cast throws if
                // that activity is not an AppCompatActivity.
                if (topActivity != null && !homeHandler.isJaldaVio(topActivity)) {
                    if (backupStatus == null) {
                        backupStatus = SingleEventLiveData<Int>().also {
                            it.observeForever(backupTypeObserver)
                        }
                    }
                    GoogleAuthFacade.instance.signOut2(topActivity as AppCompatActivity, backupStatus!!)
                }
            } else if (4 == noticeType || 3 == noticeType) {
                val homeHandler = AppStateManager.instance
                var topActivity = homeHandler.getTopActivity()

                // The notice is only shown on the gallery home or on a private folder's detail page
                if (!homeHandler.isGalleryHome(topActivity) && (topActivity == null || topActivity.javaClass.simpleName != "PrivateFolderDetailActivity")) {
                    topActivity = null
                }

                // With no suitable screen, the code is kept for later. It is dropped instead when
                // the top screen matches isCloudLogin or isJaldaVio.
                if (topActivity == null) {
                    val currentActivity = homeHandler.getTopActivity()
                    if (homeHandler.isCloudLogin(currentActivity) || homeHandler.isJaldaVio(currentActivity)) {
                        return
                    }
                    pendingNoticeType = noticeType
                } else {
                    // The code is recorded even when posted; the home screen and the list screen
                    // receive it on separate event bus channels.
                    pendingNoticeType = noticeType
                    if (homeHandler.isGalleryHome(topActivity)) {
                        LiveEventBus.get("homeShowCloudNotice", Int::class.java).post(noticeType)
                    } else {
                        LiveEventBus.get("listShowCloudNotice", Int::class.java).post(noticeType)
                    }
                }
            }
        }
    }

    /**
     * Returns false when a specific case was handled: a storage-quota 403 shows notice 3 and posts
     * status 3, a global notFound 404 resets and looks the folder up again, an auth error asks for
     * authorization, and an offline I/O error shows notice 4. Every other case returns true,
     * sometimes after showBackupNotice(0), which does nothing. All UI work is moved to Main.
     */
    fun handleDriveError(gException: Exception): Boolean {
        if (gException is GoogleJsonResponseException) {
            val gGoogleJsonError: GoogleJsonError? = gException.details
            if (gGoogleJsonError == null) {
                GlobalScope.launch(Dispatchers.Main) {
                    showBackupNotice(0)
                }
                return true
            }
            when (gGoogleJsonError.code) {
                403 -> {
                    val errors =
                        gGoogleJsonError.errors
                            ?: return true
                    val gErrors =
                        errors.firstOrNull()
                    // Example: a 403 whose first error has domain "usageLimits" and reason
                    // "storageQuotaExceeded" goes on to the storage notice; a 403 with any other
                    // first error returns true with no notice.
                    if (gErrors == null || gErrors.domain != "usageLimits" ||
                        gErrors.reason != "storageQuotaExceeded"
                    ) {
                        return true
                    }
                    GlobalScope.launch(Dispatchers.Main) {
                        showBackupNotice(3)
                        progressTracker.post(
                            BackupStatus(
                                3
                            )
                        )
                    }
                }
                404 -> {
                    val errors =
                        gGoogleJsonError.errors
                            ?: return true
                    val gErrors =
                        errors.firstOrNull()
                    if (gErrors == null || gErrors.domain != "global" ||
                        gErrors.reason != "notFound"
                    ) {
                        return true
                    }
                    GlobalScope.launch(Dispatchers.Main) {
                        getSyncState().reset()
                        getSyncState().clearAll()
                        // The empty id makes initDrive search again, and ensureDriveReady runs
                        // OppoGuide once that search succeeds.
                        folderId = ""
                        ensureDriveReady(OppoGuide(this@CloudDriveManager))
                    }
                }
                else -> {
                    GlobalScope.launch(Dispatchers.Main) {
                        showBackupNotice(0)
                    }
                    return true
                }
            }
        } else if (gException is UserRecoverableAuthIOException) {
            GlobalScope.launch(Dispatchers.Main) {
                showAuthResolution(gException, true)
            }
        } else {
            // UserRecoverableAuthIOException and GoogleJsonResponseException both extend
            // IOException, which is why they are checked before this branch.
            if (gException !is IOException) {
                GlobalScope.launch(Dispatchers.Main) {
                    showBackupNotice(0)
                }
                return true
            }
            // An I/O failure while connected is treated as general; only when offline does it lead
            // to network notice 4.
            if (NetworkUtils.isNetworkConnected(
                    MainApplication.appContext
                )
            ) {
                GlobalScope.launch(Dispatchers.Main) {
                    showBackupNotice(0)
                }
                return true
            }
            GlobalScope.launch(Dispatchers.Main) {
                showBackupNotice(4)
            }
        }
        return false
    }

    /**
     * Sign-in resets the backup manager first, and reauthorize cancels all of the app's
     * WorkManager work; initDrive then runs with the same flags. On 3, the callback attaches
     * stateObserver, records the account email, starts a follow-up task and enables the wake lock.
     * Any other code is posted as a kind 7 status with that code as its target.
     */
    fun connectDrive(context: Context, isSignIn: Boolean, isReauthorize: Boolean) {
        if (isSignIn) {
            getSyncState().reset()
        } else if (isReauthorize) {
            WorkManager.getInstance(context).cancelAllWork()
        }
        initDrive(context, isSignIn, isReauthorize) { intValue ->
            var notifyResult = false
            if (intValue == 3) {
                progressTracker.observeForever(stateObserver)
                var email = GoogleAuthFacade.instance.getEmail(context)
                if (TextUtils.isEmpty(email)) {
                    // An account without an email is stored under the same text as the setting
                    // key.
                    email = "defaultToken"
                }
                val savedEmail = AppHelper.getStringOrDefault("defaultToken", "")
                // A different account than last time drops the stored backup settings
                val accountChanged: Boolean
                // An empty saved value, as on a first connection, counts as unchanged and leads to
                // AccountCheckTask.
                if (!TextUtils.isEmpty(savedEmail) && savedEmail != email) {
                    AppHelper.removeKey("backup_type")
                    AppHelper.removeKey("backup_time")
                    AppHelper.removeKey("backup_net_type")
                    AppHelper.removeKey("backup_switch")
                    AppHelper.removeKey("drive_storage_usage")
                    AppHelper.removeKey("drive_storage_limit")
                    accountChanged = true
                } else {
                    accountChanged = false
                }
                AppHelper.putString("defaultToken", email)
                if (accountChanged) {
                    GlobalScope.launch(block = AccountChangedTask(0, this@CloudDriveManager, null))
                } else {
                    GlobalScope.launch(block = AccountCheckTask(this@CloudDriveManager, null))
                }
                updateWakeLock(true)
            } else {
                notifyResult = true
            }
            if (notifyResult) {
                val backupStatus = BackupStatus()
                backupStatus.kind = 7
                backupStatus.target = intValue
                progressTracker.post(backupStatus)
            }
        }
    }

    /**
     * Passes true to CloudBackupHelper.setActive only when enabling and when both the settings and
     * the live session (login plus client) report Drive ready; every other case passes false.
     */
    fun updateWakeLock(enable: Boolean) {
        var active = false
        if (enable) {
            if (getSettings().isDriveReady()) {
                if (isDriveReady(MainApplication.appContext)) {
                    active = true
                }
            }
            CloudBackupHelper.setActive(active)
        } else {
            CloudBackupHelper.setActive(false)
        }
    }

    /**
     * With showSignOut, sign-out notice 2 runs first and the auth intent is posted with the
     * one-argument BackupStatus; without it, the intent is posted with the extra value 8. A null
     * exception posts nothing.
     */
    fun showAuthResolution(
        gAuthException: UserRecoverableAuthIOException?,
        showSignOut: Boolean
    ) {
        if (showSignOut) {
            showBackupNotice(2)
        }
        if (gAuthException != null) {
            if (showSignOut) {
                progressTracker.post(
                    BackupStatus(
                        gAuthException.intent
                    )
                )
            } else {
                progressTracker.post(
                    BackupStatus(
                        gAuthException.intent, 8
                    )
                )
            }
        }
    }

    /**
     * Clears the pending notice, then shows a common dialog for type 4 and
     * DriveStorageNoticeDialog for any other type; both get a dismiss listener that carries
     * gResultOk.
     */
    fun showStorageNotice(activity: Activity, type: Int, gResultOk: Boolean) {
        pendingNoticeType = 0
        val dialog: BaseBottomSheetDialog<*> = if (4 == type) {
            val builder = AppCommonDialog.Builder()
            builder.context = activity
            builder.title = ResourceUtils.getString(2131755558)
            builder.message = ResourceUtils.getString(2131755180)
            builder.imageRes = R.drawable.base_ic_net_error
            builder.clickListener = DialogActionListener(activity, 7)
            builder.confirmText = ResourceUtils.getString(2131755273)
            builder.cancelText = ResourceUtils.getString(2131755038)
            // The dialog can be closed with back or by a touch outside.
            builder.preventBack = false
            builder.cancelOnTouchOutside = true
            if (TextUtils.isEmpty(builder.title)) {
                // Thrown when the title resource is empty, before any dialog is created.
                throw IllegalArgumentException("Dialog title is empty!")
            }
            AppCommonDialog(builder.context, builder)
        } else {
            DriveStorageNoticeDialog(activity)
        }
        dialog.setOnDismissListener(HomeDialogDismissListener(gResultOk))
        dialog.show()
    }

    /**
     * Stops only the backup manager; the Drive session and the wake lock are left as they are.
     */
    fun stopSync() {
        getSyncState().stop()
    }

    /**
     * The shared instance is created on first access to Holder, as with any Kotlin object.
     */
    object Holder {
        val instance = CloudDriveManager()
    }

    companion object {
        /** Setting (AppHelper key) holding the Drive API root URL; unset means Google's own server. */
        const val KEY_DRIVE_ROOT_URL = "drive_root_url"

        fun getInstance(): CloudDriveManager = Holder.instance

        /**
         * Posts a kind 7 status with target 3, the same kind connectDrive uses for codes other
         * than 3. It then posts a kind 5 status with the stored backup type, which defaults to 1.
         * The second post goes through the settings' tracker, which is this manager's
         * progressTracker unless that tracker has been replaced.
         */
        @JvmStatic
        fun notifyBackupState(cloudDriveManagerG: CloudDriveManager) {
            val progressTracker = cloudDriveManagerG.progressTracker
            val backupStatus = BackupStatus()
            backupStatus.kind = 7
            backupStatus.target = 3
            progressTracker.post(backupStatus)
            val backupConfigCurrent = cloudDriveManagerG.getSettings()
            val backupType = AppHelper.getInt("backup_type", 1)
            val backupStatus2 = BackupStatus()
            backupStatus2.kind = 5
            backupStatus2.target = backupType
            backupConfigCurrent.tracker?.post(backupStatus2)
        }
    }
}
