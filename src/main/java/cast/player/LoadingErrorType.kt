package cast.player

/**
 * Why a cast request failed to load: the device is offline, or the request failed while online.
 */
sealed interface LoadingErrorType {
    data object Offline : LoadingErrorType

    data object Online : LoadingErrorType
}
