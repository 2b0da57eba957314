/*
 * Describes one playlist request: content id, resource type, streaming format and encryption
 * scheme are required, and every other field has a default.
 */
package playback.source

/**
 * Protection defaults to Widevine at L4, and multi-audio is the only feature flag enabled by
 * default.
 */
data class PlaylistSourceFetchParams(
    val contentId: String,
    val contentResourceType: ResourceType,
    val streamingFormat: StreamFormat,
    val encryptionScheme: EncryptionScheme,
    val linearAdReplacement: String? = null,
    val maxResolution: MaxResolution? = null,
    val variantName: String? = null,
    val enableSubtitles: Boolean = false,
    val enableMultiAudio: Boolean = true,
    val enableDolbyAudio: Boolean = false,
    val protectionSystem: DrmSystem = DrmSystem.Widevine,
    val maxSecurityLevel: SecurityLevel = SecurityLevel.L4
)
