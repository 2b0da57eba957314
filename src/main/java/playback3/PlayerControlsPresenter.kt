/*
 * Holds one PlaybackControls.State in a StateFlow and exposes it read-only. The State carries two
 * nested flows, the content-overlay slot and the ads-overlay boolean, which are updated in place.
 * updatePlaybackFlags records isPlaying, and that value gates every layout change: while playback
 * is stopped, setLayoutState forces CONTROLS. setScreenState narrows the age-rating and
 * product-placement flags to what the content layout offers. awaitPlaybackEnd then steps through
 * those overlays with delays before settling on the corner logo. Progress calls pass straight to
 * the shared PlaybackProgressTimer.
 */
package playback3

import cast.request.LiveChannelPlaybackContent
import cast.request.PlaybackContent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import orientation.ScreenOrientation
import playback4.AdLayoutSlot
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

class PlayerControlsPresenter(private val mutableLinearProgressProvider: PlaybackProgressTimer) :
    PlaybackControls {
    /**
     * Set only by updatePlaybackFlags, and read by showControls, setControlsVisible and
     * setLayoutState. Any of those called before the first flag update treats playback as stopped.
     */
    private var isPlaying = false

    /**
     * Passed by reference into the State, so layout changes reach collectors through this flow
     * without a new State being emitted.
     */
    private val controlsState = MutableStateFlow(AdLayoutSlot.GONE)
    private val visible = MutableStateFlow(false)

    private val stateFlow = MutableStateFlow(
        PlaybackControls.State(
            contentOverlaysVisibilityState = controlsState,
            adsOverlaysVisibilityState = visible,
            screenOrientation = ScreenOrientation.PORTRAIT,
            mustDisplayAgeRating = true,
            mustDisplayProductPlacementInfo = true,
            canNextContentBeDisplayed = false,
            lockLoading = true,
            linearProgressProvider = mutableLinearProgressProvider
        )
    )
    override val state: StateFlow<PlaybackControls.State> = stateFlow.asStateFlow()
    private val currentState
        get() = stateFlow.value

    override fun togglePlayPause() {
        mutableLinearProgressProvider.reset()
    }

    override fun showControls() {
        val current = controlsState.value
        // While playing, this cycles the slot: CONTROLS goes to STICKY_CORNER_LOGO when neither
        // overlay flag is set, or to GONE when one is still pending. Any other slot returns to
        // CONTROLS.
        val stateToSet = if (!isPlaying) {
            // Do not hide controls if not being played
            AdLayoutSlot.CONTROLS
        } else if (current == AdLayoutSlot.CONTROLS) {
            if ((!currentState.mustDisplayAgeRating && !currentState.mustDisplayProductPlacementInfo)) {
                AdLayoutSlot.STICKY_CORNER_LOGO
            } else {
                AdLayoutSlot.GONE
            }
        } else {
            AdLayoutSlot.CONTROLS
        }
        setLayoutState(stateToSet)
    }

    override fun hideControls() {
        stateFlow.update {
            it.copy(
                canNextContentBeDisplayed = false,
                mustDisplayAgeRating = true,
                mustDisplayProductPlacementInfo = true
            )
        }
    }

    override fun setControlsVisible(visible: Boolean) {
        // While stopped, the result is always true whatever the argument; the previous value is
        // not used.
        this.visible.updateAndGet { current ->
            visible || !isPlaying
        }
    }

    override fun setFullscreen(value: Boolean) {
        stateFlow.update {
            it.copy(mustDisplayProductPlacementInfo = value)
        }
    }

    override fun setScreenState(currentScreenState: ScreenState) {
        val contentLayout = (currentScreenState as? ScreenState.ActiveScreenState.Content)?.layout

        // Here the flags can only stay as they are or turn false. For example, a true age-rating
        // flag with a layout whose ageRating is null becomes false, and any screen that is not
        // Content clears both flags.
        val showAgeRating = currentState.mustDisplayAgeRating && contentLayout?.ageRating != null
        val showProductPlacement = currentState.mustDisplayProductPlacementInfo && contentLayout?.productPlacement != null

        stateFlow.update { oldState ->
            oldState.copy(
                mustDisplayAgeRating = showAgeRating,
                mustDisplayProductPlacementInfo = showProductPlacement
            )
        }
        setLayoutState(AdLayoutSlot.CONTROLS)
    }

    override fun updatePlaybackFlags(isPlaying: Boolean, isRunningAds: Boolean) {
        this.isPlaying = isPlaying
        // lockLoading can only be cleared here, once isPlaying is true, and release sets it back.
        // Both overlay flags can only stay as they are or turn true here, so running ads sets them
        // again.
        val lockLoading = currentState.lockLoading && !isPlaying
        val showAgeRating = currentState.mustDisplayAgeRating || isRunningAds
        val showProductPlacement = currentState.mustDisplayProductPlacementInfo || isRunningAds
        stateFlow.update {
            it.copy(
                mustDisplayAgeRating = showAgeRating,
                mustDisplayProductPlacementInfo = showProductPlacement,
                lockLoading = lockLoading
            )
        }
    }

    override suspend fun awaitPlaybackEnd() {
        // When controls are showing, they stay for seekDuration before being hidden; otherwise
        // hiding starts at once.
        val controlDelay =
            if (currentState.contentOverlaysVisibilityState.value == AdLayoutSlot.CONTROLS) PlaybackControls.seekDuration else Duration.ZERO
        delay(controlDelay)

        // Order: hide, then the age rating (500 ms wait plus seekDuration) and clear its flag,
        // then product placement the same way, then the corner logo. While stopped, each of these
        // slot changes yields CONTROLS instead.
        setLayoutState(AdLayoutSlot.GONE)
        if (currentState.mustDisplayAgeRating) {
            showStateWithDelay(AdLayoutSlot.AGE_RATING)
            setStickyVisible(false)
        }

        if (currentState.mustDisplayProductPlacementInfo) {
            showStateWithDelay(AdLayoutSlot.PRODUCT_PLACEMENT)
            setFullscreen(false)
        }

        setLayoutState(AdLayoutSlot.STICKY_CORNER_LOGO)
    }

    override fun dismissOverlay() {
        stateFlow.update {
            it.copy(
                canNextContentBeDisplayed = false
            )
        }
    }

    override fun showContent(content: PlaybackContent?) {
        stateFlow.update {
            it.copy(
                canNextContentBeDisplayed = content != null && content !is LiveChannelPlaybackContent
            )
        }
    }

    override fun setOrientation(orientation: ScreenOrientation) {
        stateFlow.update {
            it.copy(screenOrientation = orientation)
        }
    }

    override fun setLayoutState(state: AdLayoutSlot) {
        // While not playing, the controls always stay shown
        controlsState.update {
            // For example, setLayoutState(GONE) while paused leaves CONTROLS; the requested slot
            // applies only while isPlaying is true.
            if (!isPlaying) AdLayoutSlot.CONTROLS else state
        }
    }

    override fun setProgress(value: Float) {
        mutableLinearProgressProvider.setProgress(value)
    }

    override fun release() {
        stateFlow.update {
            it.copy(lockLoading = true)
        }
    }

    suspend fun showStateWithDelay(state: AdLayoutSlot) {
        // Waits 500ms before showing the overlay, then keeps it for the controls delay
        if (state == AdLayoutSlot.GONE) {
            setLayoutState(state)
        } else {
            delay(HIDE_DELAY)
            setLayoutState(state)
            delay(PlaybackControls.seekDuration)
        }
    }

    fun setStickyVisible(value: Boolean) {
        stateFlow.update { oldState ->
            oldState.copy(mustDisplayAgeRating = value)
        }
    }

    companion object {
        /**
         * Used only by showStateWithDelay, before a non-GONE slot is shown.
         */
        private val HIDE_DELAY = 500.milliseconds
    }
}
