/*
 * Important non-fatal report for a compilation whose path is empty, naming its id.
 */
package app.mapper4

import app.nonfatal.NonFatalReport

internal class PathEmptyException(assetId: String) : NonFatalReport.ImportantReport(
    "Path is empty for a Compilation[$assetId]"
)
