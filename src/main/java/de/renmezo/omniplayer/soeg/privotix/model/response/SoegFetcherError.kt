/*
 * Serializable error model whose numeric code and title both default to null when missing.
 */
package de.renmezo.omniplayer.soeg.privotix.model.response

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class SoegFetcherError(
    val code: Int? = null,
    val title: String? = null
)
