/*
 * Coordinates the steps that come before VOD playback from a detail screen, namely the entitlement
 * check, the registration wall, the alsalor screen, login and the resume position. It reports each
 * decision as an Event on events for an observer to act on. Callers set flags through the setters,
 * and subscriptions in init set more from session changes, profile refreshes, alsalor events, the
 * ready subject and auth results. tryStartPlayback combines these flags and takes one step per
 * call. startPlayback begins the chain, and makeScreenTransition finishes it by looking up the
 * resume position before emitting OpenMediaPlayerScreen.
 */
package app.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.core2.BooleanSubjectHolder
import app.core2.ContentRepository
import app.legacy.navigation.LegacyAuthEventBus
import app.legacy.navigation.NavigationResult
import app.model2.StreamType
import app.model2.isRvodPlaybackRestricted
import app.session2.UserManager
import app.alsalor.AlsalorEventBus

import timber.log.Timber as Logger

import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.legacy.navigation.AuthEntryPoint
import de.renmezo.pluggable.core.cover.PlayableCover
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import de.renmezo.tracking.event.BaseTrackingEvent
import de.renmezo.tracking.event.playback.VodPlaybackRequestedEvent

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import app.rx.util.addTo

import mq0.a_2 as Schedulers

import nq0.a_2

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import resume.ResumeManager

import un0.RegWallSession

/**
 * The user manager supplies session state and free-trial status, the resume manager supplies saved
 * positions, and the repository loads entitlements for a playable id.
 */
class VodPlaybackViewModel(
    private val userSessionManager: UserManager,
    private val resumeManager: ResumeManager,
    private val entitlementsRepository: ContentRepository
) : ViewModel() {

    /**
     * These are one-way messages to the observer of events; Idle lets that observer reset after
     * handling one, through emitIdle.
     */
    sealed class Event {
        data object Idle : Event()
        data object OpenAlsalorScreen : Event()
        /**
         * isRegistrationRequired stays null when the session was already initialized or the
         * entitlement fetch failed, and is only set from a successful fetch.
         */
        data class HandleEntitlementInfoUpdate(
            val mediaPlayerKey: MediaPlayerKey,
            val trackingEvent: BaseTrackingEvent,
            val isRegistrationRequired: Boolean? = null,
            val isResuming: Boolean
        ) : Event()

        data class OpenMediaPlayerScreen(
            val mediaPlayerKey: MediaPlayerKey
        ) : Event()

        /**
         * tryToOpenRegWallScreen always emits this with isRegistrationRequired set to true.
         */
        data class OpenRegWallScreenForDeeplinks(
            val mediaPlayerKey: MediaPlayerKey,
            val trackingEvent: BaseTrackingEvent,
            val isRegistrationRequired: Boolean?
        ) : Event()

        /**
         * The key comes straight from RegWallSession.pendingMediaKey() and may be null.
         */
        data class HandleRegWallAuthentication(val mediaPlayerKey: MediaPlayerKey?) : Event()
    }

    /**
     * Holds the alsalor and ready-subject subscriptions; the regwall and entitlement subscriptions
     * are kept in their own fields so they can be disposed or replaced individually.
     */
    private val compositeDisposable = CompositeDisposable()
    private var regWallDisposable: Disposable = Disposables.empty()
    /**
     * Replaced on each startPlayback that has to fetch, so only the latest request can emit a
     * result.
     */
    private var fetchEntitlementsDisposable: Disposable = Disposables.empty()

    // state
    private var userFinishedProductSelection: Boolean = false
    /**
     * Becomes true on the first emission of observeChanges and is never set back to false here.
     */
    private var sessionIsInitialized: Boolean = false
    private var profileReady: Boolean = false
    private var userFinishedAlsalor: Boolean = false
    private var pendingTrackingEvent: Boolean = false
    private var pendingAlsalorScreen: Boolean = false
    /**
     * The key waiting for the player; openMediaPlayerScreen clears it before the transition, so
     * repeated calls open the player at most once per key.
     */
    private var pendingPlayerItem: MediaPlayerKey? = null
    private var userFinishedLogin: Boolean = false
    /**
     * Set when the alsalor screen is requested and cleared by any readySubject emission; it is one
     * condition for opening the player after a profile refresh.
     */
    private var waitingForEntitlements: Boolean = false

    /**
     * Every decision in this class leaves through emit, which calls onNext on this stream.
     */
    val events: a_2<Event> =
        a_2.e()

    private fun emit(event: Event) {
        events.onNext(event)
    }

    /**
     * Layout and dialog content are only held for the UI and are changed only through
     * setLayoutState and setDialogState.
     */
    private val layoutState =
        MutableStateFlow<ComposableContent?>(null)
    val layout =
        layoutState.asStateFlow()

    private val dialogState =
        MutableStateFlow<ComposableContent?>(null)
    val dialogFlow =
        dialogState.asStateFlow()

    /**
     * A read-only view of the flag set through setPlaybackAllowed; no logic in this class reads
     * it.
     */
    val playbackAllowed: Boolean
        get() = isPlaybackAllowed

    private var isPlaybackAllowed: Boolean = false

    fun setPlaybackAllowed(value: Boolean) {
        isPlaybackAllowed = value
    }

    fun setDialogState(dialogContent: ComposableContent?) {
        dialogState.value = dialogContent
    }

    fun setLayoutState(content: ComposableContent?) {
        layoutState.value = content
    }


    fun getIsSessionInitialized(): Boolean {
        return sessionIsInitialized
    }

    fun setPendingPlayback(item: MediaPlayerKey?) {
        pendingPlayerItem = item
    }

    fun setUserFinishedLogin(value: Boolean) {
        userFinishedLogin = value
    }

    fun setUserFinishedProductSelection(value: Boolean) {
        userFinishedProductSelection = value
    }

    fun setPendingTrackingEvent(value: Boolean) {
        pendingTrackingEvent = value
    }

    fun setPendingAlsalorScreen(value: Boolean) {
        pendingAlsalorScreen = value
    }

    init {
        AlsalorEventBus.events
            .subscribeOn(Schedulers.a())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Any alsalor event counts as finished, and its payload is ignored.
                userFinishedAlsalor = true
            }
            .addTo(compositeDisposable)

        viewModelScope
            .launch {
                // Collection runs until viewModelScope is cancelled when the view model is
                // cleared.
                userSessionManager.observeChanges().collect {
                    sessionIsInitialized = true
                }
            }

        viewModelScope
            .launch {
                userSessionManager.observeRefresh().collect {
                    profileReady = true
                }
            }

        BooleanSubjectHolder.readySubject
            .subscribe {
                waitingForEntitlements = false
            }
            .addTo(compositeDisposable)

        // Only a Completed result from the DETAILS entry point while a RegWallSession is active is
        // forwarded; every other result is dropped.
        regWallDisposable = LegacyAuthEventBus.subject.subscribe {
            when (it.result) {
                NavigationResult.Completed -> {
                    if (RegWallSession.isActive() &&
                        it.entryPoint == AuthEntryPoint.DETAILS
                    ) {
                        emit(Event.HandleRegWallAuthentication(RegWallSession.pendingMediaKey()))
                    }
                }

                else -> Unit
            }
        }
    }

    /**
     * Disposes all three Rx holders, because the Rx subscriptions are not tied to viewModelScope.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
        fetchEntitlementsDisposable.dispose()
        regWallDisposable.dispose()
    }

    private fun openMediaPlayerScreen() {
        // This does nothing when no item is pending.
        pendingPlayerItem?.let { key ->
            pendingPlayerItem = null
            makeScreenTransition(key)
        }
    }

    private fun tryToOpenRegWallScreen() {
        // Emits only when both a pending item and its tracking event exist; otherwise it is
        // silent.
        pendingPlayerItem?.run {
            this.videoRequestedTrackingEvent?.let { event ->
                emit(
                    Event.OpenRegWallScreenForDeeplinks(
                        this,
                        event,
                        true
                    )
                )
            }
        }
    }

    /**
     * With an initialized session, this emits at once and leaves the registration requirement
     * unknown; otherwise it first loads the entitlement for the cover's playable id.
     */
    fun startPlayback(
        cover: PlayableCover,
        mediaPlayerKey: MediaPlayerKey,
        vodPlaybackRequestedEvent: VodPlaybackRequestedEvent,
        isResuming: Boolean
    ) {
        if (userSessionManager.isInitialized()) {
            emit(
                Event.HandleEntitlementInfoUpdate(
                    mediaPlayerKey = mediaPlayerKey,
                    trackingEvent = vodPlaybackRequestedEvent,
                    isResuming = isResuming
                )
            )
        } else {
            // Disposing first drops a result still in flight from an earlier request.
            fetchEntitlementsDisposable.dispose()
            fetchEntitlementsDisposable = entitlementsRepository
                .loadContent(cover.playableId.orEmpty(), StreamType.VOD)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { entitlement ->
                        val isRegWallRequired = entitlement!!.isRvodPlaybackRestricted()
                        // isRvodPlaybackRestricted decides the registration requirement, for
                        // example true means the observer must show the regwall first.
                        emit(
                            Event.HandleEntitlementInfoUpdate(
                                mediaPlayerKey = mediaPlayerKey,
                                trackingEvent = vodPlaybackRequestedEvent,
                                isRegistrationRequired = isRegWallRequired,
                                isResuming = isResuming
                            )
                        )
                    },
                    { error ->
                        Logger.e(error, "Could not fetch entitlements info for: ${cover.playableId}")
                        // A failed fetch still emits, without a registration flag, so the playback
                        // request is not lost.
                        emit(
                            Event.HandleEntitlementInfoUpdate(
                                mediaPlayerKey = mediaPlayerKey,
                                trackingEvent = vodPlaybackRequestedEvent,
                                isResuming = isResuming
                            )
                        )
                    }
                )
        }
    }

    /**
     * The asset id is the key for the resume lookup.
     */
    private fun makeScreenTransition(mediaPlayerKey: MediaPlayerKey) {
        val itemUUID = mediaPlayerKey.assetId
        viewModelScope
            .launch {
                val result = resumeManager.getResumePosition(itemUUID)
                // The saved position is in seconds and the player key takes milliseconds, so 90 s
                // becomes 90000; a missing value starts from 0.
                val position = result.valueOrNull()?.positionInSeconds?.let { it * 1000L } ?: 0L
                val updatedMediaPlayerKey =
                    mediaPlayerKey.copy(position = position)
                // video is reassigned from the original key so the copied key carries the same
                // video as the one passed in.
                updatedMediaPlayerKey.video = mediaPlayerKey.video
                emit(
                    Event.OpenMediaPlayerScreen(updatedMediaPlayerKey)
                )
            }
    }

    /**
     * Lets the observer put the stream back into a neutral state after consuming an event.
     */
    fun emitIdle() {
        emit(Event.Idle)
    }

    /**
     * Called by the screen whenever a precondition may have changed; it reads only flags, so the
     * result depends on which setters and subscriptions have fired before the call.
     */
    fun tryStartPlayback() {
        // the alsalor flow was shown and the refreshed profile now allows playback
        val shouldOpenMediaPlayerScreen =
            waitingForEntitlements && profileReady &&
                userSessionManager.hasFreeTrial() && !userFinishedAlsalor
        // Only the first matching branch runs per call: a pending tracking event outranks the
        // alsalor screen, which outranks opening the player, so each step needs its own call.
        when {
            pendingTrackingEvent -> {
                tryToOpenRegWallScreen()
                // The flag is cleared even when tryToOpenRegWallScreen emitted nothing.
                pendingTrackingEvent = false
            }

            pendingAlsalorScreen -> {
                emit(Event.OpenAlsalorScreen)
                pendingAlsalorScreen = false
                // Cleared again only when BooleanSubjectHolder.readySubject emits, which lets the
                // refreshed-profile check above fire once alsalor was shown.
                waitingForEntitlements = true
            }

            // userFinishedAlsalor is never reset in this class, so once alsalor finishes,
            // every later call with a pending item opens the player.
            userFinishedAlsalor || shouldOpenMediaPlayerScreen || userFinishedLogin -> {
                // This is a no-op without a pending item, so these flags can be true without
                // opening anything.
                openMediaPlayerScreen()
            }
        }
    }
}
