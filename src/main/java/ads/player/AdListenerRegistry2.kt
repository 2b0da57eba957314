/*
 * Keeps playback listeners in insertion order and passes each notify call to all of them;
 * notifyCancel maps to onPlaybackError, and removeListener drops only the first matching entry.
 */
package ads.player

internal class AdListenerRegistry2 {

    private val listeners = mutableListOf<AdPlaybackListener>()

    fun addListener(listener: AdPlaybackListener) {
        listeners.add(listener)
    }


    fun notifyCancel() {
        listeners.forEach { it.onPlaybackError() }
    }

    fun notifyStart() {
        listeners.forEach { it.onPlaybackStarted() }
    }

    fun notifyEnd() {
        listeners.forEach { it.onPlaybackStopped() }
    }

    fun removeListener(listener: AdPlaybackListener){
        listeners.remove(listener)
    }
}
