/*
 * Decodes a fetcher response payload; every field is nullable and defaults to null when its key is
 * absent.
 */
package de.renmezo.omniplayer.soeg.privotix.model.response

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class SoegFetcherResponseData(
    @SerialName("is_protected")
    val isProtected: Boolean? = null,
    @SerialName("max_bandwidth")
    val maxBandwidth: Long? = null,
    @SerialName("valid_until")
    val validUntil: Long? = null,
    val urls: Urls? = null,
    val error: SoegFetcherError? = null
)
