/*
 * Keeps ad event listeners in a copy-on-write set, and clearListeners empties it.
 */
package ads.player

import java.util.concurrent.CopyOnWriteArraySet

class AdListenerRegistry {

    var isReady: Boolean = false
        private set

    private val listeners: MutableSet<AdEventListener> = CopyOnWriteArraySet()

    fun clearListeners() {
        listeners.clear()
    }

}
