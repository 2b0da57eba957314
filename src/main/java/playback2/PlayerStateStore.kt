/*
 * A PlayerListener that folds player callbacks into one PlayerState2 exposed as a read-only
 * StateFlow. Playback and lifecycle callbacks each replace only their own field through copy,
 * while events skip the state and go straight to the onEvent callback.
 */
package playback2

import app.session.featureLoggerProperty
import asset.model.PlayerEvent2
import asset.model.PlayerListener
import asset.model.PlayerPlaybackState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class PlayerStateStore(
    private val onEvent: (PlayerEvent2) -> Unit
) : PlayerListener {

    private val logger by featureLoggerProperty()

    /**
     * Starts idle with default playback, so collectors get a value before any callback arrives.
     */
    private val mutableState = MutableStateFlow(
        PlayerState2(
            lifecycleState = asset.model.PlayerState.IdleState,
            playbackState = PlayerPlaybackState.default
        )
    )

    val state = mutableState.asStateFlow()

    override fun onEvent(event: PlayerEvent2) {
        logger.logWarning { "onPlayerEvent $event" }
        onEvent.invoke(event)
    }

    override fun onViewState(state: PlayerPlaybackState) {
        // update retries its lambda when another writer races it, so this log line can repeat.
        mutableState.update {
            logger.logWarning { "onPlayerPlaybackStateChanged: $state" }
            it.copy(playbackState = state)
        }
    }

    override fun onPlayerState(state: asset.model.PlayerState) {
        mutableState.update {
            logger.logWarning { "onPlayerLifecycleStateChanged: $state" }
            it.copy(lifecycleState = state)
        }
    }
}
