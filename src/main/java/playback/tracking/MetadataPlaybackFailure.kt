/*
 * Important-level non-fatal report with a cause, key-value metadata and the playback tag, raised
 * for content metadata load errors.
 */
package playback.tracking

import app.nonfatal.NonFatalReport
import app.nonfatal.ReportTag

class MetadataPlaybackFailure(message: String, cause: Throwable, override val metadata: Map<String, String>) :
    NonFatalReport.ImportantReport(message, cause) {
    override val tag: ReportTag
        get() = PlaybackLogTag
}
