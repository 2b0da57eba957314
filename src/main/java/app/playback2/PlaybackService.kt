package app.playback2

import asset.model.SessionEvent
import cast.player.CastState
import cast.request.PlaybackContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import playback2.FullFeaturedPlayerViewModel
import playback2.PlaybackOwner
import playback2.PlayerCommand
import playback2.PlayerView2
import playback2.StopReason
import playback2.isMainPlaybackActive

/**
 * The playback service as the playback screen's presenter (playback3.PlaybackPresenter) uses it: the app's
 * playback service (PlaybackViewModel) with the presenter's names for what it reads from it.
 */
interface PlaybackService : PlaybackViewModel {
    /** Non-null while the service plays the downloaded video in its offline player. */
    val state: StateFlow<PipRequest?>
    val castState: Flow<CastStatus>
    val sessionEvents: Flow<SessionEvent>
    val commands: Flow<PlayerCommand>

    fun currentContent(includeCurrentPosition: Boolean): PlaybackContent?
    fun isPlaybackActive(): Boolean
    fun stop(reason: StopReason)
    fun setQuality(quality: String)
    fun setMultiWindow(isInMultiWindow: Boolean)

    data class CastStatus(val isConnected: Boolean)
}

/**
 * The service over the app's playback service: the session it opens last is the one [stop] stops. Neither
 * the service nor its engine reports session events or sends commands of its own, and the engine has one
 * quality and no multi-window mode: those are not passed on.
 */
class PlaybackServiceImpl(private val service: PlaybackViewModel) : PlaybackService, PlaybackViewModel by service {
    private var session: PlayerView2? = null

    override val state: StateFlow<PipRequest?> get() = service.pipRequest
    override val castState: Flow<PlaybackService.CastStatus>
        get() = service.playbackState.map { PlaybackService.CastStatus(it is CastState.Connected) }
    override val sessionEvents: Flow<SessionEvent> = emptyFlow()
    override val commands: Flow<PlayerCommand> = emptyFlow()

    override fun openSession(owner: PlaybackOwner, initialContent: PlaybackContent): PlayerView2 =
        service.openSession(owner, initialContent).also { session = it }

    override fun currentContent(includeCurrentPosition: Boolean): PlaybackContent? =
        service.getCurrentContent(includeCurrentPosition)

    override fun isPlaybackActive(): Boolean = service.isMainPlaybackActive()

    override fun stop(reason: StopReason) {
        session?.dispatch(FullFeaturedPlayerViewModel.StopAction)
    }

    override fun setQuality(quality: String) = Unit

    override fun setMultiWindow(isInMultiWindow: Boolean) = Unit
}
