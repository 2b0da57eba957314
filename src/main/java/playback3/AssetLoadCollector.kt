package playback3

import kotlinx.coroutines.flow.FlowCollector
import app.playback2.DeferredPlaybackRequest
import cast.request.PlaybackContent
import playback2.PlayerAction
import playback3.ContentLoadingErrorInput.ContentLoadingErrorSource
import ux.EventTracker

class AssetLoadCollector(private val presenter: PlaybackPresenter) : FlowCollector<DeferredPlaybackRequest> {

    override suspend fun emit(value: DeferredPlaybackRequest) {
        handle(value)
    }

    suspend fun handle(playbackRequest: DeferredPlaybackRequest) {
        // Cancel the previous playback job first so it stops working alongside the new request.
        presenter.getPlaybackJob()?.cancel()
        // Pause only when switching to a different asset; the current asset is not paused here.
        if (playbackRequest.request.contentId != presenter.getCurrentContent()?.assetId) {
            presenter.dispatchEffect(PlayerAction.PauseFromAppAction)
        }
        presenter.setUiState(ScreenState.LoadingState)
        presenter.getPlaybackStateHolder().reset()
        // Suspends until the deferred request completes while the loading state stays shown.
        val it = playbackRequest.await()
        if (it.isSuccess) {
            val playbackContent = it.value as PlaybackContent
            presenter.showContent(playbackContent)
        }
        // Checked separately from isSuccess; any error hides overlays, records the failure and
        // reports it.
        val errorType = it.error
        if (errorType != null) {
            presenter.hideOverlays()
            presenter.getPlaybackTracker().reportFailure(playbackRequest.request)
            if (EventTracker.isTracked(PrefKeys.key)) {
                EventTracker.track(PrefKeys.key)
            }
            presenter.reportError(ContentLoadingErrorInput(errorType, ContentLoadingErrorSource.Request2(playbackRequest.request), presenter.getActionSource()))
        }
    }
}
