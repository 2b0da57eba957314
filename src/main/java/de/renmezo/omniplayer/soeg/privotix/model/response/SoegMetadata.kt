/*
 * Maps four snake_case JSON keys onto camelCase properties through SerialName; every field
 * defaults to null, so input lacking any key still deserializes.
 */
package de.renmezo.omniplayer.soeg.privotix.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SoegMetadata(
    @SerialName("countrycode_platform")
    val countryCodePlatform: String? = null,
    @SerialName("countrycode_resolved")
    val countryCodeResolved: String? = null,
    @SerialName("netspeed_resolved")
    val netSpeedResolved: String? = null,
    @SerialName("lifecycle_id")
    val lifecycleId: String? = null
)
