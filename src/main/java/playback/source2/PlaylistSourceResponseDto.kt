/*
 * Holds the decoded playlist source response: a main manifest and stream format, optional
 * certificate and license URLs, an optional fallback source, and an optional time-shift manifest
 * read from the "timeshift" key.
 */
package playback.source2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlaylistSourceResponseDto(
    val deliveryNetwork: String,
    val manifestUrl: String,
    val certificateUrl: String? = null,
    val licenseUrl: String?= null,
    val streamingFormat: String,
    val fallback: FallbackDto? = null,
    @SerialName("timeshift") val timeShift: TimeShiftDto? = null
) {
    /**
     * Unlike the outer object, manifestUrl and licenseUrl have no defaults, so a present fallback
     * object missing either key fails to decode.
     */
    @Serializable
    data class FallbackDto(
        val streamingFormat: String? = null,
        val certificateUrl: String? = null,
        val manifestUrl: String,
        val licenseUrl: String,
    )

    @Serializable
    data class TimeShiftDto(
        val manifestUrl: String
    )
}
