package app.mapper4

import app.nonfatal.NonFatalReport

/**
 * The non-fatal report of a page teaser that came without a path (ShowMapperImpl sends it).
 */
internal class HighlightLaneAssetMapper(id: String, title: String) : NonFatalReport.ImportantReport(
    "Path is empty for a PageTeaser[$id, $title]"
)
