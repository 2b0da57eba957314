/*
 * Base exception for player errors: subclasses supply a type and an optional code, and the message
 * is never null, falling back to the cause's message and then to fixed text.
 */
package de.ixviren.omniplayer.error

import androidx.annotation.Keep
import player.error.PlayerErrorType

@Keep
abstract class PlayerError(message: String?, cause: Throwable?) : Exception(message, cause) {
    abstract val type: PlayerErrorType
    abstract val code: String?

    override val message: String
        get() = super.message ?: cause?.message ?: "No message provided"

    override fun toString(): String {
        val name = this.javaClass.simpleName
        // A null code or cause becomes an empty string, so its slot in the output stays as a blank
        // line.
        val codeStr = code?.let { "code = $code," } ?: ""
        val causeStr = cause?.let { "cause = $cause," } ?: ""
        return """$name(
            type = $type,
            $codeStr
            message = $message,
            $causeStr
        )"""
    }
}
