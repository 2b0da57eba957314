/*
 * Minor non-fatal report for an asset without a livestream, naming its id.
 */
package app.mapper4

import app.nonfatal.NonFatalReport

internal class MissingLivestreamException(assetId: String) : NonFatalReport.MinorReport(
    "Missing livestream for asset[$assetId]!"
)
