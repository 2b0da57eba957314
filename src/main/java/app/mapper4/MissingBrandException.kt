/*
 * Minor non-fatal report for an asset without a brand, naming its id.
 */
package app.mapper4

import app.nonfatal.NonFatalReport

internal class MissingBrandException(assetId: String) : NonFatalReport.MinorReport(
    "Missing brand for asset[$assetId]!"
)
