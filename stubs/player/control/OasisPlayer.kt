// Stand-in for the player engine's core, player.control.OasisPlayer (absent: the engine drives a
// JavaScript player core that this build can't run). It keeps what it is given and plays nothing:
// no content loads and no position changes are reported. stop() releases it, telling the
// DESTROYED listeners first.
package player.control

import de.renmezo.oasisplayer.player_api.ContentResource
import de.renmezo.oasisplayer.widget.video.PlayerView
import garbezo.CoreEvent
import kotlinx.serialization.json.JsonElement
import listener.SurfaceListener

open class OasisPlayer(val client: AdError) {

    private val listeners = mutableMapOf<CoreEvent, MutableList<(data: Map<String, JsonElement>?) -> Unit>>()

    private val surfaceListeners = mutableListOf<SurfaceListener>()

    var playerView: PlayerView? = null
        private set

    var currentResource: ContentResource? = null
        private set

    var volume: Int = 100
        private set

    var muted: Boolean = false
        private set

    var playing: Boolean = false
        private set

    var position: Double = 0.0
        private set

    var fullscreen: Boolean = false
        private set

    /**
     * The view shows this player: the link from a view's earlier player is dropped, and the view
     * registers its listener here.
     */
    fun setPlayerView(view: PlayerView?) {
        playerView?.oasisPlayer = null
        view?.oasisPlayer?.setPlayerView(null)
        playerView = view
        view?.oasisPlayer = this
    }

    fun addListener(listener: SurfaceListener) {
        surfaceListeners.add(listener)
    }

    fun removeListener(listener: SurfaceListener) {
        surfaceListeners.remove(listener)
    }

    fun setFullscreen(fullscreen: Boolean) {
        this.fullscreen = fullscreen
    }

    fun load(contentResource: ContentResource) {
        currentResource = contentResource
        position = 0.0
    }

    fun setVolume(volume: Int) {
        this.volume = volume
    }

    fun mute() {
        muted = true
    }

    fun unmute() {
        muted = false
    }

    fun seekTo(seconds: Double) {
        position = seconds
    }

    fun play() {
        setPlaying(currentResource != null)
    }

    fun addEventListener(event: CoreEvent, handler: (data: Map<String, JsonElement>?) -> Unit) {
        listeners.getOrPut(event) { mutableListOf() }.add(handler)
    }

    fun stop(onStopped: () -> Unit = {}) {
        setPlaying(false)
        listeners[CoreEvent.DESTROYED]?.toList()?.forEach { it(null) }
        listeners.clear()
        setPlayerView(null)
        currentResource = null
        onStopped()
    }

    /** The interactive steps' form of setPlayerView. */
    fun attachView(view: PlayerView?) = setPlayerView(view)

    /** Where the next play starts, in seconds. */
    fun setStartPosition(seconds: Int) = seekTo(seconds.toDouble())

    fun setVolume(volume: Double) = setVolume(volume.toInt())

    /** Releases the player, as stop() does. */
    fun release() = stop()

    private fun setPlaying(playing: Boolean) {
        this.playing = playing
        surfaceListeners.toList().forEach { it.onPlayingChanged(playing) }
    }
}
