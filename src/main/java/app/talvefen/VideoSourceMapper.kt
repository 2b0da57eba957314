/*
 * Converts a playout playlist response into the player's VideoSource, filling absent strings with
 * empty values and absent or unrecognised formats with MP4. A fallback source is built only when
 * the response carries one, and it uses the same format and DRM rules as the main stream.
 */
package app.talvefen

import de.ixviren.omniplayer.api.Drm
import de.ixviren.omniplayer.api.DrmContainer
import de.ixviren.omniplayer.api.VideoMimeType
import de.ixviren.omniplayer.api.VideoSource
import media.playback.payload.CueType

class VideoSourceMapper {

    /**
     * The boolean after the cue type is true only when streamOverride is non-null.
     */
    fun toVideoSource(input: PlayoutPlaylistResponse): VideoSource {
        return VideoSource(
            // An override stream, when present, replaces the manifest URL.
            input.streamOverride?.url ?: input.manifestUrl ?: "",
            input.streamingFormat?.toMimeType() ?: VideoMimeType.MP4,
            CueType.CONTENT,
            input.streamOverride != null,
            Drm(
                DrmContainer(
                    input.drmToken ?: "",
                    input.drmAccountId ?: ""
                )
            ),
            input.offlineLicenseDownloadUrl,
            input.fallback?.let {
                VideoSource.Fallback(
                    it.url ?: "",
                    it.streamingFormat?.toMimeType() ?: VideoMimeType.MP4,
                    Drm(
                        DrmContainer(
                            it.drmToken ?: "",
                            it.drmAccountId ?: ""
                        )
                    )
                )
            }
        )
    }

    /**
     * Matching is case-sensitive, so "DASH" or "Hls" fall through to MP4, as does any other
     * string.
     */
    private fun String.toMimeType(): VideoMimeType = when (this) {
        "dash" -> VideoMimeType.DASH
        "hls" -> VideoMimeType.HLS
        else -> VideoMimeType.MP4
    }

}
