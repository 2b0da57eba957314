/*
 * Singleton playback error carrying no data, printed through toString as SetupRequired.
 */
package asset.model

data object SetupRequiredState : PlaybackError {
    override fun toString(): String = "SetupRequired"
}
