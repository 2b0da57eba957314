/*
 * Cast playback statuses: eight singleton states plus Error, which carries an error code, the
 * StartPlayback action to retry with, and flags describing the kind of failure.
 */
package chromecast2

sealed class ChromecastStatus {
    object Idle : ChromecastStatus()
    object Loading : ChromecastStatus()

    object Ready : ChromecastStatus()
    object Paused : ChromecastStatus()
    object Stopped : ChromecastStatus()
    object Playing : ChromecastStatus()
    object Buffering : ChromecastStatus()
    object Finished : ChromecastStatus()
    data class Error(
        val code: Int,
        val retryAction: PlayerAction.StartPlayback,
        val fskError: Any? = null,
        val isRegWallError: Boolean = false,
        val isBusinessModelNotSuitableError: Boolean = false
    ) : ChromecastStatus() {

        /**
         * Compares against ChromecastView.ERROR_CODE_INVALID_JWT, so changing that constant
         * changes which codes count here.
         */
        val isInvalidJwtError: Boolean
            get() = code == ChromecastView.ERROR_CODE_INVALID_JWT

        val hasFskError: Boolean
            get() = fskError != null
    }
}
