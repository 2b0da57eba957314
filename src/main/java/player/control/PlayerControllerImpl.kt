/*
 * Records player commands in memory as PlayerState values. Each command replaces state with a copy
 * in which only one field is changed.
 */
package player.control

import androidx.lifecycle.r_2
import de.renmezo.oasisplayer.player_api.ContentResource

class PlayerControllerImpl(override var state: PlayerState = PlayerState()) : CoreClient {
    override fun onLifecycleChanged(value: r_2?) {
        // Lifecycle changes are ignored.
    }

    override fun play() {
        state = state.copy(playing = true)
    }

    override fun pause() {
        state = state.copy(playing = false)
    }

    override fun mute() {
        state = state.copy(muted = true)
    }

    override fun unmute() {
        state = state.copy(muted = false)
    }

    /**
     * Adds the new resources after the existing ones, keeping their order and any duplicates.
     */
    override fun appendResources(contentResources: List<ContentResource>) {
        state = state.copy(resources = state.resources + contentResources)
    }

    /**
     * Stores the index as given, without comparing it with the size of resources.
     */
    override fun setPlaylistIndex(index: Int) {
        state = state.copy(playlistIndex = index)
    }

    override fun getPlaylistIndex(): Int? = state.playlistIndex
}
