/*
 * Describes an ad playback failure by type and message, with an optional stack trace.
 */
package ads4

data class AdPlaybackError(
    val type: String,
    val message: String,
    val stackTrace: String?,
)
