package player.engine

import asset.model.MediaAsset
import asset.model.MediaTrackState
import asset.model.PlaybackError
import asset.model.PlaybackController
import asset.model.PlaybackControllerFactory
import asset.model.PlaybackPosition
import asset.model.PlaybackProperties.PlaybackProperty
import asset.model.PlaybackRequest
import asset.model.PlaybackState
import asset.model.PlayerAction
import asset.model.PlayerListener
import asset.model.PlayerPlaybackState
import asset.model.PlayerState
import asset.model.StreamType
import java.time.Instant
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Stand-in for the player engine (asset.model.PlaybackController), which is not rebuilt: it keeps the
 * playback state the commands ask for (loaded asset, playing/paused, position, mute, track choice) and
 * tells its listeners, but fetches no stream and renders nothing, so the position moves only by seeking.
 */
class StandInPlaybackController : PlaybackController {

    private val listeners = CopyOnWriteArrayList<PlayerListener>()
    private val state = MutableStateFlow(PlayerPlaybackState.default)
    private val info = MutableStateFlow<PlayerState>(PlayerState.IdleState)
    private var position = MutableStateFlow(PlaybackPosition.Linear(Duration.ZERO))

    override val playbackState: StateFlow<PlayerPlaybackState> = state.asStateFlow()
    override val playbackInfo: StateFlow<PlayerState> = info.asStateFlow()

    override fun dispatch(action: PlayerAction) {
        listeners.forEach { it.onAction(action) }
        when (action) {
            is PlayerAction.StartPlayback -> load(action.request, playWhenReady = true)
            is PlayerAction.PreparePlayback -> load(action.request, playWhenReady = false)
            PlayerAction.Play -> setPlaying(true)
            PlayerAction.Pause -> setPlaying(false)
            PlayerAction.Stop -> {
                update(state.value.copy(asset = PlaybackState.None))
                setInfo(PlayerState.IdleState)
            }
            PlayerAction.Destroy -> {
                setInfo(PlayerState.DestroyedState)
                listeners.clear()
            }
            PlayerAction.Mute -> update(state.value.copy(isMuted = true))
            PlayerAction.Unmute -> update(state.value.copy(isMuted = false))
            PlayerAction.ToggleMute -> update(state.value.copy(isMuted = !state.value.isMuted))
            is PlayerAction.SeekToPosition -> seekTo(action.positionInMillis.milliseconds)
            PlayerAction.SeekToDefaultPosition -> seekTo(Duration.ZERO)
            is PlayerAction.SelectAudioTrack -> state.value.mediaTrackState.let { tracks ->
                update(state.value.copy(mediaTrackState = tracks.copy(
                    audioTrackSelection = tracks.audioTrackSelection?.copy(selectedId = action.id))))
            }
            is PlayerAction.SelectSubtitle -> state.value.mediaTrackState.let { tracks ->
                update(state.value.copy(mediaTrackState = tracks.copy(
                    subtitleSelection = tracks.subtitleSelection?.copy(selectedId = action.id))))
            }
            PlayerAction.RemoveSubtitle -> state.value.mediaTrackState.let { tracks ->
                update(state.value.copy(mediaTrackState = tracks.copy(
                    subtitleSelection = tracks.subtitleSelection?.copy(selectedId = null))))
            }
            is PlayerAction.RegisterListener -> {
                listeners.add(action.listener)
                action.listener.onPlayerState(info.value)
                action.listener.onViewState(state.value)
            }
            is PlayerAction.UnregisterListener -> listeners.remove(action.listener)
            // Surfaces, subtitle views, presentation context, metadata, live seeks and playlists
            // change nothing this stand-in keeps.
            else -> Unit
        }
    }

    /**
     * The audio tracks and subtitles a loaded stream's manifest announces, as the engine reports them to its
     * listeners; this stand-in fetches no stream, so it announces none by itself.
     */
    fun announceTracks(tracks: MediaTrackState) = update(state.value.copy(mediaTrackState = tracks))

    /**
     * A failure of the stream's start as the engine reports it (the entitlement service's refusal: a PIN or a
     * subscription needed); this stand-in asks no entitlement, so it fails only when told to. A later start
     * (with the PIN) plays.
     */
    fun fail(error: PlaybackError) = setInfo(PlayerState.ErrorState(error))

    private fun load(request: PlaybackRequest, playWhenReady: Boolean) {
        val asset = request.asset
        position = MutableStateFlow(PlaybackPosition.Linear((request.initialPosition ?: 0L).milliseconds))
        update(state.value.copy(asset = playbackStateOf(asset, request), playWhenReady = playWhenReady))
        setInfo(if (playWhenReady) PlayerState.PlayingState else PlayerState.PausedState)
    }

    private fun playbackStateOf(asset: MediaAsset, request: PlaybackRequest): PlaybackState = when (asset.type) {
        StreamType.Vod -> PlaybackState.OnDemand(
            asset,
            ((request.assetMetadata.getProperty(PlaybackProperty.DURATION) as? Number)?.toLong() ?: 0L).seconds,
            position.asStateFlow(),
        )
        StreamType.Live -> PlaybackState.Live(
            asset, false, Duration.ZERO,
            MutableStateFlow(PlaybackPosition.Live(Instant.now(), Duration.ZERO, false)).asStateFlow(),
        )
    }

    private fun setPlaying(playing: Boolean) {
        update(state.value.copy(playWhenReady = playing))
        if (state.value.asset != PlaybackState.None) {
            setInfo(if (playing) PlayerState.PlayingState else PlayerState.PausedState)
        }
    }

    private fun seekTo(target: Duration) {
        val asset = state.value.asset as? PlaybackState.OnDemand ?: return
        position.value = PlaybackPosition.Linear(target.coerceIn(Duration.ZERO, asset.duration))
    }

    private fun update(newState: PlayerPlaybackState) {
        state.value = newState
        listeners.forEach { it.onViewState(newState) }
    }

    private fun setInfo(newInfo: PlayerState) {
        info.value = newInfo
        listeners.forEach { it.onPlayerState(newInfo) }
    }

    /** Creates one stand-in engine per player the playback service asks for. */
    object Factory : PlaybackControllerFactory {
        override fun create(): PlaybackController = StandInPlaybackController()
    }
}
