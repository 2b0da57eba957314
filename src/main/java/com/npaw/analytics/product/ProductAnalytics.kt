/*
 * Turns app-level calls (navigation, search, sections, login and profiles, attribution,
 * engagement, custom events and content playback) into analytics events. Most public methods pass
 * checkState, validate their arguments and build internal dimensions. They then call
 * fireEventInternal, which sends through the session, or, for playback, handlePlayerEvent, which
 * goes through fireEventAdapter to the registered video adapter's player adapter. Both paths use
 * buildDimensions, which merges the maps and moves certain keys to a top-level map. The instance
 * shares the initialized flag, the adapter map filled by the lifecycle listener, the per-adapter
 * queues of playback events that wait for the adapter to start, the current screen name and the
 * last search query. initialize must run first; login, logout and profile selection restart the
 * session.
 */
package com.npaw.analytics.product

import com.npaw.analytics.app.AppUtils
import com.npaw.analytics.session.Session
import com.npaw.analytics.utils.Log.analytics
import com.npaw.analytics.video.VideoAdapter
import com.npaw.analytics.video.VideoAdapterLifecycleListener
import com.npaw.analytics.video.WillSendRequestListener
import com.npaw.core.options.AnalyticsOptions
import com.npaw.shared.extensions.Log
import java.util.Timer
import java.util.TimerTask

/**
 * The two function parameters let the instance register its adapter lifecycle listener from init
 * and unregister it from destroy without holding the registry itself.
 */
open class ProductAnalytics(
    private val session: Session,
    private val analyticsOptions: AnalyticsOptions,
    private val addVideoAdapterLifecycleListener: (listener: VideoAdapterLifecycleListener) -> Unit,
    private val removeVideoAdapterLifecycleListener: (listener: VideoAdapterLifecycleListener) -> Unit
) {
    /**
     * Used as the adapter key whenever a caller gives no identifier, so only an adapter whose
     * identifier equals this value receives those playback events.
     */
    private val VIDEOADAPTER_DEFAULT_IDENTIFIER = "default"

    /**
     * Set only by initialize and never reset here; it gates checkState, adapterAfterSet,
     * adapterTrackStart, endSession and newSession.
     */
    private var initialized = false
    /**
     * Keyed by VideoAdapter.identifier and filled only by adapterAfterSet while initialized, so an
     * adapter created before initialize is not recorded by that call.
     */
    private var adapters = HashMap<String, VideoAdapter>()
    /**
     * The highlight waiting on the timer; there is at most one because contentFocusIn cancels the
     * previous one before scheduling.
     */
    private var contentHighlightTimeout: TimerTask? = null
    /**
     * The one Timer that runs highlight tasks. It is created on first use and cancelled by destroy.
     */
    private var contentHighlightTimer: Timer? = null
    /**
     * Defaults until initialize replaces it; highlightContentAfter is read each time a highlight
     * is scheduled.
     */
    private var productAnalyticsSettings = ProductAnalyticsSettings()
    /**
     * Sent as the paPage dimension on every event; replaced by initialize and by trackNavByName.
     */
    private var screenName = ""
    /**
     * Last query given to trackSearchQuery, used by trackSearchClick and trackSearchResult when
     * their own query is null or empty.
     */
    private var searchQuery = ""
    /**
     * Per adapter identifier, playback events in call order that arrived before the adapter
     * reported it had started; flushed before that adapter's next event and dropped when the
     * adapter is removed.
     */
    private val pendingVideoEvents = mutableMapOf<String, MutableList<PendingVideoEvent>>()

    /**
     * Volatile so a change made on one thread is seen by others; set at the start of destroy and,
     * with isDestroyed, lets destroy run its body once.
     */
    @Volatile
    var isDestroying = false
        private set

    @Volatile
    var isDestroyed = false
        private set

    /**
     * Each value string is sent as the eventType dimension of the events of that kind.
     */
    enum class EventTypes(val value: String) {
        userProfile("User Profile"),
        user("User"),
        navigation("Navigation"),
        attribution("Attribution"),
        section("Section"),
        contentPlayback("Content Playback"),
        search("Search"),
        externalApplication("External Application"),
        engagement("Engagement"),
        custom("Custom Event")
    }

    /**
     * Returns two maps: custom holds every dimension except the listed top-level keys, and top
     * holds those keys. Later putAll calls win, so user dimensions override internal ones and
     * eventSource and eventType override both. Example with screenName Home, internal
     * {contentId=c1} and user {color=red, username=u1}: custom is {paPage=Home, color=red,
     * eventSource=Product Analytics, eventType=Section} and top is {contentId=c1, username=u1}.
     */
    private fun buildDimensions(
        eventType: EventTypes,
        dimensionsInternal: Map<String, String>?,
        dimensionsUser: Map<String, String>?
    ): Map<String, Map<String, String>> {

        // paPage goes in first, so an internal or user map with a paPage key replaces the screen
        // name.
        val dimensions: MutableMap<String, String> = mutableMapOf("paPage" to screenName)

        dimensionsInternal?.let { dimensions.putAll(it) }
        dimensionsUser?.let { dimensions.putAll(it) }

        // Put last so no caller map can change the source or the event type.
        dimensions.putAll(
            mutableMapOf(
                "eventSource" to "Product Analytics",
                "eventType" to eventType.value
            )
        )

        // These keys are sent at the top level of the event instead of as custom dimensions
        val eventTopDimensions =
            arrayOf(
                "contentid", "contentId", "contentID",
                "utmSource", "utmMedium", "utmCampaign", "utmTerm", "utmContent",
                "profileId", "profile_id",
                "username"
            )

        // Key matching is exact, so only the spellings listed above are moved; another casing of
        // one of these keys stays in custom.
        val rawTopDimension: MutableMap<String, String> = mutableMapOf()

        for (eventDimension in eventTopDimensions) {
            if (dimensions.containsKey(eventDimension)) {
                rawTopDimension[eventDimension] =
                    dimensions.getValue(eventDimension)
            }
        }

        // Removal runs after copying, so each listed key ends up in exactly one of the two maps.
        for (eventDimension in eventTopDimensions) {
            dimensions.remove(eventDimension)
        }

        return mutableMapOf(
            "custom" to dimensions,
            "top" to rawTopDimension
        )
    }

    /**
     * True only if initialize has run and the session is either started or expired; otherwise it
     * logs a warning built from message and the caller drops the event.
     */
    private fun checkState(message: String): Boolean {
        if (!initialized) {
            Log.analytics.warn(
                "Cannot $message since Product Analytics is uninitialized."
            )
            return false
        }

        // A session that is expired but not started still passes.
        if (!session.isStarted && !session.isExpired) {
            Log.analytics.warn(
                "Cannot $message since session is closed "
            )
            return false
        }

        return true
    }

    /**
     * Playback path: always tagged Content Playback and sent through the adapter's player adapter,
     * with custom dimensions, metrics and top-level dimensions passed as separate arguments. When
     * no adapter is registered under the identifier, the event is dropped with a warning.
     */
    private fun fireEventAdapter(
        eventName: String,
        dimensionsInternal: Map<String, String>? = null,
        dimensionsUser: Map<String, String>? = null,
        metrics: Map<String, Double> = linkedMapOf(),
        videoAdapterIdentifier: String = VIDEOADAPTER_DEFAULT_IDENTIFIER,
    ) {

        val dimensions: Map<String, Map<String, String>> =
            buildDimensions(EventTypes.contentPlayback, dimensionsInternal, dimensionsUser)

        val adapter = adapters[videoAdapterIdentifier]

        // buildDimensions always returns both keys, so these defaults apply only if that changes.
        val rawDimensions: Map<String, String> =
            dimensions.getOrDefault("custom", linkedMapOf())
        val rawTopDimensions: Map<String, String> =
            dimensions.getOrDefault("top", linkedMapOf())

        if (adapter == null) {
            Log.analytics.warn("Adapter event cannot be fired since adapter is unavailable.")
        } else {
            adapter.playerAdapter.fireEvent(
                eventName,
                rawDimensions,
                metrics,
                rawTopDimensions
            )
        }
    }

    /**
     * Session path: builds the two maps and gives the custom map and the metrics to the AppUtils
     * helpers together with the top-level map. Only that top-level map is then handed to
     * session.event as the params.
     */
    private fun fireEventInternal(
        eventName: String,
        eventType: EventTypes,
        dimensionsInternal: Map<String, String>? = null,
        dimensionsUser: Map<String, String>? = null,
        metrics: Map<String, Double> = linkedMapOf()
    ) {

        // The copies are mutable because the AppUtils helpers receive them as MutableMap.
        val dimensions: Map<String, Map<String, String>> =
            buildDimensions(eventType, dimensionsInternal, dimensionsUser).toMutableMap()

        var rawDimensions: MutableMap<String, String> = linkedMapOf()
        var rawTopDimensions: MutableMap<String, String> = linkedMapOf()

        // The event name is logged at info level before it is sent, including for events that the
        // session may not accept.
        Log.analytics.info(eventName)

        if (dimensions.containsKey("custom")) {
            rawDimensions = dimensions.getValue("custom").toMutableMap()
        }

        if (dimensions.containsKey("top")) {
            rawTopDimensions = dimensions.getValue("top").toMutableMap()
        }

        AppUtils.populateDimensionsParams(rawDimensions, rawTopDimensions)
        AppUtils.populateMetricsParams(metrics, rawTopDimensions)

        session.event(
            eventName = eventName,
            params = rawTopDimensions
        )
    }

    /**
     * Registered in init and unregistered in destroy. A created adapter goes through
     * adapterAfterSet, which keeps it only while initialized; an adapter about to be destroyed
     * goes through adapterBeforeRemove.
     */
    private val videoAdapterLifecycleListener = object : VideoAdapterLifecycleListener {
        override fun onVideoAdapterCreated(videoAdapter: VideoAdapter) {
            adapterAfterSet(videoAdapter)
        }

        override fun onVideoAdapterPreDestroyed(videoAdapter: VideoAdapter) {
            adapterBeforeRemove(videoAdapter.identifier)
        }
    }

    /**
     * profileType is added only when non-null; for example ("p1", null) gives {profileId=p1}, and
     * ("p1", kids) gives {profileId=p1, profileType=kids}.
     */
    private fun getUserProfileDimensions(
        profileId: String,
        profileType: String? = null
    ): Map<String, String> {
        val userProfileDimensions: MutableMap<String, String> = mutableMapOf(
            "profileId" to profileId
        )

        if (profileType != null) {
            userProfileDimensions["profileType"] = profileType
        }

        return userProfileDimensions
    }

    /**
     * With no adapter for the identifier, the event is dropped and not queued. With a started
     * adapter, queued events are sent first in arrival order, then the current one. Otherwise the
     * current event is queued. Example: trackPlay before start queues Content Play. The later
     * start request leads here with Content Play start, and if the adapter reports started by
     * then, Content Play is sent before it.
     */
    private fun handlePlayerEvent(
        eventName: String,
        contentID: String?,
        dimensions: Map<String, String>? = null,
        metrics: Map<String, Double> = linkedMapOf(),
        videoAdapterIdentifier: String = VIDEOADAPTER_DEFAULT_IDENTIFIER
    ) {
        val adapter = adapters[videoAdapterIdentifier]

        if (adapter == null) {
            Log.analytics
                .warn("Cannot track player event since video adapter is not available")
            return
        }

        // The == true comparison treats any value other than true as not started.
        if (adapter.flagsState.isStarted == true) {
            pendingVideoEvents[videoAdapterIdentifier]?.forEach { event ->
                trackPlayerEvent(
                    event.eventName,
                    event.contentId,
                    event.dimensions,
                    event.metrics,
                    videoAdapterIdentifier
                )
            }
            // Cleared after the flush so queued events are not sent twice; trackPlayerEvent does
            // not come back here, so nothing is re-queued during the flush.
            pendingVideoEvents.remove(videoAdapterIdentifier)
            trackPlayerEvent(eventName, contentID, dimensions, metrics, videoAdapterIdentifier)
        } else {
            // Queue the event until the adapter has started
            if (pendingVideoEvents[videoAdapterIdentifier] == null) {
                pendingVideoEvents[videoAdapterIdentifier] = mutableListOf()
            }
            pendingVideoEvents[videoAdapterIdentifier]?.add(
                PendingVideoEvent(eventName, contentID, dimensions, metrics)
            )
        }
    }

    /**
     * The userId travels as username, which buildDimensions moves to the top-level map.
     */
    private fun loginSuccessfulEvent(
        userId: String,
        dimensions: Map<String, String>? = null,
        metrics: Map<String, Double> = linkedMapOf()
    ) {

        val loginDimension: MutableMap<String, String> = mutableMapOf(
            "username" to userId
        )

        fireEventInternal(
            eventName = "User Login Successful",
            eventType = EventTypes.user,
            dimensionsInternal = loginDimension,
            dimensionsUser = dimensions,
            metrics = metrics
        )
    }

    /**
     * Called from the timer task, so it runs on the Timer thread after the delay, with the
     * arguments captured when focus began.
     */
    private fun trackContentHighlight(
        section: String,
        sectionOrder: Int,
        column: Int,
        row: Int,
        contentID: String,
        dimensions: Map<String, String>?,
        metrics: Map<String, Double>
    ) {

        val contentHighlightDimensions: MutableMap<String, String> = mutableMapOf(
            "section" to section,
            "sectionOrder" to sectionOrder.toString(),
            "column" to column.toString(),
            "row" to row.toString(),
            "contentId" to contentID
        )

        fireEventInternal(
            eventName = "Section Content Highlight",
            eventType = EventTypes.section,
            dimensionsInternal = contentHighlightDimensions,
            dimensionsUser = dimensions,
            metrics = metrics
        )
    }

    /**
     * contentId is added only when non-null; player interactions pass null, so their contentId can
     * come only from caller dimensions.
     */
    private fun trackPlayerEvent(
        eventName: String,
        contentID: String?,
        dimensions: Map<String, String>? = null,
        metrics: Map<String, Double> = linkedMapOf(),
        videoAdapterIdentifier: String = VIDEOADAPTER_DEFAULT_IDENTIFIER
    ) {
        val contentDimension: MutableMap<String, String> = hashMapOf()

        if (contentID != null) {
            contentDimension["contentId"] = contentID
        }

        fireEventAdapter(
            eventName = eventName,
            dimensionsInternal = contentDimension,
            dimensionsUser = dimensions,
            metrics = metrics,
            videoAdapterIdentifier = videoAdapterIdentifier
        )
    }

    /**
     * Shared by both profile-selection paths; profileId ends up at the top level through
     * buildDimensions.
     */
    private fun userProfileSelectedEvent(
        profileId: String,
        profileType: String? = null,
        dimensions: Map<String, String>? = null,
        metrics: Map<String, Double> = hashMapOf()
    ) {
        val userProfileDimensions = getUserProfileDimensions(profileId, profileType)

        fireEventInternal(
            eventName = "User Profile Selected",
            eventType = EventTypes.userProfile,
            dimensionsInternal = userProfileDimensions,
            dimensionsUser = dimensions,
            metrics = metrics
        )
    }

    /**
     * Attached to each adapter by adapterAfterSet; of the requests an adapter is about to send,
     * only the one named start produces an event, Content Play start, for that adapter.
     */
    private val videoRequestListener =
        object : WillSendRequestListener {
            override fun willSendRequest(
                serviceName: String,
                videoAdapter: VideoAdapter,
                params: Map<String, String>
            ) {
                if (serviceName == "start") {
                    adapterTrackStart(videoAdapter.identifier)
                }
            }
        }

    /**
     * Property initializers and init blocks run in declaration order, so this block must stay
     * below videoAdapterLifecycleListener, or it would register a listener that is not yet set.
     */
    init {
        addVideoAdapterLifecycleListener(videoAdapterLifecycleListener)
    }

    /**
     * Public so it can be called directly as well as from the lifecycle listener. Before
     * initialize the adapter is ignored and not stored for later. A second adapter with the same
     * identifier replaces the first in the map.
     */
    fun adapterAfterSet(adapter: VideoAdapter) {
        if (initialized) {
            adapters[adapter.identifier] = adapter
            adapter.addOnWillSendRequestListener(videoRequestListener)
        }
    }

    /**
     * Detaches the request listener, then forgets the adapter and discards its queued events,
     * which are never sent. An unknown identifier changes nothing.
     */
    fun adapterBeforeRemove(videoAdapterIdentifier: String) {
        adapters[videoAdapterIdentifier]?.removeOnWillSendRequestListener(videoRequestListener)
        adapters.remove(videoAdapterIdentifier)
        pendingVideoEvents.remove(videoAdapterIdentifier)
    }

    /**
     * Goes through trackPlayerInteraction, so it yields the event Content Play start and is still
     * subject to checkState.
     */
    fun adapterTrackStart(videoAdapterIdentifier: String) {
        if (initialized) {
            trackPlayerInteraction("start", linkedMapOf(), linkedMapOf(), videoAdapterIdentifier)
        }
    }

    /**
     * Schedules a delayed Section Content Highlight for the focused item; the item must keep focus
     * until the delay passes. It uses the same checks as trackContentClick: a non-empty section
     * and contentID, and sectionOrder, column and row of at least 1.
     */
    @JvmOverloads
    fun contentFocusIn(
        section: String,
        sectionOrder: Int,
        column: Int,
        row: Int,
        contentID: String,
        dimensions: Map<String, String>? = null,
        metrics: Map<String, Double> = linkedMapOf()
    ) {

        // Runs before the checks, so a new focus call cancels the previous highlight even when it
        // is itself rejected.
        contentFocusOut()

        if (checkState("track content highlight")) {

            if (section == "") {
                Log.analytics
                    .warn("Cannot track content highlight since no section has been supplied.")
                return
            }

            if (sectionOrder < 1) {
                Log.analytics
                    .warn("Cannot track content highlight since sectionOrder is invalid.")
                return
            }

            if (column < 1) {
                Log.analytics
                    .warn("Cannot track content highlight since column is invalid.")
                return
            }
            if (row < 1) {
                Log.analytics
                    .warn("Cannot track content highlight since row is invalid.")
                return
            }
            if (contentID == "") {
                Log.analytics
                    .warn("Cannot track content highlight since no contentID has been supplied.")
                return
            }

            // A new TimerTask is built each call because java.util.Timer rejects a task that has
            // already been scheduled or cancelled. When it fires, the task does not call
            // checkState again.
            contentHighlightTimeout = object : TimerTask() {
                override fun run() {
                    trackContentHighlight(
                        section,
                        sectionOrder,
                        column,
                        row,
                        contentID,
                        dimensions,
                        metrics
                    )
                }
            }

            // All calls share one Timer. trackContentHighlight then runs on that Timer's
            // background thread after productAnalyticsSettings.highlightContentAfter, not on the
            // caller's thread. It is sent only if contentFocusOut is not called first.
            val timer = contentHighlightTimer ?: Timer().also { contentHighlightTimer = it }
            timer.schedule(
                contentHighlightTimeout!!,
                productAnalyticsSettings.highlightContentAfter
            )
        }
    }

    /**
     * Cancelling stops a task that has not run yet but not one already running; with nothing
     * pending this does nothing.
     */
    fun contentFocusOut() {
        contentHighlightTimeout?.cancel()
        contentHighlightTimeout = null
    }

    /**
     * Runs once: it ends the session if initialized, removes every adapter, unregisters the
     * lifecycle listener, drops any pending highlight and cancels the timer. isDestroyed is set
     * only after all these steps.
     */
    fun destroy() {
        if (!isDestroying && !isDestroyed) {
            isDestroying = true
            Log.analytics
                .warn("ProductAnalytics instance destroyed through destroy()")
            endSession()
            // The keys are copied first because adapterBeforeRemove removes entries from the map
            // being iterated.
            for (key in adapters.keys.toList()) {
                adapterBeforeRemove(key)
            }
            removeVideoAdapterLifecycleListener(videoAdapterLifecycleListener)
            contentFocusOut()
            // Cancelling a java.util.Timer ends its thread and it cannot schedule again, so the
            // field is cleared; a later contentFocusIn would create a fresh Timer.
            contentHighlightTimer?.cancel()
            contentHighlightTimer = null
            isDestroyed = true
        }
    }

    /**
     * Checks only initialized, not the session state. The callbacks run synchronously: the fail
     * callback only when uninitialized, the success callback after session.stop returns.
     */
    @JvmOverloads
    fun endSession(onSuccessCallback: (() -> Unit) = { }, onFailCallback: (() -> Unit) = { }) {
        if (!initialized) {
            Log.analytics
                .warn("Cannot end session since Product Analytics is uninitialized.")
            onFailCallback()
            return
        }

        session.stop()
        onSuccessCallback()
    }

    /**
     * If validate throws, initialized stays false and no session is started. Calling it again
     * replaces the screen name and settings and restarts the session.
     */
    fun initialize(screenName: String, productAnalyticsSettings: ProductAnalyticsSettings) {
        this.screenName = screenName
        this.productAnalyticsSettings = productAnalyticsSettings
        this.productAnalyticsSettings.validate()
        initialized = true
        newSession()
    }

    /**
     * The login event is sent in the current session before userId is stored; newSession then
     * stops it and starts another.
     */
    @JvmOverloads
    fun loginSuccessful(
        userId: String,
        dimensions: Map<String, String>? = null,
        metrics: Map<String, Double> = linkedMapOf()
    ) {
        if (checkState("log in successfully")) {
            // isBlank rejects whitespace-only ids as well as empty ones.
            if (userId.isBlank()) {
                Log.analytics
                    .warn("Cannot log in successfully since userId is unset.")
                return
            }

            loginSuccessfulEvent(userId, dimensions, metrics)
            analyticsOptions.userId = userId

            newSession()
        }
    }

    /**
     * Sends two events with the same caller dimensions and metrics, stores both ids and restarts
     * the session once. Either blank id aborts before any event is sent.
     */
    @JvmOverloads
    fun loginSuccessful(
        userId: String,
        profileId: String,
        profileType: String? = null,
        dimensions: Map<String, String>? = null,
        metrics: Map<String, Double> = linkedMapOf()
    ) {
        if (checkState("log in successfully")) {
            if (userId.isBlank()) {
                Log.analytics
                    .warn("Cannot log in successfully since userId is unset.")
                return
            }

            if (profileId.isBlank()) {
                Log.analytics
                    .warn("Cannot log in successfully since profileId is unset.")
                return
            }

            loginSuccessfulEvent(userId, dimensions, metrics)
            userProfileSelectedEvent(profileId, profileType, dimensions, metrics)

            analyticsOptions.userId = userId
            analyticsOptions.profileId = profileId

            newSession()
        }
    }

    /**
     * Sends the event with no argument checks and changes no state or session.
     */
    @JvmOverloads
    fun loginUnsuccessful(
        dimensions: Map<String, String>? = null,
        metrics: Map<String, Double> = linkedMapOf()
    ) {
        if (checkState("track log in error")) {

            fireEventInternal(
                eventName = "User Login Unsuccessful",
                eventType = EventTypes.user,
                dimensionsInternal = linkedMapOf(),
                dimensionsUser = dimensions,
                metrics = metrics
            )
        }
    }

    /**
     * The event goes out while the ids are still set; both are then cleared and a new session
     * begins.
     */
    @JvmOverloads
    fun logout(
        dimensions: Map<String, String>? = null,
        metrics: Map<String, Double> = linkedMapOf()
    ) {
        if (checkState("log out")) {
            fireEventInternal(
                eventName = "User Logout",
                eventType = EventTypes.user,
                dimensionsInternal = linkedMapOf(),
                dimensionsUser = dimensions,
                metrics = metrics
            )

            analyticsOptions.userId = null
            analyticsOptions.profileId = null

            newSession()
        }
    }

    /**
     * Stops the session through endSession and starts a new one with an empty parameter map.
     * onSuccessCallback runs after session.start returns.
     */
    @JvmOverloads
    fun newSession(onSuccessCallback: (() -> Unit) = { }, onFailCallback: (() -> Unit) = { }) {
        if (!initialized) {
            Log.analytics
                .warn("Cannot start a new session since Product Analytics is uninitialized.")
            onFailCallback()
            return
        }

        endSession(
            onSuccessCallback = {
                session.start(linkedMapOf())
                onSuccessCallback()
            }, onFailCallback = {
                Log.analytics.warn(
                    "Cannot start a new session since there has been a problem stopping the previous one."
                )
                onFailCallback()
            })
    }

    /**
     * utmSource is kept when not empty, and each other field when non-null and not empty. The
     * event fires only if checkState passes and at least one field is kept. Example: source empty
     * and medium email gives {utmUrl, utmMedium=email}; buildDimensions then moves utmMedium to
     * the top level.
     */
    @JvmOverloads
    fun trackAttribution(
        utmSource: String,
        utmMedium: String? = null,
        utmCampaign: String? = null,
        utmTerm: String? = null,
        utmContent: String? = null,
        dimensions: Map<String, String>? = null,
        metrics: Map<String, Double> = linkedMapOf()
    ) {

        val attributionDimensions: MutableMap<String, String> = linkedMapOf()

        if (utmSource != "") {
            attributionDimensions["utmSource"] = utmSource
        }

        if (utmMedium != null && utmMedium != "") {
            attributionDimensions["utmMedium"] = utmMedium
        }

        if (utmCampaign != null && utmCampaign != "") {
            attributionDimensions["utmCampaign"] = utmCampaign
        }

        if (utmTerm != null && utmTerm != "") {
            attributionDimensions["utmTerm"] = utmTerm
        }

        if (utmContent != null && utmContent != "") {
            attributionDimensions["utmContent"] = utmContent
        }

        if (checkState("track attribution") && !attributionDimensions.isEmpty()) {

            // utmUrl is not in the top-level key list, so it stays among the custom dimensions.
            val evenDimensions: MutableMap<String, String> = mutableMapOf("utmUrl" to "")

            evenDimensions.putAll(attributionDimensions)

            fireEventInternal(
                eventName = "Attribution",
                eventType = EventTypes.attribution,
                dimensionsInternal = evenDimensions,
                dimensionsUser = dimensions,
                metrics = metrics
            )
        }
    }

    /**
     * Same checks as contentFocusIn but fires at once; it does not cancel a pending highlight.
     */
    @JvmOverloads
    fun trackContentClick(
        section: String,
        sectionOrder: Int,
        column: Int,
        row: Int,
        contentID: String,
        dimensions: Map<String, String>? = null,
        metrics: Map<String, Double> = linkedMapOf()
    ) {
        if (checkState("track content click")) {

            if (section == "") {
                Log.analytics
                    .warn("Cannot track content click since no section has been supplied.")
                return
            }

            if (sectionOrder < 1) {
                Log.analytics
                    .warn("Cannot track content click since sectionOrder is invalid.")
                return
            }

            if (column < 1) {
                Log.analytics
                    .warn("Cannot track content click since column is invalid.")
                return
            }

            if (row < 1) {
                Log.analytics
                    .warn("Cannot track content click since row is invalid.")
                return
            }

            if (contentID == "") {
                Log.analytics
                    .warn("Cannot track content click since no contentID has been supplied.")
                return
            }

            val contentClickDimensions: MutableMap<String, String> =
                hashMapOf(
                    "section" to section,
                    "sectionOrder" to sectionOrder.toString(),
                    "column" to column.toString(),
                    "row" to row.toString(),
                    "contentId" to contentID
                )

            fireEventInternal(
                eventName = "Section Content Click",
                eventType = EventTypes.section,
                dimensionsInternal = contentClickDimensions,
                dimensionsUser = dimensions,
                metrics = metrics
            )
        }
    }

    /**
     * The name is prefixed: like becomes Engagement like. contentID goes out as contentId, which
     * buildDimensions moves to the top level.
     */
    @JvmOverloads
    fun trackEngagementEvent(
        eventName: String,
        contentID: String,
        dimensions: Map<String, String>? = null,
        metrics: Map<String, Double> = linkedMapOf()
    ) {

        if (checkState("track engagement event")) {

            if (eventName == "") {
                Log.analytics
                    .warn("Cannot track engagement event since no eventName has been supplied.")
                return
            }

            if (contentID == "") {
                Log.analytics
                    .warn("Cannot track engagement event since no contentID has been supplied.")
                return
            }

            fireEventInternal(
                eventName = "Engagement $eventName",
                eventType = EventTypes.engagement,
                dimensionsInternal = hashMapOf("contentId" to contentID),
                dimensionsUser = dimensions,
                metrics = metrics
            )
        }
    }

    /**
     * The name is prefixed with Custom, and only caller dimensions are added.
     */
    @JvmOverloads
    fun trackEvent(
        eventName: String,
        dimensions: Map<String, String>? = null,
        metrics: Map<String, Double> = linkedMapOf()
    ) {
        if (checkState("track custom event")) {

            if (eventName == "") {
                Log.analytics
                    .warn("Cannot track custom event since no eventName has been supplied.")
                return
            }

            fireEventInternal(
                eventName = "Custom $eventName",
                eventType = EventTypes.custom,
                dimensionsInternal = hashMapOf(),
                dimensionsUser = dimensions,
                metrics = metrics
            )
        }
    }

    /**
     * paExtAppName is not a top-level key, so it travels with the custom dimensions.
     */
    @JvmOverloads
    fun trackExternalAppExit(
        appName: String,
        dimensions: Map<String, String>? = null,
        metrics: Map<String, Double> = linkedMapOf()
    ) {
        if (checkState("track external application exit")) {

            if (appName == "") {
                Log.analytics
                    .warn("Cannot track external application exit since no appName has been supplied.")
                return
            }

            fireEventInternal(
                eventName = "External Application Exit",
                eventType = EventTypes.externalApplication,
                dimensionsInternal = hashMapOf("paExtAppName" to appName),
                dimensionsUser = dimensions,
                metrics = metrics
            )
        }
    }

    /**
     * Same shape as trackExternalAppExit apart from the event name.
     */
    @JvmOverloads
    fun trackExternalAppLaunch(
        appName: String,
        dimensions: Map<String, String>? = null,
        metrics: Map<String, Double> = linkedMapOf()
    ) {
        if (checkState("track external application launch")) {

            if (appName == "") {
                Log.analytics
                    .warn("Cannot track external application launch since no appName has been supplied.")
                return
            }

            fireEventInternal(
                eventName = "External Application Launch",
                eventType = EventTypes.externalApplication,
                dimensionsInternal = hashMapOf("paExtAppName" to appName),
                dimensionsUser = dimensions,
                metrics = metrics
            )
        }
    }

    /**
     * screenName is stored before firing, so this event and every later one carry the new paPage.
     * The four route fields are sent empty; a whitespace-only name is rejected by isBlank.
     */
    @JvmOverloads
    fun trackNavByName(
        screenName: String,
        dimensions: Map<String, String>? = null,
        metrics: Map<String, Double> = linkedMapOf()
    ) {
        if (checkState("track navigation")) {

            if (screenName.isBlank()) {
                Log.analytics
                    .warn("Cannot track navigation since page has not been supplied.")
                return
            }

            this.screenName = screenName

            fireEventInternal(
                eventName = "paNavigation",
                eventType = EventTypes.navigation,
                dimensionsInternal = mutableMapOf(
                    "paRoute" to "",
                    "paRouteDomain" to "",
                    "paFullRoute" to "",
                    "paReferrer" to ""
                ),
                dimensionsUser = dimensions,
                metrics = metrics
            )
        }
    }

    /**
     * May be queued rather than sent, depending on the adapter's started state; see
     * handlePlayerEvent.
     */
    @JvmOverloads
    fun trackPlay(
        contentID: String,
        dimensions: Map<String, String>? = null,
        metrics: Map<String, Double> = linkedMapOf(),
        videoAdapterIdentifier: String = VIDEOADAPTER_DEFAULT_IDENTIFIER
    ) {
        if (checkState("track play")) {
            if (contentID == "") {
                Log.analytics
                    .warn("Cannot track play since no contentID has been supplied.")
                return
            }

            handlePlayerEvent(
                "Content Play",
                contentID,
                dimensions,
                metrics,
                videoAdapterIdentifier
            )
        }
    }

    /**
     * The name is prefixed: pause becomes Content Play pause. No contentId is passed, so playback
     * events from here carry only what the caller dimensions hold.
     */
    @JvmOverloads
    fun trackPlayerInteraction(
        eventName: String,
        dimensions: Map<String, String>? = null,
        metrics: Map<String, Double> = linkedMapOf(),
        videoAdapterIdentifier: String = VIDEOADAPTER_DEFAULT_IDENTIFIER
    ) {
        val eventNameContent = "Content Play $eventName"

        if (checkState("track player interaction")) {
            if (eventName == "") {
                Log.analytics
                    .warn("Cannot track player interaction since no interaction name has been supplied.")
                return
            }

            handlePlayerEvent(
                eventNameContent,
                null,
                dimensions,
                metrics,
                videoAdapterIdentifier
            )
        }
    }

    /**
     * Only column, row and contentID are rejected when invalid. An empty section becomes Search, a
     * sectionOrder below 1 becomes 1, and a null or empty query falls back to the last
     * trackSearchQuery value. For example, after trackSearchQuery(cats), a click with no query
     * sends query=cats.
     */
    @JvmOverloads
    fun trackSearchClick(
        section: String,
        sectionOrder: Int,
        column: Int,
        row: Int,
        contentID: String,
        searchQuery: String? = null,
        dimensions: Map<String, String>? = null,
        metrics: Map<String, Double> = linkedMapOf()
    ) {
        if (checkState("track search click")) {

            if (column < 1) {
                Log.analytics
                    .warn("Cannot track search click since column is invalid.")
                return
            }

            if (row < 1) {
                Log.analytics
                    .warn("Cannot track search click since row is invalid.")
                return
            }

            if (contentID == "") {
                Log.analytics
                    .warn("Cannot track search click since no contentID has been supplied.")
                return
            }

            val searchClickDimensions: MutableMap<String, String> =
                mutableMapOf(
                    "query" to if (searchQuery.isNullOrEmpty()) this.searchQuery else searchQuery,
                    "section" to if (section.isNullOrEmpty()) "Search" else section,
                    "sectionOrder" to if (sectionOrder < 1) 1.toString() else sectionOrder.toString(),
                    "column" to column.toString(),
                    "row" to row.toString(),
                    "contentId" to contentID
                )

            fireEventInternal(
                eventName = "Search Result Click",
                eventType = EventTypes.search,
                dimensionsInternal = searchClickDimensions,
                dimensionsUser = dimensions,
                metrics = metrics
            )
        }
    }

    /**
     * The query is stored only after checkState and the empty check pass, so a rejected call
     * leaves the previous fallback query in place.
     */
    @JvmOverloads
    fun trackSearchQuery(
        searchQuery: String,
        dimensions: Map<String, String>? = null,
        metrics: Map<String, Double> = linkedMapOf()
    ) {
        if (checkState("track search query")) {

            if (searchQuery == "") {
                Log.analytics
                    .warn("Cannot track search query since no searchQuery has been supplied.")
                return
            }

            this.searchQuery = searchQuery
            val searchQueryDimensions: MutableMap<String, String> =
                hashMapOf(
                    "query" to searchQuery
                )

            fireEventInternal(
                eventName = "Search Query",
                eventType = EventTypes.search,
                dimensionsInternal = searchQueryDimensions,
                dimensionsUser = dimensions,
                metrics = metrics
            )
        }
    }

    /**
     * A count of 0 is accepted and negative counts are rejected; the query falls back to the
     * stored one when null or empty.
     */
    @JvmOverloads
    fun trackSearchResult(
        resultCount: Int,
        searchQuery: String? = null,
        dimensions: Map<String, String>? = null,
        metrics: Map<String, Double> = linkedMapOf()
    ) {
        if (checkState("track search result")) {

            if (resultCount < 0) {
                Log.analytics
                    .warn("Cannot track search result since resultCount is invalid.")
                return
            }

            val searchResultDimension: MutableMap<String, String> =
                mutableMapOf(
                    "query" to if (searchQuery.isNullOrEmpty()) this.searchQuery else searchQuery,
                    "resultCount" to resultCount.toString()
                )

            fireEventInternal(
                eventName = "Search Results",
                eventType = EventTypes.search,
                dimensionsInternal = searchResultDimension,
                dimensionsUser = dimensions,
                metrics = metrics
            )
        }
    }

    /**
     * Needs a non-empty section and sectionOrder of at least 1; both stay among the custom
     * dimensions.
     */
    @JvmOverloads
    fun trackSectionHidden(
        section: String,
        sectionOrder: Int,
        dimensions: Map<String, String>? = null,
        metrics: Map<String, Double> = linkedMapOf()
    ) {
        if (checkState("track section hidden")) {

            if (section == "") {
                Log.analytics
                    .warn("Cannot track section hidden since no section has been supplied.")
                return
            }

            if (sectionOrder < 1) {
                Log.analytics
                    .warn("Cannot track section hidden since sectionOrder is invalid.")
                return
            }

            val sectionHiddenDimension: MutableMap<String, String> =
                mutableMapOf(
                    "section" to section,
                    "sectionOrder" to sectionOrder.toString()
                )

            fireEventInternal(
                eventName = "Section Hidden",
                eventType = EventTypes.section,
                dimensionsInternal = sectionHiddenDimension,
                dimensionsUser = dimensions,
                metrics = metrics
            )
        }
    }

    /**
     * Same checks and dimensions as trackSectionHidden, with only the event name changed.
     */
    @JvmOverloads
    fun trackSectionVisible(
        section: String,
        sectionOrder: Int,
        dimensions: Map<String, String>? = null,
        metrics: Map<String, Double> = linkedMapOf()
    ) {
        if (checkState("track section visible")) {

            if (section == "") {
                Log.analytics
                    .warn("Cannot track section visible since no section has been supplied.")
                return
            }

            if (sectionOrder < 1) {
                Log.analytics
                    .warn("Cannot track section visible since sectionOrder is invalid.")
                return
            }

            val sectionVisibleDimension: MutableMap<String, String> =
                mutableMapOf(
                    "section" to section,
                    "sectionOrder" to sectionOrder.toString()
                )

            fireEventInternal(
                eventName = "Section Visible",
                eventType = EventTypes.section,
                dimensionsInternal = sectionVisibleDimension,
                dimensionsUser = dimensions,
                metrics = metrics
            )
        }
    }

    /**
     * Unlike userProfileSelected, it neither stores the profileId in the options nor restarts the
     * session.
     */
    @JvmOverloads
    fun userProfileCreated(
        profileId: String,
        profileType: String? = null,
        dimensions: Map<String, String>? = null,
        metrics: Map<String, Double> = hashMapOf()
    ) {
        if (checkState("create user profile")) {
            if (profileId.isBlank()) {
                Log.analytics
                    .warn("Cannot create user profile since profileId is unset.")
                return
            }

            val userProfileDimensions = getUserProfileDimensions(profileId, profileType)

            fireEventInternal(
                eventName = "User Profile Created",
                eventType = EventTypes.userProfile,
                dimensionsInternal = userProfileDimensions,
                dimensionsUser = dimensions,
                metrics = metrics
            )
        }
    }

    /**
     * profileType is always null here, so only profileId is sent.
     */
    @JvmOverloads
    fun userProfileDeleted(
        profileId: String,
        dimensions: Map<String, String>? = null,
        metrics: Map<String, Double> = hashMapOf()
    ) {
        if (checkState("delete user profile")) {
            if (profileId.isBlank()) {
                Log.analytics
                    .warn("Cannot delete user profile since profileId is unset.")
                return
            }

            val userProfileDimensions = getUserProfileDimensions(profileId, null)

            fireEventInternal(
                eventName = "User Profile Deleted",
                eventType = EventTypes.userProfile,
                dimensionsInternal = userProfileDimensions,
                dimensionsUser = dimensions,
                metrics = metrics
            )
        }
    }

    /**
     * Stores the profileId and restarts the session but leaves the userId unchanged.
     */
    @JvmOverloads
    fun userProfileSelected(
        profileId: String,
        profileType: String? = null,
        dimensions: Map<String, String>? = null,
        metrics: Map<String, Double> = hashMapOf()
    ) {
        if (checkState("select user profile")) {
            if (profileId.isBlank()) {
                Log.analytics
                    .warn("Cannot select user profile since profileId is unset.")
                return
            }

            userProfileSelectedEvent(profileId, profileType, dimensions, metrics)

            analyticsOptions.profileId = profileId
            newSession()
        }
    }

    /**
     * Holds the arguments of one queued handlePlayerEvent call; the adapter identifier is not kept
     * because it is the key of the queue that holds the event.
     */
    private class PendingVideoEvent(
        val eventName: String,
        val contentId: String?,
        val dimensions: Map<String, String>?,
        val metrics: Map<String, Double>,
    )
}
