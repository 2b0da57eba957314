package de.renmezo.oasisplayer.json

import kotlinx.serialization.Serializable

/**
 * The JSON form of a Throwable: its message and cause.
 */
@Serializable
internal data class ThrowableSurrogate(
    val message: String? = null,
    @Serializable(with = ThrowableSerializer::class)
    val cause: Throwable? = null,
)
