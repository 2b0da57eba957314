package radio

import app.radio.PlaybackState
import app.radio.RadioPlayer
import kotlinx.coroutines.flow.StateFlow

/** The radio player's playback state, for screens that make room for the radio mini player. */
class RadioPlayerStateProvider(private val radioPlayer: RadioPlayer) {
    val playerState: StateFlow<PlaybackState>
        get() = radioPlayer.state
}
