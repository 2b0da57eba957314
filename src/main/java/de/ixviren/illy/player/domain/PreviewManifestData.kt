/*
 * Serializable pairing of a preview's streaming format with the URL of the manifest to load.
 */
package de.ixviren.illy.player.domain

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class PreviewManifestData(
    val streamingFormat: PreviewStreamingFormat,
    val manifestUrl: String
)
