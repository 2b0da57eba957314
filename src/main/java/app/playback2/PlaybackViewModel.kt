/*
 * Contract for the playback view model. It exposes the player, a stream of playback events, a
 * stream of deferred requests, and state flows for picture-in-picture and for the loaded content.
 * Callers can start a request by identifier, load or set content, bind or attach other view
 * models, navigate, and switch picture-in-picture on or off.
 */
package app.playback2

import androidx.lifecycle.ViewModel
import app.download.VideoPlayerController
import cast.request.PlaybackContent
import cast.request.PlaybackIdentifier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import playback2.Destination
import playback2.PlaybackController
import result.Result2

interface PlaybackViewModel : PlaybackController {

    val player: VideoPlayerController
    val events: Flow<PlaybackState>
    /**
     * Each emitted request carries its own deferred load, which a collector can await or cancel.
     */
    val requests: Flow<DeferredPlaybackRequest>
    val pipRequest: StateFlow<PipRequest?>
    val contentResult: StateFlow<Result2<PlaybackContent?>?>

    suspend fun loadContent(content: PlaybackContent): Result2<PlaybackContent?>

    fun startRequest(request: PlaybackIdentifier)

    fun setContent(content: PlaybackContent)

    fun bindViewModel(viewModel: ViewModel)

    fun navigate(destination: Destination)

    fun setPipMode(isPipMode: Boolean)

    fun attach(viewModel: ViewModel, owner: PlaybackOwnerClient)
}
