/*
 * Sealed base for minor non-fatal player reports; every subtype carries the OmniPlayer tag.
 */
package player.errors

import app.nonfatal.NonFatalReport
import app.nonfatal.ReportTag

sealed class OmniPlayerException(message: String, throwable: Throwable?) :
    NonFatalReport.MinorReport(message, throwable) {
    override val tag: ReportTag = OmniPlayerTag
}
