package de.ixviren.illy.player.domain

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * quality goes on the wire as a number, so HD is written as 720.
 */
@Serializable
@Keep
data class PreviewManifestRequestBody(
    val start: Int,
    val duration: Int,
    // Encoded as its resolution number rather than by enum name
    @Serializable(with = PreviewQuality.PreviewQualitySerializer::class)
    val quality: PreviewQuality
)
