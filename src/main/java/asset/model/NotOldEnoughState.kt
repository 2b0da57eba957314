/*
 * Singleton playback error carrying no data, printed through toString as NotOldEnough.
 */
package asset.model

data object NotOldEnoughState : PlaybackError {
    override fun toString(): String = "NotOldEnough"
}
