/*
 * Shows a row of recommended apps as a footer item at the end of the home gallery grid, and logs
 * which recommendation cards became visible. showRecommendations runs its gates and then posts
 * this Runnable; run measures whether the whole list fits on screen and hands the result to
 * setRecommendState. setRecommendState adds or removes the footer in the view model, registers or
 * drops the package receiver, and attaches the scroll listener. Scrolling, the data-ready event
 * and delayed message 1024 all lead to a visibility check that sends message 1025, whose handler
 * logs the cards. The flags running, paused, lastSpanCount and recommendShown are shared across
 * these paths to stop repeated work.
 */
package recommend

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import veldaren.calculatorvault.photovault.hider.R
import com.lorvizo.gallery.databinding.GalleryActivityMainBinding
import com.lorvizo.gallery.home.adapter.HomeAdapter
import com.lorvizo.gallery.home.adapter.RecommendAppAdapter
import com.lorvizo.gallery.home.vm.GalleryHomeViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import app.adconfig.AdConfig
import app.global.MainApplication
import android.os.Build
import app.hider.HiderConfig
import app.assets.DiagnosticsHelper
import app.detail.GalleryUtils
import app.helper.AppHelper
import app.media.bean.ImageBean
import com.google.android.gms.common.GoogleApiAvailability
import res.ResourceUtils

/**
 * Implements Runnable so it can be posted to its own handler, and RecommendChangeListener so the
 * package receiver can report installs and removals back to it.
 */
class RecommendAppController(
    private val activity: AppCompatActivity,
    private val mHomeViewBinding: GalleryActivityMainBinding,
    @JvmField var viewModel: GalleryHomeViewModel?
) : Runnable, RecommendChangeListener {

    /** The activity, as HomeAdapter starts recommended apps from it. */
    @JvmField
    val context: Context = activity

    /**
     * Set once showRecommendations passes every gate and cleared at the end of setRecommendState,
     * so a second call is ignored while a check is still pending.
     */
    @JvmField var running = false
    /**
     * Holds the inverse of the last state given to setRecommendState; true means the footer was
     * requested, and postRecommendCheck only schedules checks in that case.
     */
    @JvmField var paused = false
    /**
     * Span count seen by the last visibility check; it is reset to 0 whenever the scroll listener
     * is reattached, so the next unforced check is not skipped.
     */
    private var lastSpanCount = 0
    /**
     * Set after a 1025 impression pass and cleared only by postRecommendCheck(false), so
     * impressions are logged at most once per visible period.
     */
    private var recommendShown = false

    /**
     * Runs on the main looper: 1024 forces a visibility check, and 1025 logs impressions for the
     * footer view carried in msg.obj.
     */
    @JvmField val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1024 -> triggerVisibilityCheck(this@RecommendAppController, true)
                1025 -> {
                    // msg.obj is the grid child found by the visibility check; unless it holds
                    // recommend_list with a RecommendAppAdapter, the message is dropped.
                    val view = msg.obj as? View ?: return
                    val list = view.findViewById<View>(R.id.recommend_list) as? RecyclerView ?: return
                    val adapter = list.adapter as? RecommendAppAdapter ?: return
                    // Unlike the casts above, this one is not checked, so the list must use a
                    // LinearLayoutManager or the cast throws.
                    val layoutManager = list.layoutManager as LinearLayoutManager
                    var start = 0
                    adapter.ensureItems()
                    for (bean in adapter.items as List<RecommendAppBean>) {
                        // Adapter positions are taken to follow the order of the beans in items.
                        val index = start++
                        val child = layoutManager.findViewByPosition(index) ?: continue
                        val rect = Rect()
                        val success = child.getGlobalVisibleRect(rect)
                        // A card counts as shown when at least 42% of its width is on screen, e.g.
                        // width 300 gives (126.0).toInt() = 126, so 130 visible pixels logs the
                        // event.
                        if (success && rect.width() >= (child.width * 0.42f).toInt()) {
                            logRecommendEvent("recommend_show", bean)
                        }
                    }
                    // Set even when no card passed the threshold, which still blocks further
                    // checks until it is reset.
                    recommendShown = true
                }
            }
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Each scroll state change forces a check, ignoring the span-count shortcut; any
            // exception from the check is swallowed.
            if (newState == 0 || newState == 1 || newState == 2) {
                try {
                    triggerVisibilityCheck(this@RecommendAppController, true)
                } catch (exception: Exception) {
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            try {
                // Unforced, so during a scroll the check returns early while the span count
                // matches lastSpanCount.
                triggerVisibilityCheck(this@RecommendAppController, false)
            } catch (exception: Exception) {
            }
        }
    }

    init {
        // The observer is bound to the activity lifecycle and repeats the unforced visibility
        // check inline when recommendation data becomes ready.
        LiveEventBus.get<Any>("recommendDataReady").observe(activity, Observer<Any> { data ->
            if (!recommendShown && HiderConfig.SingletonHolder.INSTANCE.isSpacePasswordValid()) {
                val layoutManager = mHomeViewBinding.homeList.layoutManager
                if (layoutManager is GridLayoutManager) {
                    val firstVisible = layoutManager.findFirstVisibleItemPosition()
                    val spanCount = layoutManager.spanCount
                    // A span count equal to the last one seen means the check already ran for this
                    // layout.
                    if (spanCount == lastSpanCount) {
                        return@Observer
                    }
                    lastSpanCount = spanCount
                    if (spanCount > 1) {
                        // Looks at the position just before the first visible one, e.g. first
                        // visible 6 gives position 5.
                        val lastFullyVisible = layoutManager.findViewByPosition(firstVisible - 1)
                        if (lastFullyVisible != null) {
                            val rect = Rect()
                            val success = lastFullyVisible.getGlobalVisibleRect(rect)
                            // Requires at least half the height to be on screen, e.g. height 200
                            // needs 100 visible pixels.
                            if (success && rect.height() >= (lastFullyVisible.height * 0.5f).toInt()) {
                                if (RecommendAppDataHelper.Holder.instance.recommendApps != null) {
                                    // Removing a pending 1025 first means only the newest view is
                                    // processed.
                                    handler.removeMessages(1025)
                                    val message = Message.obtain()
                                    message.what = 1025
                                    message.obj = lastFullyVisible
                                    handler.sendMessage(message)
                                }
                            }
                        }
                    }
                }
            }
        })
        // Points an existing receiver at this controller; with no receiver yet, nothing is set
        // here and setRecommendState sets the listener when it registers one.
        RecommendAppDataHelper.Holder.instance.appChangeReceiver?.listener = this
        ResourceUtils.getDimen(activity, R.dimen.dp_88)
    }

    /**
     * Every entry whose package matches gets the new installed flag and a level from the helper;
     * the sum covers all entries after the update, and the sorted copy replaces the list before it
     * is pushed to the view model. With no apps loaded, totalLevel becomes 0.
     */
    override fun onRecommendChanged(packageName: String, installed: Boolean) {
        val helper = RecommendAppDataHelper.Holder.instance
        val apps = helper.recommendApps
        var totalLevel = 0
        if (apps != null) {
            for (app in apps) {
                if (app.packageName == packageName) {
                    app.installed = installed
                    app.level = helper.getLevel(app.packageName, installed)
                }
                totalLevel += app.level
            }
            helper.recommendApps = apps.sortedWith(LevelComparator())
        }
        helper.totalLevel = totalLevel
        helper.recommendApps?.let { viewModel?.attachToLastItem(it) }
    }

    fun showRecommendations(initializeRequested: Boolean, extraItems: List<ImageBean>?) {
        // Each early return leaves running false, so a later call can try again.
        if (running) return
        if (!HiderConfig.SingletonHolder.INSTANCE.isSpacePasswordValid()) return
        if (!isRecommendEnabled()) return

        // The store counts as present only if its package is found and its launch intent resolves
        // to an activity; any exception counts as absent.
        val hasStore = try {
            val packageManager = MainApplication.appContext.packageManager
            if (packageManager.getPackageInfo("com.android.vending", 1) != null) {
                val launchIntent = packageManager.getLaunchIntentForPackage("com.android.vending")
                launchIntent != null && launchIntent.resolveActivity(packageManager) != null
            } else {
                false
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            false
        }

        val hasPlayServices = if (hasStore) {
            // Play services are queried only when the store is present, and only a result of 0
            // passes.
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(MainApplication.appContext) == 0
        } else {
            false
        }
        if (!hasPlayServices) {
            // When recommending is not possible but the footer was requested,
            // setRecommendState(true, true) takes the footer away again.
            if (paused) {
                setRecommendState(state = true, updatePadding = true)
            }
            return
        }

        var canRecommend = false
        // Items passed in take priority over the adapter's items.
        val items = extraItems ?: (mHomeViewBinding.homeList.adapter as? HomeAdapter)?.let {
            it.ensureItems()
            it.items
        }
        // Items taken from the adapter need more than one entry to be checked
        if (items != null && (extraItems != null || items.size > 1)) {
            val iterator = items.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                // One item with type 1025 or 1026 whose showType is outside 1024 to 1027 is enough
                // to allow recommendations.
                if (next.itemType == 1026 || next.itemType == 1025) {
                    val showType = next.showType
                    if (showType != 1025 && showType != 1024 && showType != 1026 && showType != 1027) {
                        canRecommend = true
                        break
                    }
                }
            }
        }

        if (!canRecommend) {
            if (paused) {
                setRecommendState(state = true, updatePadding = true)
            }
            return
        }

        // Set before posting; setRecommendState, reached from run, clears it.
        running = true
        if (initializeRequested) {
            // Waits for the next layout pass so run measures current children; the listener
            // removes itself after its first call.
            mHomeViewBinding.homeList.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    handler.post(this@RecommendAppController)
                    mHomeViewBinding.homeList.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        } else {
            handler.post(this)
        }
    }

    override fun run() {
        var shouldShowRecommend = false
        val adapter = mHomeViewBinding.homeList.adapter
        if (adapter != null) {
            // childCount is the number of attached children; only when the adapter holds no more
            // items than that does the code inspect the last child.
            val itemCount = mHomeViewBinding.homeList.childCount
            if (adapter.itemCount <= itemCount && adapter is HomeAdapter) {
                adapter.ensureItems()
                val data = adapter.items
                if (data.size == 0) {
                    shouldShowRecommend = true
                } else {
                    var index = itemCount - 1
                    // When the last data item is the 1028 footer, the item before it is measured,
                    // e.g. 10 children with a footer last gives index 8.
                    if ((data[data.size - 1] as ImageBean).itemType == 1028) {
                        index = itemCount - 2
                    }
                    if (itemCount > index) {
                        try {
                            mHomeViewBinding.homeList.getChildAt(0)
                            val child = mHomeViewBinding.homeList.getChildAt(index)
                            if (child != null) {
                                val rect = Rect()
                                // Fully visible means the visible height is at least the child's
                                // full height.
                                shouldShowRecommend = child.getGlobalVisibleRect(rect) &&
                                    rect.height() >= child.height
                            }
                        } catch (exception: Exception) {
                        }
                    }
                }
            }
        }
        // An empty list or a fully visible last item passes true, which removes the footer; any
        // other case passes false, which adds it when apps are loaded.
        setRecommendState(shouldShowRecommend, true)
    }

    fun openStore(storeUrl: String?) {
        try {
            // The store package is tried first; if that throws, the URL goes to any app that
            // handles it, and a second failure is only printed.
            val intent = Intent("android.intent.action.VIEW", Uri.parse(storeUrl))
            intent.setPackage("com.android.vending")
            intent.setFlags(268435456)
            MainApplication.appContext.startActivity(intent)
        } catch (exception: Exception) {
            exception.printStackTrace()
            try {
                val intent = Intent("android.intent.action.VIEW", Uri.parse(storeUrl))
                intent.setFlags(268435456)
                MainApplication.appContext.startActivity(intent)
            } catch (fallbackException: Exception) {
                fallbackException.printStackTrace()
            }
        }
    }

    fun postRecommendCheck(isVisible: Boolean, immediate: Boolean) {
        if (!HiderConfig.SingletonHolder.INSTANCE.isSpacePasswordValid()) return
        // A visible call schedules a 1024 check after 50 ms, only while the footer is requested
        // and not immediate; an immediate call does nothing.
        if (isVisible) {
            if (!paused) return
            if (!immediate) {
                handler.sendEmptyMessageDelayed(1024, 50L)
            }
        } else {
            // Hiding resets the shown flag and cancels a pending check, so the next visible period
            // can log impressions again.
            recommendShown = false
            handler.removeMessages(1024)
        }
    }

    @JvmName("logEvent")
    fun logRecommendEvent(eventName: String, bean: RecommendAppBean) {
        // The name ends with the position and y or n for installed, e.g. "recommend_show_3_y".
        GalleryUtils.logAction(
            "recommend",
            if (bean.installed) {
                "${eventName}_${bean.position}_y"
            } else {
                "${eventName}_${bean.position}_n"
            }
        )
    }

    /**
     * false appends the footer once, registers the receiver and adds the scroll listener. true
     * removes the footer and unregisters and drops the receiver. Both always clear running.
     */
    fun setRecommendState(state: Boolean, updatePadding: Boolean) {
        paused = !state
        if (updatePadding) {
            viewModel?.let { vm ->
                val helper = RecommendAppDataHelper.Holder.instance
                val apps = helper.recommendApps
                // The footer is left alone when adding it without loaded apps or when the view
                // model has no items.
                if ((paused && apps == null) || vm.items.size == 0) {
                    return@let
                }
                val lastItem = vm.items[vm.items.size - 1]
                // Item type 1028 is the recommendation footer
                val hasFooter = lastItem != null && lastItem.itemType == 1028
                // The footer is added only if missing; it carries the apps list and is also stored
                // in helper.settings.
                if (paused) {
                    if (!hasFooter) {
                        val imageBean = ImageBean()
                        imageBean.itemType = 1028
                        imageBean.items = apps
                        vm.items.add(imageBean)
                        helper.settings = imageBean
                        vm.postState(0)
                    }
                } else {
                    // Only an existing footer is removed, and helper.settings is cleared with it.
                    if (hasFooter) {
                        vm.items.removeAt(vm.items.size - 1)
                        helper.settings = null
                        vm.postState(1)
                    }
                }
            }
        }

        val helper = RecommendAppDataHelper.Holder.instance
        if (!state) {
            // The receiver is created on demand and reused until the true branch drops it.
            if (helper.appChangeReceiver == null) {
                helper.appChangeReceiver = RecommendReceiver()
            }
            val receiver = helper.appChangeReceiver
            if (receiver != null) {
                val context = MainApplication.appContext
                // The registered flag prevents double registration; if registering throws, the
                // flag stays false so the next call retries.
                if (!receiver.registered) {
                    val filter = IntentFilter().apply {
                        addAction("android.intent.action.PACKAGE_ADDED")
                        addAction("android.intent.action.PACKAGE_REMOVED")
                        addDataScheme("package")
                    }
                    try {
                        receiver.listener = this
                        // From API 33 the overload with an export flag is used.
                        if (Build.VERSION.SDK_INT >= 33) context.registerReceiver(receiver, filter, android.content.Context.RECEIVER_EXPORTED) else context.registerReceiver(receiver, filter)
                        receiver.registered = true
                    } catch (exception: Exception) {
                    }
                }
            }
        } else {
            val receiver = helper.appChangeReceiver
            if (receiver != null) {
                val context = MainApplication.appContext
                try {
                    context.unregisterReceiver(receiver)
                } catch (exception: Exception) {
                } finally {
                    // Cleared in finally so the flag resets even when unregistering throws.
                    receiver.registered = false
                }
                receiver.listener = null
            }
            // Dropping the receiver means the next false call creates a new one.
            helper.appChangeReceiver = null
        }

        if (state) {
            // The listener is removed before being added so it is never attached twice; clearing
            // lastSpanCount lets the next check run.
            mHomeViewBinding.homeList.removeOnScrollListener(scrollListener)
            lastSpanCount = 0
        } else {
            mHomeViewBinding.homeList.removeOnScrollListener(scrollListener)
            lastSpanCount = 0
            mHomeViewBinding.homeList.addOnScrollListener(scrollListener)
        }

        running = false
    }

    companion object {
        /**
         * In debug mode a local setting decides; otherwise the remote string must equal "1", and
         * empty counts as "1". Any exception leaves the default true.
         */
        fun isRecommendEnabled(): Boolean {
            var isEnabled = true
            try {
                val context = MainApplication.appContext
                isEnabled = if (DiagnosticsHelper.isDebugMode()) {
                    AppHelper.getBoolean("enable_recommend_app", true)
                } else {
                    var value = AdConfig.getConfigString(context, "enable_recommend_apps", "1")
                    val enabledByDefault = "1"
                    if (TextUtils.isEmpty(value)) {
                        value = enabledByDefault
                    }
                    enabledByDefault == value
                }
            } catch (exception: Exception) {
            }
            return isEnabled
        }

        /**
         * Does nothing once impressions were logged or the space password is invalid, and only
         * handles a GridLayoutManager; force skips the check against lastSpanCount.
         */
        fun triggerVisibilityCheck(controller: RecommendAppController, force: Boolean) {
            if (controller.recommendShown) return
            if (!HiderConfig.SingletonHolder.INSTANCE.isSpacePasswordValid()) return

            val layoutManager = controller.mHomeViewBinding.homeList.layoutManager
            if (layoutManager !is GridLayoutManager) return

            val firstVisible = layoutManager.findFirstVisibleItemPosition()
            val spanCount = layoutManager.spanCount
            if (!force && spanCount == controller.lastSpanCount) {
                return
            }
            controller.lastSpanCount = spanCount
            if (spanCount > 1) {
                val child = layoutManager.findViewByPosition(firstVisible - 1)
                if (child != null) {
                    val rect = Rect()
                    val success = child.getGlobalVisibleRect(rect)
                    // Same half-height rule as the data-ready observer, e.g. a child 180 high
                    // needs 90 visible pixels before message 1025 is sent.
                    if (success && rect.height() >= (child.height * 0.5f).toInt()) {
                        if (RecommendAppDataHelper.Holder.instance.recommendApps != null) {
                            controller.handler.removeMessages(1025)
                            val message = Message.obtain()
                            message.what = 1025
                            message.obj = child
                            controller.handler.sendMessage(message)
                        }
                    }
                }
            }
        }
    }
}
