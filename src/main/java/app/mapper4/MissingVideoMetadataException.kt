/*
 * Important non-fatal report for an asset lacking video metadata, naming its id and type name.
 */
package app.mapper4

import app.nonfatal.NonFatalReport

internal class MissingVideoMetadataException(
    assetId: String,
    assetTypeName: String
) : NonFatalReport.ImportantReport(
    "Missing video metadata for assetId: $assetId, assetTypeName: $assetTypeName"
)
