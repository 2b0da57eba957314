package de.renmezo.oasisplayer.player_api

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * The owner a [ContentResource] names; every key is optional.
 */
@Keep
@Serializable
data class ContentOwner(
    val id: String? = null,
    val name: String? = null
)
