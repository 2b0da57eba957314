/*
 * Carries a throwable's message and cause as a serializable value named Throwable, passing the
 * cause through ThrowableSerializer too.
 */
package de.renmezo.omniplayer.common.serializer.throwable

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
@SerialName("Throwable")
data class ThrowableSurrogate(
    val message: String?,
    @Serializable(with = ThrowableSerializer::class)
    val cause: Throwable?
) {
    companion object
}
