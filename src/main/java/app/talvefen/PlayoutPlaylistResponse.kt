/*
 * Decodes the playout playlist body with kotlinx.serialization. Every field, the nested objects
 * included, defaults to null, so a body that leaves out any key still decodes.
 */
package app.talvefen

import kotlinx.serialization.Serializable

/**
 * Body of the playout playlist response; VideoSourceMapper turns it into a VideoSource.
 */
@Serializable
data class PlayoutPlaylistResponse(
    val manifestUrl: String? = null,
    val streamingFormat: String? = null,
    val drmToken: String? = null,
    val drmAccountId: String? = null,
    val offlineLicenseDownloadUrl: String? = null,
    val streamOverride: StreamOverride? = null,
    val fallback: Fallback? = null,
) {
    @Serializable
    data class StreamOverride(val url: String? = null)

    /**
     * A second source with its own URL, format and DRM values, each nullable like the top-level
     * fields of the same names.
     */
    @Serializable
    data class Fallback(
        val url: String? = null,
        val streamingFormat: String? = null,
        val drmToken: String? = null,
        val drmAccountId: String? = null,
    )
}
