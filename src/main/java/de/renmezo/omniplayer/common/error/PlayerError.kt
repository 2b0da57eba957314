/*
 * An exception that tags a failure with an ErrorType and an optional code, and is serialized
 * through PlayerErrorSerializer, which the companion also hands out.
 */
package de.renmezo.omniplayer.common.error

import androidx.annotation.Keep
import de.renmezo.omniplayer.common.serializer.error.PlayerErrorSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmOverloads
import playererror.ErrorMessage
import playererror.ErrorType

@Keep
@Serializable(with = PlayerErrorSerializer::class)
public class PlayerError @JvmOverloads constructor(
    public val type: ErrorType,
    public val code: String? = null,
    message: String? = null,
    cause: Throwable? = null,
) : Exception(message, cause) {

    /**
     * Stores the ErrorMessage as its text() string and leaves code null.
     */
    @Suppress("UNUSED")
    public constructor(type: ErrorType, message: ErrorMessage, cause: Throwable? = null)
        : this(type, null, message.text(), cause)

    /**
     * Falls back so the message is never null: PlayerError(type, cause = IOException("x")) reports
     * "x", and with no message anywhere it gives "No message provided".
     */
    public override val message: String?
        get() = super.message ?: this.cause?.message ?: "No message provided"

    /**
     * The code and cause entries appear only when they are non-null.
     */
    override fun toString(): String = """${this::class.java.simpleName}(
            type = $type,
            ${code?.let { "code = $it," } ?: ""}
            message = "$message"
            ${cause?.let { ", cause = $it" } ?: ""}
        )"""

    @Suppress("UNUSED")
    public companion object {
        public fun serializer(): KSerializer<PlayerError> = PlayerErrorSerializer
    }
}
