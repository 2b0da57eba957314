/*
 * Singleton playback error whose string form is the bare name AuthenticationRequired.
 */
package asset.model

data object AuthenticationRequiredState : PlaybackError {
    override fun toString(): String = "AuthenticationRequired"
}
