/*
 * Bundles content display details and asset identifiers into one value that kotlinx.serialization
 * can encode and decode.
 */
package de.renmezo.pluggable.chromecast

import de.renmezo.pluggable.core.apollo.AgeRating
import de.renmezo.pluggable.core.cover.ContentType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only vibrantColor is non-null. No property has a default, so with default Json settings every
 * key must be present when decoding. backgroundImageUrl uses the key backgroundImage.
 */
@Serializable
data class CastContentMetadata(
    val vibrantColor: String,
    val logo: String?,
    val quality: String?,
    val language: String?,
    val atmos: Boolean?,
    val channelId: String?,
    val brandImage: String?,
    val title: String?,
    val subtitle: String?,
    @SerialName("backgroundImage") val backgroundImageUrl: String?,
    val ageRating: AgeRating?,
    val brandLogo: String?,
    val isTrailer: Boolean?,
    val contentType: ContentType?,
    val assetId: String?,
    val parentAssetId: String?
)
