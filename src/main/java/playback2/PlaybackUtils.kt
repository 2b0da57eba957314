package playback2

import app.radio.PlaybackState
import cast.player.CastState
import kotlinx.coroutines.flow.first

/**
 * Order matters: each condition is awaited only after the previous one held, and an earlier one is
 * not rechecked once passed.
 */
suspend fun PlaybackController.awaitPlaybackReady() {
    // Нужно убедиться что не запущено основное воспроизведение
    awaitPlaybackInactive()
    // Дождаться, пока состояние просмотра станет PlaybackState.Idle
    viewState.first { it == PlaybackState.Idle }
    // Нужно убедиться, что каст отключён или в состоянии ошибки
    playbackState.first { it is CastState.Disconnected || it is CastState.Error }
}

suspend fun PlaybackController.awaitPlaybackInactive() {
    // The predicate ignores the emitted item and reads effects.value through isMainPlaybackActive.
    effects
        .first { !isMainPlaybackActive() }
}

fun PlaybackController.isMainPlaybackActive(): Boolean {
    return effects.value is PlayerState.Active
}

fun PlaybackController.isMainPlaybackInPipMode(): Boolean {
    // False when the state is not Active, as well as when isInPip is false.
    return (effects.value as? PlayerState.Active)?.inPip == true
}
