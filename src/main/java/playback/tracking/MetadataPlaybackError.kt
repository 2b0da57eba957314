/*
 * Minor-level non-fatal report carrying a cause and key-value metadata, tagged with the playback
 * tag.
 */
package playback.tracking

import app.nonfatal.NonFatalReport
import app.nonfatal.ReportTag

class MetadataPlaybackError(message: String, cause: Throwable, override val metadata: Map<String, String>) :
    NonFatalReport.MinorReport(message, cause) {
    override val tag: ReportTag
        get() = PlaybackLogTag
}
