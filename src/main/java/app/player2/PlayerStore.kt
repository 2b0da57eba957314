package app.player2

import app.catalog.RecommendationCatalog
import app.model2.ClipInfo
import app.rx.SubjectTransformer
import app.teaser2.VideoKind
import app.store.ViewStore
import app.teaser2.Video
import de.renmezo.pluggable.player.ui.player.PlayerViewState.PlayerError2
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

/**
 * The legacy player's store: reduces what the full-featured player screen (app.playback.resume.FullFeaturedPlayerViewModel)
 * and the player view's controls (PlayerViewModel) ask into the [PlayerState] they render. A config loads the asset's
 * metadata through [ContentRepository] and then starts playback; the SDK's renderer is not rebuilt, so the store itself
 * keeps the playback state, position and mute that the renderer would report. States are emitted on the main thread.
 */
class PlayerStore(
    private val contentRepository: ContentRepository,
    private val recommendationCatalog: RecommendationCatalog? = null,
) : SubjectTransformer<PlaybackIcon, PlayerState>(), ViewStore<PlaybackIcon, PlayerState> {

    private val states = BehaviorSubject.createDefault(PlayerState())
    private var loading = Disposables.disposed()

    private val state: PlayerState get() = states.value!!

    init {
        subject.subscribe(::reduce)
    }

    override fun asObservable(): Observable<PlayerState> = states.hide()

    private fun reduce(icon: PlaybackIcon) {
        when (icon) {
            is PlaybackIcon.SetExtraMetadata -> emit(
                // A live programme's metadata carries its EPG event; everything else is on demand.
                if (icon.metadata.epgEvent != null) state.copy(liveExtraMetadata = icon.metadata)
                else state.copy(vodExtraMetadata = icon.metadata)
            )
            is PlaybackIcon.SetTrackingEvent -> emit(state.copy(playbackRequestedEvent = icon.playbackRequestedEvent))
            is PlaybackIcon.PlayConfig -> load(icon.config, icon.config.position)
            // The position stays where it was only when asked to; otherwise the config's start position is used.
            is PlaybackIcon.Reset -> state.playbackConfig?.let { load(it, if (icon.keepPosition) state.position else it.position) }
            is PlaybackIcon.Retry -> state.playbackConfig?.let { load(it, state.position) }
            // Stopping keeps the loaded item and position, so that playback can be handed on from there.
            PlaybackIcon.Stop -> {
                loading.dispose()
                emit(state.copy(playbackState = PlaybackState2.Idle, isPlayingAssetContent = false))
            }
            PlaybackIcon.Pause -> if (state.playbackState.isPlaying) emit(state.copy(playbackState = PlaybackState2.Paused))
            PlaybackIcon.Resume -> if (state.playbackState is PlaybackState2.Paused || state.playbackState is PlaybackState2.Ready) {
                emit(state.copy(playbackState = PlaybackState2.Playing, isPlayingAssetContent = true))
            }
            PlaybackIcon.Replay -> if (state.playbackItem != null) {
                emit(state.copy(playbackState = PlaybackState2.Playing, position = 0L, isPlayingAssetContent = true))
            }
            PlaybackIcon.ToggleMute -> emit(state.copy(isMuted = !state.isMuted))
            PlaybackIcon.ClearError -> emit(state.copy(error = null))
            // Seeking is clamped to the loaded stream: not before its start, not past its end.
            is PlaybackIcon.SeekToPosition -> if (state.playbackItem != null) {
                val position = icon.timeUnit.toMillis(icon.position).coerceIn(0L, state.duration.coerceAtLeast(0L))
                emit(state.copy(position = position))
            }
            // Autoplay of the next asset needs the next asset's stream, which the item's ClipInfo does not carry.
            is PlaybackIcon.SetAutoplay -> Unit
        }
    }

    private fun load(config: PlaybackConfig, position: Long) {
        loading.dispose()
        emit(
            state.copy(
                playbackConfig = config,
                playbackState = PlaybackState2.Loading,
                playbackItem = null,
                error = null,
                position = position,
                isMuted = config.muted,
                isPlayingAssetContent = false,
            )
        )
        val metadata = state.vodExtraMetadata ?: state.liveExtraMetadata
        val video = if (config.vasId.isVodOrOdc) {
            contentRepository.fetchContent(
                config.vasId, metadata?.assetId, metadata?.trackingAssetId, metadata?.ageRating, metadata?.assetContentType,
                metadata?.parentAssetId, metadata?.seriesTitle, metadata?.playlistItemType
            )
        } else {
            // A live stream has no asset metadata to fetch: its brand comes with the config.
            io.reactivex.Single.just(Video(id = config.vasId, brand = config.brandData?.brandTitle, brandLogoUrl = config.brandData?.logo))
        }
        // The post-roll recommendations of on-demand content (not of a playlist item), keyed by its parent (an episode's
        // series) where it has one; none when they fail to load.
        val recommendationsKey = (metadata?.parentAssetId ?: metadata?.assetId)
            ?.takeIf { config.vasId.isVod && metadata?.assetContentType != VideoKind.PLAYLIST_ITEM }
        val recommendations = recommendationCatalog?.takeIf { recommendationsKey != null }
            ?.getPostRollRecommendations(recommendationsKey!!)?.first(emptyList())?.onErrorReturnItem(emptyList())
            ?: io.reactivex.Single.just(emptyList<ClipInfo>())
        loading = video.zipWith(recommendations) { loaded, recommended -> loaded to recommended }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (loaded, recommended) ->
                val item = PlaybackItem(loaded, null, null, recommended, config.brandData?.odcWatchNextList?.takeIf { it.isNotEmpty() }, null)
                emit(
                    state.copy(
                        playbackItem = item,
                        duration = loaded.duration ?: 0L,
                        playbackState = if (config.shouldAutoPlay) PlaybackState2.Playing else PlaybackState2.Ready,
                        isPlayingAssetContent = config.shouldAutoPlay,
                    )
                )
            }, { error ->
                emit(
                    state.copy(
                        playbackState = PlaybackState2.Failed(error),
                        error = PlayerError2(message = error.message ?: "", recoverable = true, throwable = error),
                    )
                )
            })
    }

    private fun emit(newState: PlayerState) {
        if (newState != state) states.onNext(newState)
    }
}
