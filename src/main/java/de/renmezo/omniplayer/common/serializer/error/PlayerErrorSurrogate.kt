/*
 * Holds a player error's type, code, message and cause as plain serializable fields, with the
 * cause encoded through ThrowableSerializer rather than by default serialization.
 */
package de.renmezo.omniplayer.common.serializer.error

import androidx.annotation.Keep
import de.renmezo.omniplayer.common.serializer.throwable.ThrowableSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
@SerialName("PlayerError")
data class PlayerErrorSurrogate(
    val type: String?,
    val code: String?,
    val message: String?,
    @Serializable(with = ThrowableSerializer::class)
    val cause: Throwable?
) {
    /**
     * An empty companion lets extension functions be declared on PlayerErrorSurrogate.Companion.
     */
    companion object
}
