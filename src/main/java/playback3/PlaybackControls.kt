/*
 * Declares what a playback controls component must offer. Callers send visibility, fullscreen,
 * orientation, layout, progress and playback flags through its setters. They read the combined
 * result from the single state flow. The suspend call waits for playback to end.
 */
package playback3

import cast.request.PlaybackContent
import kotlinx.coroutines.flow.StateFlow
import orientation.ScreenOrientation
import playback4.AdLayoutSlot
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

interface PlaybackControls{

	/**
	 * Snapshot published through state. The two overlay fields are flows of their own, so their
	 * changes must be collected separately from changes to this snapshot.
	 */
	data class State(
		val contentOverlaysVisibilityState: StateFlow<AdLayoutSlot>,
		val adsOverlaysVisibilityState: StateFlow<Boolean>,
		val screenOrientation: ScreenOrientation,
		val canNextContentBeDisplayed: Boolean,
		val mustDisplayAgeRating: Boolean,
		val mustDisplayProductPlacementInfo: Boolean,
		val lockLoading: Boolean,
		val linearProgressProvider: PlaybackDurationProvider,
		)

	/**
	 * Because the companion is named, shared timings read as PlaybackControls.Defaults. Seeks use
	 * five seconds and shortDuration is one and a half seconds.
	 */
	companion object Defaults{
		val seekDuration: Duration = 5.seconds
		val shortDuration: Duration = 1.5.seconds
	}

	fun setControlsVisible(visible: Boolean)

	fun setFullscreen(value: Boolean)

	fun setScreenState(currentScreenState: ScreenState)

	fun updatePlaybackFlags(isPlaying: Boolean, isRunningAds: Boolean)

	val state: StateFlow<State>

	suspend fun awaitPlaybackEnd()

	fun dismissOverlay()

	fun showContent(content: PlaybackContent?)

	fun setOrientation(orientation: ScreenOrientation)

	fun setLayoutState(state: AdLayoutSlot)

	fun togglePlayPause()

	fun showControls()

	fun hideControls()

	fun setProgress(value: Float)

	fun release()
}
