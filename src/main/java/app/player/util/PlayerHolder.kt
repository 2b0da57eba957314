/*
 * Holds the current OasisPlayer, tells registered listeners when a player is attached or detached,
 * and starts and stops the service locator alongside. Assigning player triggers the observable
 * delegate. The old player is detached and the locator stopped first, then the locator starts and
 * the new player is attached.
 */
package app.player.util

import java.util.concurrent.CopyOnWriteArrayList
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import player.control.OasisPlayer
import servicelocator.ServiceLocator

class PlayerHolder(private val serviceLocator: ServiceLocator) {

    interface PlayerListener {
        fun onPlayerAttached(player: OasisPlayer)
        fun onPlayerDetached(player: OasisPlayer)
    }

    /**
     * Copy-on-write, so listeners may add or remove themselves during notification without a
     * ConcurrentModificationException.
     */
    private val listeners: MutableList<PlayerListener> = CopyOnWriteArrayList()

    private val playerDelegate = PlayerObservableProperty()

    var player by playerDelegate

    @Suppress("MagicNumber")
    private inner class PlayerObservableProperty : ObservableProperty<OasisPlayer?>(null) {
        /**
         * Runs on every assignment, even of the same player, which detaches and then reattaches
         * it. Setting null only detaches.
         */
        override fun afterChange(property: KProperty<*>, oldValue: OasisPlayer?, newValue: OasisPlayer?) {
            // the detached player is handled before the attached one
            if (oldValue != null) {
                listeners.forEach { listener ->
                    listener.onPlayerDetached(oldValue)
                }
                serviceLocator.stop()
            }
            if (newValue != null) {
                serviceLocator.start()
                listeners.forEach { listener ->
                    listener.onPlayerAttached(newValue)
                }
            }
        }
    }

    @Suppress("unused")
    fun addListener(listener: PlayerListener) {
        // A late listener is told about the existing player before it joins the list, so it is not
        // notified twice.
        player?.let { player: OasisPlayer ->
            listener.onPlayerAttached(player)
        }
        listeners.add(listener)
    }

    fun removeListener(listener: PlayerListener) {
        listeners.remove(listener)
    }
}
