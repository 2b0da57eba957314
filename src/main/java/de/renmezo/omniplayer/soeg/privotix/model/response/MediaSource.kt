/*
 * Serializable response model with optional metadata and string-keyed fetcher data; each field
 * decodes as null when absent.
 */
package de.renmezo.omniplayer.soeg.privotix.model.response

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class MediaSource(
    val meta: SoegMetadata? = null,
    val data: Map<String, SoegFetcherResponseData>? = null
)
