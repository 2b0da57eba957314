/*
 * Bridges ad playback actions to an Open Measurement session, running each incoming action in its
 * own coroutine on the injected scope. Commands start or stop the session. Events go straight to
 * the live session's event objects, or, while no session is live, are filtered into a pending
 * queue that startSession replays once the impression has been sent. The surface view,
 * verification resources, pending queue and last volume are mutable fields that outlive any single
 * session. A surface must be registered through UpdateAdSurface before StartSession, or the start
 * is abandoned.
 */
package ad.omsdk

import android.content.Context
import android.view.View
import ad.measurement2.AdSessionAction
import ad.measurement2.AdSessionHandler
import ad.measurement2.ObstructionPurpose
import ad.measurement2.PlayerState
import ad.measurement2.RollType
import ad.measurement2.VerificationScriptResource
import ad.measurement2.openMeasurement
import app.logging.Logger
import app.nonfatal.NonFatalReportSink
import config.service.ConfigSource
import java.lang.ref.WeakReference
import java.net.URL
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * A class that manages the current ad session of the OpenMeasurement(OM) SDK and forwards the incoming ad session
 * actions to it.
 */
class OmSessionManager internal constructor(
    private val context: Context,
    omidMetadataProvider: ConfigSource,
    private val omidJsBundleProvider: JsBundleProvider,
    private val scope: CoroutineScope,
    private val reporter: NonFatalReportSink
) : AdSessionHandler {

    private val logger: Logger by openMeasurement()

    /**
     * Holds the three handles of the live session, or null when none is live. It becomes non-null
     * only after startSession has sent the impression, and stopSession nulls it before anything
     * else, so isActive and dispatchIncoming switch to caching at once.
     */
    private val sessionState = MutableStateFlow<AdSessionData?>(null)

    /**
     * Built on the first session creation from the config's version() and partnerName(), so the
     * config is read at that moment and the same partner is reused for every later session.
     */
    private val partner by lazy { createPartner(omidMetadataProvider) }

    override val isActive get() = sessionState.value != null

    /**
     * Added to the context of every launch in handleAction, so its handleException sees failures
     * thrown while an action is processed.
     */
    private val exceptionHandler = ExceptionHandlerElement(this)
    /**
     * Events received while no session is live, in arrival order. startSession replays and then
     * empties it, and the StopSession command empties it without replay.
     */
    private val pendingActions = ArrayList<AdSessionAction.AdSessionEvent>()
    /**
     * Script resources accumulated across every StartSession since the last StopSession command.
     * The stop inside startSession keeps them, so a new session also includes resources from
     * earlier starts.
     */
    private val verificationResources = LinkedHashSet<yu.m_2>()
    /**
     * Weak, so the manager never keeps the view alive. If the view has been collected, get()
     * returns null and startSession gives up as if no surface were registered.
     */
    private var adSurfaceRef: WeakReference<View>? = null

    /**
     * Last known player volume, kept so that the OM SDK is only notified when the level has actually changed.
     *
     * NOTE: Must be between [0f, 1f].
     */
    private var playerVolume = 1f

    /**
     * Returns at once while the work runs later in a coroutine, so a caller cannot tell whether
     * the action was applied.
     */
    override fun handleAction(action: AdSessionAction) {
        scope.launch(exceptionHandler) {
            when (action) {
                is AdSessionAction.AdSessionCommand -> processAction(action)
                is AdSessionAction.AdSessionEvent -> dispatchIncoming(action)
            }
        }
    }

    /**
     * Publishing sessionState only after the impression means events handled while this runs are
     * still cached, rather than sent to a half-built session.
     */
    private suspend fun startSession(action: AdSessionAction.StartSession) {
        // Ensure we have a surface to attach the SDK session
        val adSurface = adSurfaceRef?.get()
        if (adSurface == null) {
            logger.logInfo { "OM session can not be started, no ad surface registered" }
            return
        }

        logger.logWarning { "[SESSION_START] 0. Clearing previous session if any ($isActive)" }
        // Passes clearResources false, so the queued events and verification resources survive,
        // but the media events of the session being replaced are completed.
        stopSession(false, true)

        logger.logWarning { "[SESSION_START] 1. Starting steps to create ad session" }
        // An activation failure is only logged and reported; the start continues and can still
        // fail in createAdSession.
        activateOmid()
        updateLastActivity()

        logger.logWarning { "[SESSION_START] 2. Creating ad session" }
        // When this returns null the previous session has already been stopped, and the pending
        // queue stays intact for a later start.
        val session = createAdSession(action.resources) ?: run {
            logger.logWarning { "Ad session could not be created, no valid verification resources" }
            return
        }

        logger.logWarning { "[SESSION_START] 3. Creating new session data" }
        val adEvents = yu.a_2.a(session)
        val mediaEvents = zu.b_2.g(session)
        val sessionData = AdSessionData(session, adEvents, mediaEvents)

        logger.logWarning { "[SESSION_START] 4. Starting ad session and registering ad surface" }
        // Start the ad session and register the ad surface with it
        session.f()
        session.d(adSurface)

        logger.logWarning { "[SESSION_START] 5. Starting media events" }
        // A missing duration becomes 0 and is then raised to 1, so no duration below 1 is passed
        // on: null gives 1, 0.4 gives 1, 30 gives 30.
        val videoDuration = (action.duration ?: 0f).coerceAtLeast(1f)
        // Clamped like SetVolume, so 1.5 becomes 1. Storing it replaces any volume cached before
        // the session, and later SetVolume actions are compared against it.
        val initVolume = action.playerVolume.coerceIn(0f, 1f)
        sessionData.mediaEvents.n(videoDuration, initVolume)
        playerVolume = initVolume

        val rollPosition = when (action.rollType) {
            RollType.PREROLL -> zu.d_2.PREROLL
            RollType.MIDROLL -> zu.d_2.MIDROLL
            RollType.POSTROLL -> zu.d_2.POSTROLL
        }

        logger.logWarning { "[SESSION_START] 6. Loading event" }
        sessionData.events.c(zu.e_2.b(true, rollPosition))

        logger.logWarning { "[SESSION_START] 7. Triggering impression occurred" }
        sessionData.events.b()

        logger.logWarning { "[SESSION_START] 8. Session created and started" }
        sessionState.value = sessionData

        logger.logWarning { "[SESSION_START] 9. Will handle ${pendingActions.size} pending actions" }
        // Handle any pending actions by forwarding them to our session which will notify the SDK
        pendingActions.forEach { dispatchAction(it, sessionData) }
        // Replayed events go through dispatchAction directly and never reach cacheAction, so
        // nothing is added to the list while it is iterated.
        pendingActions.clear()
    }

    /**
     * clearResources is true only for the StopSession command, and completeMediaEvents decides
     * whether the media events are completed before the session is finished. With no live session
     * the clearing still happens, then the method returns.
     */
    private fun stopSession(clearResources: Boolean, completeMediaEvents: Boolean) {
        apiCall("StopSession")

        if (clearResources) {
            verificationResources.clear()
            pendingActions.clear()
        }
        val sessionData = sessionState.value
        if (sessionData == null) {
            // Nothing to do if no active session is present, just ignore StopSession action.
            logger.logWarning { "No active OM session to stop. Ignoring StopSession action." }
            return
        }

        // Nulled before the SDK calls, so even if those calls fail no later action is sent to the
        // old session.
        sessionState.value = null
        logger.logWarning { "Session data nullified (${sessionState.value == null}) and stopping active session: $sessionData" }

        updateLastActivity()

        // Each SDK call is wrapped, so a failure is only logged and the following step still runs.
        if (completeMediaEvents) {
            runCatching { sessionData.mediaEvents.d() }
                .onSuccess { logger.logWarning { "OM media events completed" } }
                .onFailure { logger.logInfo(it) { "Failed to complete OM media events" } }
        }

        runCatching { sessionData.session.c() }
            .onSuccess { logger.logWarning { "Session finished" } }
            .onFailure { logger.logInfo(it) { "Failed to finish OM session" } }

        logger.logWarning { "Session stopping steps finished" }
    }

    /**
     * Updates the last activity of the OM SDK while it is active.
     */
    private fun updateLastActivity() {
        // Both calls and the log entry happen only when xu.a_2.b() returns true.
        if (xu.a_2.b()) {
            xu.a_2.c()
            apiCall("UpdateLastActivity")
        }
    }

    /**
     * Clears the old reference before storing a weak reference to the new view; a null view leaves
     * no surface registered.
     */
    private fun setAdSurface(view: View?) {
        adSurfaceRef?.clear()
        adSurfaceRef = null
        view?.let {
            adSurfaceRef = WeakReference(view)
        }
    }

    private fun createPartner(configSource: ConfigSource) = with(configSource.config) {
        yu.l_2.a(version(), partnerName())
    }

    /**
     * Returns a session built from the partner, the JS bundle and every stored resource, or null
     * when either the stored resources or the bundle is empty.
     */
    private suspend fun createAdSession(resources: List<VerificationScriptResource>): yu.b_2? {
        val scriptResources = resources.mapNotNull {
            runCatching {
                val vendorKey = it.vendorKey
                // Entries with a null or blank url or a blank vendorKey are dropped, and a url
                // that URL cannot parse throws inside runCatching and is dropped as well.
                val url = it.url ?: return@mapNotNull null
                val params = it.params

                if (vendorKey.isBlank() || url.isBlank()) {
                    return@mapNotNull null
                }

                // Without params the resource is built from the URL alone, and vendorKey is not
                // passed.
                if (params.isNullOrBlank()) {
                    yu.m_2.b(URL(url))
                } else {
                    yu.m_2.a(vendorKey, URL(url), params)
                }
            }.getOrNull()
        }

        // Added before the bundle check, so resources are kept even when no session is created. A
        // later start with an empty resources list can then still create a session from them.
        verificationResources.addAll(scriptResources)

        val jsBundle = omidJsBundleProvider.loadJsBundle()

        // An ad session is only created with verification resources and a non-empty OM JS bundle.
        return if (verificationResources.isNotEmpty() && jsBundle.isNotEmpty()) {
            logger.logWarning {
                "Creating ad session context with ${verificationResources.size} script resources"
            }

            yu.d_2
                .a(partner, jsBundle, verificationResources.toList(), null, "")
                .let {
                    yu.b_2.b(
                        yu.c_2.a(
                            yu.f_2.VIDEO,
                            yu.i_2.BEGIN_TO_RENDER,
                            yu.k_2.NATIVE,
                            yu.k_2.NATIVE,
                            false
                        ), it
                    )
                }
        } else null
    }

    /**
     * The activation runs only while xu.a_2.b() returns false, so repeated starts do not repeat
     * it.
     */
    private fun activateOmid() {
        if (!xu.a_2.b()) {
            runCatching {
                // Activate the OM SDK
                xu.a_2.a(context)
            }.onSuccess {
                apiCall("Omid.activate")
            }.onFailure {
                // Reported through the non-fatal sink as well as logged.
                logError("Omid activation failed", it)
                logger.logInfo(it) { "Omid activation failed" }
            }
        }
    }

    /**
     * Every branch logs through apiCall except SetVolume with an unchanged clamped volume.
     * updateLastActivity is called only for click-through, Pause, Resume, a changed volume and
     * Skip.
     */
    private fun dispatchAction(action: AdSessionAction.AdSessionEvent, sessionData: AdSessionData) {
        val mediaEvents = sessionData.mediaEvents
        val session = sessionData.session

        when (action) {
            AdSessionAction.AdClickThrough -> {
                apiCall("AdClickThrough")
                mediaEvents.a(zu.a_2.CLICK)
                updateLastActivity()
            }

            is AdSessionAction.UpdateAdSurface -> {
                // Updates both the stored reference, which the next startSession uses, and the
                // live session's registration.
                apiCall("UpdateAdSurface")
                setAdSurface(action.view)
                session.d(action.view)
            }

            is AdSessionAction.ClearAdSurface -> {
                // Drops only the stored reference; the live session is not told.
                apiCall("ClearAdSurface")
                setAdSurface(null)
            }

            is AdSessionAction.AddFriendlyObstruction -> {
                apiCall("AddFriendlyObstruction")
                val purpose = when (action.purpose) {
                    ObstructionPurpose.OTHER -> yu.h_2.OTHER
                    ObstructionPurpose.CLOSE_AD -> yu.h_2.CLOSE_AD
                    ObstructionPurpose.NOT_VISIBLE -> yu.h_2.NOT_VISIBLE
                    ObstructionPurpose.VIDEO_CONTROLS -> yu.h_2.VIDEO_CONTROLS
                }
                session.a(action.view, purpose, action.reason)
            }

            AdSessionAction.BufferFinish -> {
                apiCall("BufferFinish")
                mediaEvents.b()
            }

            AdSessionAction.BufferStart -> {
                apiCall("BufferStart")
                mediaEvents.c()
            }

            AdSessionAction.FirstQuartile -> {
                apiCall("FirstQuartile")
                mediaEvents.h()
            }

            AdSessionAction.Midpoint -> {
                apiCall("Midpoint")
                mediaEvents.i()
            }

            AdSessionAction.Pause -> {
                apiCall("Pause")
                mediaEvents.j()
                updateLastActivity()
            }

            is AdSessionAction.PlayerStateChange -> {
                val state = when (action.playerState) {
                    PlayerState.MINIMIZED -> zu.c_2.MINIMIZED
                    PlayerState.COLLAPSED -> zu.c_2.COLLAPSED
                    PlayerState.NORMAL -> zu.c_2.NORMAL
                    PlayerState.EXPANDED -> zu.c_2.EXPANDED
                    PlayerState.FULLSCREEN -> zu.c_2.FULLSCREEN
                }
                apiCall("PlayerStateChange")
                mediaEvents.k(state)
            }

            is AdSessionAction.RemoveFriendlyObstruction -> {
                apiCall("RemoveFriendlyObstruction")
                session.e(action.view)
            }

            AdSessionAction.Resume -> {
                apiCall("Resume")
                mediaEvents.l()
                updateLastActivity()
            }

            is AdSessionAction.SetVolume -> {
                // With a stored 1, an action of 1.3 clamps to 1 and nothing is sent, while 0.5 is
                // sent and stored.
                val newVolume = action.volume.coerceIn(0f, 1f)
                if (newVolume != playerVolume) {
                    apiCall("SetVolume")
                    playerVolume = newVolume
                    mediaEvents.p(playerVolume)
                    updateLastActivity()
                }
            }

            AdSessionAction.Skip -> {
                apiCall("Skipped")
                mediaEvents.m()
                updateLastActivity()
            }

            AdSessionAction.Stop -> {
                apiCall("ThirdQuartile")
                mediaEvents.o()
            }
        }
    }

    /**
     * Groups a session with the event objects created from it, so they are published and cleared
     * together through sessionState.
     */
    private data class AdSessionData(val session: yu.b_2, val events: yu.a_2, val mediaEvents: zu.b_2)

    //region Private helpers
    private class ExceptionHandlerElement(private val manager: OmSessionManager) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        /**
         * Logs locally and reports through logError, so coroutine failures also reach the
         * non-fatal sink.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            manager.logger.logInfo(exception) { "OM SDK manager coroutine error" }
            manager.logError("OM SDK manager coroutine error", exception)
        }
    }

    /**
     * Logs a call to the OM SDK API.
     */
    private fun apiCall(api: String) {
        logger.logWarning { "[$api] OM SDK API called" }
    }

    /**
     * StopSession clears the queue and the resources, and completes the media events only when
     * isAdCompleted is true.
     */
    private suspend fun processAction(action: AdSessionAction.AdSessionCommand) {
        when (action) {
            is AdSessionAction.StartSession -> startSession(action)
            is AdSessionAction.StopSession -> stopSession(true, action.isAdCompleted)
        }
    }

    /**
     * Reads sessionState once, so the event goes either to that session or to the cache, never to
     * both.
     */
    private fun dispatchIncoming(action: AdSessionAction.AdSessionEvent) {
        val sessionData = sessionState.value
        if (sessionData == null) {
            // No active session, handle the action caching case
            logger.logError { "No active OM session. Handling caching of action $action" }
            cacheAction(action)
            return
        }

        dispatchAction(action, sessionData)
    }

    /**
     * Caches the incoming [action][pendingAction] for processing when a new OM session is started in the future. After
     * the session has been started, the cached actions will be handled by the SDK.
     */
    private fun cacheAction(pendingAction: AdSessionAction.AdSessionEvent) {
        // Decides by event type whether the event survives until the next session, is applied to
        // fields now, or is dropped.
        when (pendingAction) {
            is AdSessionAction.SetVolume -> {
                // A volume change before a session is remembered but not queued. The session
                // starts with StartSession's own volume, which replaces this stored value, and later
                // SetVolume actions are compared against it.
                playerVolume = pendingAction.volume.coerceIn(0f, 1f)
                logger.logWarning { "Cached player volume update: $playerVolume" }
            }

            is AdSessionAction.AddFriendlyObstruction -> {
                // Compared by identity, so the same view added twice keeps one entry, while a
                // distinct view that is merely equal is queued again.
                val exists = pendingActions.any { it is AdSessionAction.AddFriendlyObstruction && it.view === pendingAction.view }
                if (exists) {
                    logger.logWarning { "Friendly obstruction already cached, skipping" }
                    return
                }
                logger.logWarning { "Caching friendly obstruction" }
                pendingActions.add(pendingAction)
            }

            is AdSessionAction.RemoveFriendlyObstruction -> {
                // Cancels any queued add for the same view. The remove itself is never queued, so
                // a remove with no matching add has no effect.
                pendingActions.removeAll {
                    val matches = it is AdSessionAction.AddFriendlyObstruction && it.view === pendingAction.view
                    if (matches) logger.logWarning { "Removing previously cached friendly obstruction" }
                    matches
                }
            }

            is AdSessionAction.UpdateAdSurface -> setAdSurface(pendingAction.view)
            is AdSessionAction.ClearAdSurface -> setAdSurface(null)

            // Irrelevant actions in case we still do not have an active session are not cached.
            AdSessionAction.Pause,
            AdSessionAction.BufferFinish,
            AdSessionAction.BufferStart -> {
                logger.logWarning { "Ignoring caching of irrelevant action $pendingAction if session has not started yet" }
            }

            else -> {
                logger.logWarning { "Caching action $pendingAction for later processing when session will start" }
                // Of the events dispatchAction handles, click-through, FirstQuartile, Midpoint,
                // PlayerStateChange, Resume, Skip and Stop land here. Duplicates are all kept and
                // replayed in order.
                pendingActions.add(pendingAction)
            }
        }
    }

    /**
     * Wraps the cause in an OmidException carrying the message and hands it to the reporter,
     * without logging it.
     */
    private fun logError(message: String, cause: Throwable) {
        val exception = OmidException(message, cause)
        reporter.report(exception)
    }
}
