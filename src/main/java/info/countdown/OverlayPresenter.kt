/*
 * Turns player callbacks into overlay item lists through OverlayBuilder and passes them to
 * InfoCountdownPresenter. That presenter shares stateSubject, which is also exposed as
 * overlayEvents. A video change rebuilds the items only when the video id differs from the last
 * one handled. Teardown clears that id, and onPause pushes a NoPlaceholder item after pausing.
 */
package info.countdown

import app.player2.PlayerState
import app.teaser2.VasId
import features.FeatureFlags
import io.reactivex.ObservableSource
import reactive.Subject

/**
 * Presenter of the overlays shown on top of the video, driven by the player state.
 */
class OverlayPresenter(private val featureFlags: FeatureFlags) : OverlayController {

    private val stateSubject: Subject<OverlayInfo> = Subject.create()
    private var currentVideoId: VasId? = null
    private val overlayDisplay = InfoCountdownPresenter(stateSubject)

    override val overlayEvents: ObservableSource<OverlayInfo>
        get() = stateSubject

    override fun onPlayStateChanged(currentPlayerState: PlayerState) {
        // Visible controls take priority, so the overlays pause even while playing. When the
        // controls are hidden and the player is not playing, nothing changes.
        if (currentPlayerState.isControlsViewVisible) {
            overlayDisplay.pause()
        } else if (currentPlayerState.isPlaying) {
            overlayDisplay.resume()
        }
    }

    override fun onVideoChanged(currentPlayerState: PlayerState) {
        val video = currentPlayerState.playbackItem?.video
        // The stored id starts as null, so a state with no video id also returns early at the
        // check below.
        val videoId = video?.id

        // same video as before, nothing to rebuild
        if (currentVideoId == videoId) return

        val itemsInfo = OverlayBuilder.forAssetContentStarted(
            OverlayEvent.OnAssetContentStartedData(
                videoId = video?.id,
                fskData = video?.ageRating,
                productPlacementBrandUrl = video?.brandLogoUrl,
                productPlacement = video?.productPlacement
            ), featureFlags
        )

        overlayDisplay.resume()

        // Recorded only after the items are built, which lets a repeated call for this video
        // return early.
        currentVideoId = videoId

        overlayDisplay.start(itemsInfo)
    }

    override fun onPlayerStateChanged(currentPlayerState: PlayerState) {
        val video = currentPlayerState.playbackItem?.video
        // Unlike onVideoChanged, there is no id check here, so every call builds a new list and
        // starts the display.
        val itemsInfo = OverlayBuilder.forAdContentFinished(
            OverlayEvent.OnAdContentFinishedData(
                videoId = video?.id,
                productPlacementBrandUrl = video?.brandLogoUrl,
                productPlacement = video?.productPlacement
            ), featureFlags
        )
        overlayDisplay.start(itemsInfo)
    }

    override fun onPause() {
        overlayDisplay.pause()
        // Emits straight into the shared subject, next to whatever the display publishes there.
        stateSubject.onNext(OverlayInfo.NoPlaceholder())
    }

    override fun teardown() {
        overlayDisplay.reset()
        // Clearing the id lets onVideoChanged rebuild the items for the same video after teardown.
        currentVideoId = null
    }
}
