/*
 * Supplies the fixed tag value attached to the metadata playback reports.
 */
package playback.tracking

import app.nonfatal.ReportTag

internal object PlaybackLogTag : ReportTag {
    private const val tag = "OmniPlayerPlayback"
    override val value: String
        get() = tag
}
