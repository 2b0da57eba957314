package de.ixviren.mobile.app.legacyui

import app.tracking.screen.TrackingKey
import android.net.Uri
import android.os.Bundle
import android.view.View
import tracking.analytics.FirebaseConsentTracker
import de.ixviren.mobile.app.navigation.BottomNavController
import de.renmezo.pluggable.core.cover.ImageUrlResolver
import de.renmezo.tracking.event.BaseTrackingEvent
import app.tracking.list.TrackingEventQueue
import app.events3.ScreenEvent
import featureflags.FeatureFlags
import javax.inject.Inject
import orientation.OrientationRequestListener
import orientation.RequestedOrientation
import screentracking.BaseScreenEvent
import app.analytics.AnalyticsEvent as TrackingEvent3
import app.tracking10.LegacyTracker

abstract class BaseMobileFragment : LegacyHiltFragment(), ImageUrlResolver {

    // Enables programmatic screen rotation
    @Inject
    lateinit var mobileOrientationRequester: OrientationRequestListener

    // Inject Tracker
    @Inject
    lateinit var tracker: LegacyTracker

    @Inject
    lateinit var sessionHolder: FirebaseConsentTracker

    @Inject
    lateinit var featureFlags: FeatureFlags

    // Tracking Collector
    @Inject
    lateinit var collector: TrackingEventQueue

    @Inject
    lateinit var bottomNavController: BottomNavController

    // --- Base 所有子类共享的核心属性
    // Fragment 页面的埋点页面名称（screenName）
    abstract val screenName: String
    abstract val pageName: String

    protected var deeplink: String? = null
    protected var blocked = false

    protected var path: String = "/"
    protected var contentId: String? = "-1"
    protected var extras: Map<String, Any> = emptyMap()

    /**
     * Fallback asset id for the screen event. Subclasses can override it to avoid "no_asset_id" in analytics events.
     */
    protected open val fallbackAssetId: String = "no_asset_id"

    abstract fun createAnalyticsPage(): TrackingKey

    // 请求的屏幕方向
    protected open val orientationConfig: RequestedOrientation? = null
    private var orientationLockEnabled = true
    protected open val isOrientationLockEnabled: Boolean get() = orientationLockEnabled

    // Lifecycle aware ScreenEvent
    private var screenStatus: ScreenEventStatus = ScreenEventStatus.NoScreenEventToSend

    private val lifecycleStatus: ScreenEventStatus = ScreenEventStatus.NoScreenEventToSend

    // Lifecycle aware tracking event
    private var trackStatus: ScreenEventStatus = ScreenEventStatus.NoScreenEventToSend

    private var configurationChangeHappen: Boolean = false
    /**
     * The screen event is built here from pageName, screenName, contentId, path and deeplink, so
     * subclasses must set these before calling super.onCreate for them to take effect.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 初始化页面的 ScreenEvent
        val screenEvent = ScreenEvent(
            name = pageName,
            screenName = screenName,
            referrer = contentId,
            assetId = fallbackAssetId,
            path = path,
            agofCode = createAnalyticsPage(),
            uri = deeplink,
        )

        // The deeplink should be tracked right when it arrives
        deeplink?.let {
            // A null or empty deeplink is not tracked; a non-empty one is tracked at once, before
            // any screen event, unless the fragment is recreated after a configuration change.
            if (it.isNotEmpty() && savedInstanceState?.getBoolean(CONFIGURATION_CHANGE_HAPPEN, false) != true) {
                val uri = Uri.parse(it)
                tracker.trackUri(uri)
            }
        }

        // Sets the ScreenEvent
        setLifeCycleAwareEvent(screenEvent)
        // The fragment is never resumed in onCreate, so nothing has been sent yet and any extras
        // set earlier never reach an event.
        extras = emptyMap()
    }

    /**
     * @param eventTarget The [EventTarget] to send the event to, defaults to [EventTarget.SCREEN]
     *
     * @param event The event to send, should be of type [ScreenEvent] or [BaseScreenEvent] if [eventTarget] is [EventTarget.SCREEN]
     * and should be of type [BaseTrackingEvent] if [eventTarget] is [EventTarget.TRACK]
     *
     */
    fun setLifeCycleAwareEvent(event: Any?, eventTarget: EventTarget = EventTarget.SCREEN) {
        // Each target holds only the latest event: a new call replaces any pending one unsent, and
        // null clears it.
        when (eventTarget) {
            EventTarget.SCREEN -> screenStatus = event?.let {
                // Only a ScreenEvent with no values is dropped; other event types are always kept.
                if (event is ScreenEvent) {
                    // A screen event without values is not sent.
                    if (event.isNoValue()) {
                        return@let ScreenEventStatus.NoScreenEventToSend
                    }
                }
                ScreenEventStatus.ScreenEventSet(it, eventTarget, false)
            } ?: ScreenEventStatus.NoScreenEventToSend
            EventTarget.TRACK -> trackStatus = event?.let {
                ScreenEventStatus.ScreenEventSet(it, eventTarget, false)
            } ?: ScreenEventStatus.NoScreenEventToSend
        }
        // When not resumed, the event waits for the next onResume.
        if (isResumed) {
            flushPendingStatuses()
        }
    }

    private fun sendCorrectStatus(status: ScreenEventStatus.ScreenEventSet) {
        when (status.target) {
            EventTarget.SCREEN -> {
                when (status.event) {
                    is ScreenEvent -> {
                        val event = status.event
                        // The event is rebuilt to attach the extras present at send time; clearing
                        // them afterwards ties them to this one send.
                        val screenEvent = ScreenEvent(
                            name = event.getName(),
                            screenName = event.getScreenName(),
                            referrer = event.getReferrer(),
                            path = event.getPath(),
                            assetId = event.getAssetId(),
                            agofCode = event.getAgofCode(),
                            uri = event.getUri(),
                            extraProperties = extras,
                        )
                        tracker.track(screenEvent)
                        extras = emptyMap()
                    }

                    is BaseScreenEvent -> {
                        val event = status.event as TrackingEvent3
                        tracker.track(event)
                    }
                }
            }

            EventTarget.TRACK -> {
                // Events that are not BaseTrackingEvent are skipped but still marked sent below.
                val event = status.event as? BaseTrackingEvent
                event?.let { tracker.track(it) }
            }
        }
        status.wasSend = true
    }

    private fun flushPendingStatuses() {
        // After a configuration change the events were already sent before recreation, so they are
        // not sent again; blocked suppresses sending. The flag is cleared either way, so the next
        // resume sends.
        if (!configurationChangeHappen && !blocked) {
            screenStatus.sendIfNotSent(::sendCorrectStatus)
            lifecycleStatus.sendIfNotSent(::sendCorrectStatus)
            trackStatus.sendIfNotSent(::sendCorrectStatus)
        }
        configurationChangeHappen = false
    }

    /**
     * 当创建视图时，恢复保存的状态。
     */
    private fun restoreState(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            // Read in onViewCreated, which runs before onResume, so the first flush after
            // recreation sees the flag.
            configurationChangeHappen = it.getBoolean(CONFIGURATION_CHANGE_HAPPEN, false)
        }
    }

    /**
     * 判断当前的 Activity 是否正在因为配置变化（例如屏幕旋转、语言切换等）而重新创建
     * 如果 activity 为 null，则返回 false
     */
    protected fun isActivityChangingConfigurations(): Boolean {
        // Returns false when the fragment has no activity.
        return activity?.isChangingConfigurations ?: false
    }

    override fun onPause() {
        super.onPause()
        // Marking events unsent makes the next onResume send them again, e.g. on returning from
        // another screen.
        screenStatus.markNotSent()
        lifecycleStatus.markNotSent()
        trackStatus.markNotSent()
        // Captured here and saved in onSaveInstanceState so a recreated fragment skips the resend.
        configurationChangeHappen = isActivityChangingConfigurations()
    }

    override fun onResume() {
        flushPendingStatuses()
        super.onResume()
    }

    open override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(CONFIGURATION_CHANGE_HAPPEN, configurationChangeHappen)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Restored before onContentReady and the orientation request run.
        restoreState(savedInstanceState)
        super.onViewCreated(view, savedInstanceState)
        onContentReady()
        // With the lock disabled no orientation is requested; otherwise orientationConfig is
        // passed even when null.
        if (isOrientationLockEnabled) {
            mobileOrientationRequester.requestOrientation(orientationConfig)
        }
    }

    /**
     * View 创建完成后提供的额外入口，子类可在此执行额外的操作
     */
    protected open fun onContentReady() = Unit
    companion object {
        private const val CONFIGURATION_CHANGE_HAPPEN = "configurationChangeHappen"
    }

    private sealed class ScreenEventStatus {

        data class ScreenEventSet(
            val event: Any,
            val target: EventTarget,
            var wasSend: Boolean
        ) : ScreenEventStatus()

        data object NoScreenEventToSend : ScreenEventStatus()

        /**
         * Has no effect on NoScreenEventToSend.
         */
        fun markNotSent() {
            if (this is ScreenEventSet) {
                wasSend = false
            }
        }

        fun sendIfNotSent(function: (ScreenEventSet) -> Unit) {
            if (this is ScreenEventSet && !this.wasSend) {
                function(this)
            }
        }
    }

    /**
     * Defines the target for events sent to the [tracker]
     */
    enum class EventTarget {
        /**
         * - Will send the event on [onResume], or right away when the fragment is already resumed
         * - There can only be one event, if there are more events, it will only send the latest [ScreenEvent].
         */
        SCREEN,

        /**
         * - Will send the event on [onResume], or right away when the fragment is already resumed
         * - There can only be one event, if there are more events, it will only send the latest one.
         */
        TRACK
    }
}
