/*
 * Wraps an existing player error with playback metadata and passes its message, cause, code and
 * type through unchanged.
 */
package app.model

import de.ixviren.omniplayer.error.PlayerError
import player.error.BasePlayerError
import player.error.PlayerErrorType

data class MetadataPlayerError(val actualError: BasePlayerError, val metadata: PlaybackMetadata) :
    PlayerError(actualError.message, actualError.cause) {
    override val code: String?
        get() = actualError.code

    override val type: PlayerErrorType
        get() = actualError.type

    /**
     * trimIndent drops the blank first and last lines, so the result is one line: the wrapped
     * error's text followed by `, metadata = "..."`.
     */
    override fun toString(): String {
        return actualError.toString() + """
            , metadata = "$metadata"
        """.trimIndent()
    }
}
