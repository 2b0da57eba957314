package asset.model

/**
 * The interface is sealed, so its error types live in this package and when-expressions over them
 * can be exhaustive.
 */
sealed interface PlaybackError {

    /**
     * A network error has occurred.
     */
    data object Network : PlaybackError
}
