/*
 * Holds a resolved playlist source: the manifest and license URLs are public, while the delivery
 * network, format, certificate, fallback and time-shift details stay private.
 */
package playback.source

data class PlaylistSource(
    private val deliveryNetwork: String,
    val manifestUrl: String,
    private val certificateUrl: String?,
    val licenseUrl: String?,
    private val streamingFormat: String,
    private val fallback: Fallback?,
    private val timeShift: TimeShift?
) {
    data class TimeShift(
        private val manifestUrl: String
    )

    data class Fallback(
        private val streamingFormat: String?,
        private val certificateUrl: String?,
        private val manifestUrl: String,
        private val licenseUrl: String
    )
}
