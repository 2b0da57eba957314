/*
 * Runs auto playback on a shared controller. If auto playback is disabled, loadContent returns a
 * single fixed state. Otherwise it attaches the owner, loads the content muted with
 * play-when-ready on, and returns a flow of AutoPlaybackState. That state is recomputed whenever
 * the player state or the controller's effects emit. destroy pauses, unmutes and hands the
 * controller back through activateClient.
 */
package app.playback2

import android.view.SurfaceView
import asset.model.PlayerEvent2
import asset.model.PlayerState
import cast.request.PlaybackContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.merge
import playback2.AutoPlaybackState
import playback2.PlaybackConfiguration
import playback2.PlaybackOwner
import playback2.FullFeaturedPlayerViewModel as PlayerAction
import playback2.PlayerStateStore
import playback2.awaitPlaybackReady
import playback2.isMainPlaybackActive

internal class PlaybackSession(
    playbackOwner: PlaybackOwner,
    private val service: PlaybackController,
    private val playbackConfiguration: PlaybackConfiguration
) : PlaybackPresenterBase(playbackOwner) {

    /**
     * Unmuting undoes the mute that loadContent applies before the controller is passed on.
     */
    override fun destroy() {
        dispatchAction(PlayerAction.PauseFromAppAction)
        dispatchAction(PlayerAction.UnmuteAction)
        service.activateClient(owner)
        clearListeners()
    }

    override fun setSurface(surfaceView: SurfaceView) {
        dispatchAction(PlayerAction.AttachSurfaceViewAction(surfaceView))
    }

    override fun clearSurface() {
        dispatchAction(PlayerAction.DetachSurfaceViewAction)
    }

    override fun toggleMute() {
        dispatchAction(PlayerAction.ToggleMuteAction)
    }

    override suspend fun loadContent(content: PlaybackContent): Flow<AutoPlaybackState> {
        // The controller is untouched here; the state means not playing and muted, since the
        // second argument is the muted flag.
        if (!playbackConfiguration.isAutoPlaybackEnabled()) {
            return flowOf(AutoPlaybackState(false, true))
        }
        // Drops listeners from an earlier load so only the new state store gets events.
        clearListeners()
        service.awaitPlaybackReady()
        service.attachClient(owner)
        updateContent(content)

        // Player events go to onPlayerEvent, which ignores them; only the store's state is read.
        val stateStore = PlayerStateStore { onPlayerEvent(it) }

        // Muting before play-when-ready makes playback start silent.
        dispatchAction(PlayerAction.MuteAction)
        dispatchAction(PlayerAction.UpdatePlayWhenReadyAction(true))
        addListener(stateStore)

        // Either source only triggers a recomputation; the emitted values themselves are ignored.
        val flow: Flow<Any> = merge(stateStore.state, service.effects)
        // Consecutive equal states are dropped.
        return ContentStateFlow(flow, stateStore, content, this@PlaybackSession)
            .distinctUntilChanged()
    }

    companion object {
        private fun onPlayerEvent(event: PlayerEvent2) {
            // Player events are not used by this session.
        }
    }

    interface PlaybackSessionFactory : PlaybackHostFactory {
        fun create(
            playbackOwner: PlaybackOwner,
            service: PlaybackController
        ): PlaybackSession
    }

    /**
     * Collecting this flow collects the merged flow and turns each emission into a state snapshot.
     */
    private class ContentStateFlow(
        private val flow: Flow<Any>,
        private val stateStore: PlayerStateStore,
        private val content: PlaybackContent,
        private val session: PlaybackSession
    ) : Flow<AutoPlaybackState> {

        override suspend fun collect(collector: FlowCollector<AutoPlaybackState>) {
            flow.collect(
                ContentStateCollector(collector, stateStore, content, session)
            )
        }

        private class ContentStateCollector(
            private val collector: FlowCollector<AutoPlaybackState>,
            private val stateStore: PlayerStateStore,
            private val content: PlaybackContent,
            private val session: PlaybackSession
        ) : FlowCollector<Any> {

            /**
             * Playing requires all three conditions, so the same content under an active main
             * playback yields false.
             */
            override suspend fun emit(value: Any) {
                val current = stateStore.state.value
                val isPlaying = current.lifecycleState is PlayerState.PlayingState &&
                    current.playbackState.asset.asset?.id == content.contentId &&
                    !session.service.isMainPlaybackActive()
                collector.emit(AutoPlaybackState(isPlaying, current.playbackState.isMuted))
            }
        }
    }
}
