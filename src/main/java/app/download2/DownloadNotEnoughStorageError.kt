/*
 * Defines a minor non-fatal report for a download that lacks storage space, filed under the
 * download button tag.
 */
package app.download2

import app.nonfatal.NonFatalReport
import app.nonfatal.ReportTag

data class DownloadNotEnoughStorageError(
    private val assetId: String,
    private val requiredSpaceBytes: Long,
) : NonFatalReport.MinorReport(
    message = "Not enough storage for download",
) {
    /**
     * Both values go out as strings, so the byte count appears as its decimal text, for example
     * 5242880.
     */
    override val metadata: Map<String, String>
        get() = mapOf(
            "asset_id" to assetId,
            "required_space_bytes" to requiredSpaceBytes.toString(),
        )

    override val tag: ReportTag
        get() = DownloadButtonLabel
}
