/*
 * Turns each player controls state into a seekbar state, and turns seekbar gestures back into
 * pause, seek and play actions on the store. Once start launches collection on the scope,
 * collectUiState publishes position, duration, buffer end, ad markers and title through the state
 * holder. Drag gestures (SeekStart, SeekEnd, SeekCancel) and two backoff tickers for held keys
 * move a separate seek head. SeekEnd commits the seek head to the player and SeekCancel discards
 * it. Every read-modify-write of the state holder runs under a lock on it, because ticker
 * callbacks, dispatch and collection can interleave. stop cancels that work and resets the
 * published state.
 */
package de.renmezo.oasisplayer.oasisui.seekbar

import app.controls.ControlsAction
import app.controls.ControlsState
import app.controls.ControlsStore
import de.renmezo.oasisplayer.oasisui.ControlsUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logging.Logger as CoreLog
import app.seekbar.BackoffTicker
import app.seekbar.SeekbarState
import seekbar.VideoTitleState
import app.player.util.StateHolder
import util.AdSessionEventListener as Startable
import app.player.util.getNowPlayingContent
import app.player.util.isContent

/**
 * Bridges [ControlsStore] with [SeekBarModel].
 *
 * Responsibilities:
 * - Collects [ControlsState] from the player on [start], publishes [SeekbarState] updates.
 * - Handles seek dispatch: [SeekbarAction.SeekStart]/[SeekbarAction.SeekEnd]/[SeekbarAction.SeekCancel].
 * - Drives continuous seeking via [BackoffTicker] (hold to rewind/fast-forward).
 */
internal class ControlsSeekbarPresenter(
    private val controlsViewModel: ControlsStore,
    private val scope: CoroutineScope = MainScope(),
) : SeekBarModel, Startable {

    /**
     * Delegated to the store, so each read in dispatch goes through the delegate rather than the
     * uiState cached by collectUiState.
     */
    private val controlsState by controlsViewModel
    /**
     * Single source of the published SeekbarState; every update copies the current value while
     * synchronized on this object.
     */
    private val stateHolder = StateHolder(SeekbarState())
    /**
     * Last state seen by collectUiState, used to detect changes in ad markers and in isPlaying;
     * stop clears it, so the first state after a restart counts as new.
     */
    private var uiState: ControlsState? = null

    /** True while a seek gesture is in progress. */
    private var seekInProgress = false

    /**
     * Only stops the held-key tickers; the seek head they moved stays in place until a SeekEnd or
     * SeekCancel.
     */
    private fun cancelSeekers() {
        forwardSeeker.stop()
        rewindSeeker.stop()
    }

    /** Returns ad break marker positions in ms if the ad roll list changed, null otherwise. */
    private fun computeAdMarkerPositions(
        uiState: ControlsUiState,
        previousUiState: ControlsUiState?,
    ): List<Int>? {
        // With no previous state the markers are always computed; a null result makes
        // collectUiState keep the markers already published.
        if (uiState.adRollMarkers != previousUiState?.adRollMarkers) {
            // Seconds become whole milliseconds, for example a marker at 12.5 becomes 12500.
            return uiState.adRollMarkers.mapNotNull { marker ->
                // Skip a marker that sits exactly at the end of the content
                if (marker.position == uiState.duration) {
                    null
                } else {
                    (marker.position * 1000).toInt()
                }
            }
        }
        return null
    }

    /** Returns the end of the last buffered range if it contains [progressMsecs], or null. */
    private fun findBufferedEnd(uiState: ControlsUiState, progressMsecs: Long): Long? {
        // Only the last range is checked; a missing range leaves the buffer end at 0 in
        // collectUiState.
        val bufferedTimeRange = uiState.bufferedTimeRanges.lastOrNull() ?: return null
        val start = bufferedTimeRange.getOrNull(0)?.let { (it * 1000).toLong() }
        val end = bufferedTimeRange.getOrNull(1)?.let { (it * 1000).toLong() }
        if (start == null || end == null) {
            CoreLog.warn("Invalid buffered time range in UI state: ${uiState.bufferedTimeRanges}")
            return null
        }
        // The end is exclusive: for a range [10.0, 30.0], progress 15000 yields 30000, while
        // progress 30000 yields null.
        return if (start <= progressMsecs && progressMsecs < end) end else null
    }

    /** The seekbar is only shown for non-live content that is ready for playback and has a position and duration. */
    private fun isSeekable(uiState: ControlsUiState): Boolean =
        uiState.isContent()
            && !uiState.isLivestream
            && uiState.isReadyForPlayback
            && uiState.position != null
            && uiState.duration != null

    /** Moves playback by the action's offset, clamped to the content bounds. */
    private fun applySeekBy(action: SeekbarAction.SeekBy) {
        synchronized(stateHolder) {
            val initialSeekbarState = stateHolder.value
            // For example, progress 5000 with offset -8000 clamps to 0, and progress 58000 with
            // offset 5000 in a 60000 ms item clamps to 60000.
            val nextSeekheadPosition = initialSeekbarState.run {
                (progressMillis + action.offset).coerceIn(0L, durationMillis)
            }
            controlsViewModel.dispatch(ControlsAction.Pause)
            // The store takes seconds, so the clamped millisecond position is divided by 1000.
            controlsViewModel.dispatch(ControlsAction.SeekTo(position = nextSeekheadPosition.toDouble() / 1000))
            controlsViewModel.dispatch(ControlsAction.Play)
            // Progress moves ahead of the player here; the next collected state overwrites it with
            // the player's real position.
            stateHolder.value = initialSeekbarState.copy(progressMillis = nextSeekheadPosition)
        }
    }

    /** Called on every player state update — translates [ControlsState] into [SeekbarState] and publishes it. */
    private suspend fun collectUiState(uiState: ControlsState) {
        val previousUiState = this.uiState
        this.uiState = uiState

        // A missing position or duration is published as 0 ms rather than hiding the values.
        val progress = uiState.position ?: 0.0
        val duration = uiState.duration ?: 0.0
        val progressMsecs = (progress * 1000).toLong()
        val durationMsecs = (duration * 1000).toLong()
        val bufferEndMsecs = findBufferedEnd(uiState, progressMsecs) ?: 0

        val nowPlayingContent = uiState.getNowPlayingContent()
        val title = nowPlayingContent?.title
        // A subtitle is appended after " - "; with no subtitle the title is used alone.
        val fullTitle = nowPlayingContent?.subtitle?.let { "$title - $it" } ?: title

        val titleState = VideoTitleState(uiState.isFullscreen, fullTitle ?: "")
        val adRollMarkers = computeAdMarkerPositions(uiState, previousUiState)

        // End the seek gesture when an ad starts playing.
        if (seekInProgress && uiState.isAd && uiState.isPlaying &&
            (previousUiState == null || uiState.isPlaying != previousUiState.isPlaying)
        ) {
            // The tickers are stopped before the cancel, so a pending tick cannot mark a seek as
            // in progress again right after it.
            cancelSeekers()
            dispatch(SeekbarAction.SeekCancel)
        }

        // The copy keeps the seek head and seeking flags, so a gesture in progress survives player
        // updates, and only the playback fields change.
        synchronized(stateHolder) {
            val initialSeekbarState = stateHolder.value
            stateHolder.value = initialSeekbarState.copy(
                isVisible = isSeekable(uiState),
                progressMillis = progressMsecs,
                durationMillis = durationMsecs,
                bufferProgressMillis = bufferEndMsecs,
                adRollMarkers = adRollMarkers ?: initialSeekbarState.adRollMarkers,
                videoTitleState = titleState,
            )
        }
    }

    /** Moves the seek head forward while held, clamping at the duration. */
    private val forwardSeeker = BackoffTicker(
        scope = scope,
        action = { offsetMillis ->
            synchronized(stateHolder) {
                val initialUiState = stateHolder.value
                // A gesture that is already running continues from the seek head; a new one starts
                // from the current playback position.
                val currentProgressMillis = when {
                    initialUiState.isUserSeeking -> initialUiState.seekHeadPositionMillis
                    else -> initialUiState.progressMillis
                }
                val nextProgressMillis = minOf(
                    currentProgressMillis + offsetMillis,
                    initialUiState.durationMillis,
                )
                // Playback is paused only on the first tick of a gesture.
                if (!initialUiState.isUserSeeking) {
                    controlsViewModel.dispatch(ControlsAction.Pause)
                }
                // The tick only moves the seek head; nothing reaches the player until SeekEnd
                // commits it or SeekCancel drops it.
                seekInProgress = true
                stateHolder.value = initialUiState.copy(
                    isUserSeeking = true,
                    isUserSeekingByKey = true,
                    seekHeadPositionMillis = nextProgressMillis,
                )
            }
        }
    )

    /** Same backoff strategy as [forwardSeeker] but steps backward, clamping at zero. */
    private val rewindSeeker = BackoffTicker(
        scope = scope,
        action = { offsetMillis ->
            synchronized(stateHolder) {
                val initialUiState = stateHolder.value
                val currentProgressMillis = when {
                    initialUiState.isUserSeeking -> initialUiState.seekHeadPositionMillis
                    else -> initialUiState.progressMillis
                }
                // Clamps at zero, so holding rewind near the start leaves the head at 0 instead of
                // going negative.
                val nextProgressMillis = maxOf(
                    currentProgressMillis - offsetMillis,
                    0L,
                )
                if (!initialUiState.isUserSeeking) {
                    controlsViewModel.dispatch(ControlsAction.Pause)
                }
                seekInProgress = true
                stateHolder.value = initialUiState.copy(
                    isUserSeeking = true,
                    isUserSeekingByKey = true,
                    seekHeadPositionMillis = nextProgressMillis,
                )
            }
        }
    )

    /**
     * Collectors receive every state written to the holder, including the reset made by stop.
     */
    override fun getStateFlow(): StateFlow<SeekbarState> = stateHolder.flow

    override fun dispatch(action: SeekbarAction) {
        // Every action, including the tick stop actions, is dropped while the player is not ready.
        if (!controlsState.isReadyForPlayback) return

        when (action) {
            // Pause only when a seek isn't already in progress.
            is SeekbarAction.SeekStart -> {
                // Drag seeking is refused for non-content such as ads; the forward and rewind keys
                // have no such check.
                if (!controlsState.isContent()) return
                seekInProgress = true
                synchronized(stateHolder) {
                    val initialUiState = stateHolder.value
                    // Repeated SeekStart events during one drag only move the seek head, and Pause
                    // is sent once.
                    if (!initialUiState.isUserSeeking) {
                        controlsViewModel.dispatch(ControlsAction.Pause)
                    }
                    stateHolder.value = initialUiState.copy(
                        isUserSeeking = true,
                        seekHeadPositionMillis = action.positionMillis,
                    )
                }
            }

            // Seek to the seek head and resume playback.
            SeekbarAction.SeekEnd -> {
                synchronized(stateHolder) {
                    var uiState = stateHolder.value
                    // When no seek is in progress, the unchanged state is written back and nothing
                    // is sent to the player.
                    if (uiState.isUserSeeking) {
                        controlsViewModel.dispatch(ControlsAction.SeekTo(uiState.seekHeadPositionMillis.toDouble() / 1000))
                        controlsViewModel.dispatch(ControlsAction.Play)
                        seekInProgress = false
                        // Progress jumps to the committed head so the bar does not flash back to
                        // the old position before the player reports the new one.
                        uiState = uiState.copy(
                            progressMillis = uiState.seekHeadPositionMillis,
                            isUserSeeking = false,
                            isUserSeekingByKey = false,
                            seekHeadPositionMillis = 0,
                        )
                    }
                    stateHolder.value = uiState
                }
            }
            SeekbarAction.SeekCancel -> {
                synchronized(stateHolder) {
                    val uiState = stateHolder.value
                    // Play is sent even when no seek was in progress, and progress stays where it
                    // was, so the seek head is dropped.
                    controlsViewModel.dispatch(ControlsAction.Play)
                    seekInProgress = false
                    stateHolder.value = uiState.copy(
                        isUserSeeking = false,
                        isUserSeekingByKey = false,
                        seekHeadPositionMillis = 0,
                    )
                }
            }
            SeekbarAction.ForwardStart -> forwardSeeker.start()
            SeekbarAction.ForwardStop -> forwardSeeker.stop()
            SeekbarAction.RewindStart -> rewindSeeker.start()
            SeekbarAction.RewindStop -> rewindSeeker.stop()
            is SeekbarAction.SeekBy -> applySeekBy(action)
        }
    }

    override fun start() {
        scope.launch {
            // The collector suspends until the scope's children are cancelled, handling each store
            // state in order.
            controlsViewModel.state.collect(::collectUiState)
        }
    }

    override fun stop() {
        // Only the children are cancelled, so the scope stays usable and start can launch
        // collection again.
        scope.coroutineContext.cancelChildren()
        synchronized(stateHolder) {
            val uiState = stateHolder.value
            // Replaces all seekbar fields, seeking flags included, with the defaults.
            stateHolder.value = SeekbarState()
        }
        // Cleared so the next collected state recomputes the ad markers.
        uiState = null
    }
}
