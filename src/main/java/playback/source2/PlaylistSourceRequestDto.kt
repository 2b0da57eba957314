package playback.source2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * DTO class containing the information that are needed to create a playlist source with
 * DRM info.
 */
@Serializable
@SerialName("de.ixviren.playback.source.internal.PlaylistSourceRequestDto")
internal data class PlaylistSourceRequestDto(
    val streamingFormat: StreamingFormatDto,
    val protectionSystem: String,
    val platform: String,
    val model: String,
    val manufacturer: String,
    val maxResolution: Int? = null,
    val maxSecurityLevel: Int,
    val enableDolbyAudio: Boolean,
    val enableSubtitles: Boolean,
    val enableMultiAudio: Boolean,
    val variantName: String? = null,
    val encryptionScheme: EncryptionSchemeDto,
    val linearAdReplacement: String? = null,
)
