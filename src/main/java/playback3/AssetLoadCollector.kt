/*
 * Handles each deferred playback request from an upstream flow by stopping earlier playback work,
 * showing a loading state, waiting for the request to resolve, then showing the resolved content
 * or reporting the load error through the presenter. emit hands each value straight to handle. The
 * whole sequence therefore runs suspended inside the flow's emit, and the await holds up delivery
 * of the next request until it returns.
 */
package playback3

import kotlinx.coroutines.flow.FlowCollector
import app.playback2.DeferredPlaybackRequest
import cast.request.PlaybackContent
import playback2.FullFeaturedPlayerViewModel as PlayerAction
import playback3.ContentLoadingErrorInput.ContentLoadingErrorSource
import app.metrics3.MetricTracker
import app.tracking.EventTracker

class AssetLoadCollector(private val presenter: PlaybackPresenter) : FlowCollector<DeferredPlaybackRequest> {

    override suspend fun emit(value: DeferredPlaybackRequest) {
        handle(value)
    }

    suspend fun handle(playbackRequest: DeferredPlaybackRequest) {
        presenter.getPlaybackJob()?.cancel()
        // A request for a different asset pauses the current player first; asking again for the
        // asset already current skips the pause.
        if (playbackRequest.request.id != presenter.getCurrentContent()?.assetId) {
            presenter.dispatchEffect(PlayerAction.PauseFromAppAction)
        }
        presenter.setUiState(ScreenState.Loading)
        presenter.getPlaybackStateHolder().release()
        val it = playbackRequest.await()
        if (it.isSuccess) {
            val playbackContent = it.value as PlaybackContent
            presenter.showContent(playbackContent)
        }
        val errorType = it.error
        if (errorType != null) {
            presenter.hideOverlays()
            presenter.getPlaybackTracker().reportFailure(playbackRequest.request)
            // The download lifecycle metric is aborted only if it is still running, so a failed
            // load does not leave it open.
            if (EventTracker.isRunning(DownloadLifecycleTracker.key)) {
                MetricTracker.abort(DownloadLifecycleTracker.key)
            }
            presenter.reportError(ContentLoadingErrorInput(errorType, ContentLoadingErrorSource.Request2(playbackRequest.request), presenter.getActionSource()))
        }
    }
}
