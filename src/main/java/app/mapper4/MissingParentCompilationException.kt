package app.mapper4

import app.nonfatal.NonFatalReport

/**
 * Reported when the parent compilation of an asset is missing.
 *
 * @param assetId The ID of the asset whose parent compilation is missing
 */
internal class MissingParentCompilationException(assetId: String) : NonFatalReport.ImportantReport(
    "Parent compilation missing for asset[$assetId]"
)
