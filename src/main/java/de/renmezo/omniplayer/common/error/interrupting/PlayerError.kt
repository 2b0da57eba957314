/*
 * Sealed base exception whose subclasses supply an ErrorType and an optional code, and whose
 * message falls back to the cause's message and then to a fixed text, so it is never null.
 */
package de.renmezo.omniplayer.common.error.interrupting

import androidx.annotation.Keep

import playererror.ErrorType

@Keep
sealed class PlayerError(
    message: String?,
    cause: Throwable?
) : Exception(
    message,
    cause
) {
    abstract val type: ErrorType
    abstract val code: String?

    override val message: String
        get() = super.message ?: cause?.message ?: "No message provided"

    /**
     * Code and cause lines appear only when they are non-null.
     */
    override fun toString(): String = """${this::class.java.simpleName}(
            type = $type,
            ${code?.let { "code = $it," }.orEmpty()}
            message = $message,
            ${cause?.let { "cause = $it," }.orEmpty()}
        )"""
}
