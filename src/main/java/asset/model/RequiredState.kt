/*
 * Singleton playback error carrying no data, printed through toString as Required.
 */
package asset.model

data object RequiredState : PlaybackError {
    override fun toString(): String = "Required"
}
