package de.renmezo.oasisplayer.json

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The JSON form of an OasisError.
 */
@Serializable
internal data class OasisErrorSurrogate(
    val type: String? = null,
    val code: String? = null,
    val message: String? = null,
    @Serializable(with = ThrowableSerializer::class)
    val cause: Throwable? = null,
    val payload: JsonElement? = null,
)
