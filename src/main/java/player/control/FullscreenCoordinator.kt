package player.control

import java.util.concurrent.CopyOnWriteArraySet

class FullscreenCoordinator {

    /**
     * Copy-on-write lets listeners add or remove themselves during notification. Duplicate
     * registrations are ignored.
     */
    private val listeners = CopyOnWriteArraySet<FullscreenListener>()

    /**
     * Pushes another coordinator's changes into this one.
     */
    private val forwarder: FullscreenListener = object : FullscreenListener {
        override fun onFullscreenChanged(isFullscreen: Boolean) {
            setFullscreen(isFullscreen)
        }
    }

    /**
     * Holds the last known value.
     */
    var isFullscreen: Boolean = false
        private set

    fun addListener(listener: FullscreenListener) {
        listeners += listener
    }

    fun clearListeners() {
        listeners.clear()
    }

    fun removeListener(listener: FullscreenListener) {
        listeners -= listener
    }

    /**
     * When chaining two coordinators will setup a listening system in-between them.
     * So that both start with the same value.
     *
     * If one changes it's state, the other one will be updated too.
     */
    fun chainTo(other: FullscreenCoordinator) {
        require(other !== this) {
            "FullscreenCoordinator can't be chained with itself."
        }
        // Start with parent value
        other.setFullscreen(isFullscreen)
        // The link is two-way, so a change on either side reaches the other.
        addListener(other.forwarder)
        other.addListener(forwarder)
    }

    fun unchain(other: FullscreenCoordinator) {
        removeListener(other.forwarder)
        other.removeListener(forwarder)
    }

    fun setFullscreen(newValue: Boolean) {
        // Ends the echo between chained coordinators: the forwarded value already matches, so
        // notification stops here.
        if (newValue != isFullscreen) {
            isFullscreen = newValue
            listeners.forEach { listener ->
                listener.onFullscreenChanged(newValue)
            }
        }
    }
}
