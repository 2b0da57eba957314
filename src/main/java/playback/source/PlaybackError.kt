/*
 * A closed set of playback failures, each a Throwable, so a when over them can be exhaustive.
 */
package playback.source

sealed class PlaybackError : Throwable() {
    data class TokenMismatch(override val message: String) : PlaybackError()
    data class NotFound(override val message: String) : PlaybackError()
    /**
     * Overrides no message, and its issues stay private, unlike the other cases.
     */
    data class InvalidPayload(private val issues: List<String>) : PlaybackError()
    data class Unauthorized(override val message: String) : PlaybackError()

    data class Unknown(override val message: String, private val code: Int) : PlaybackError()
}
