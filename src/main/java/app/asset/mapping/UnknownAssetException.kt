/*
 * A minor non-fatal report raised when a block asset cannot be mapped; its message names the asset
 * type, block id and headline.
 */
package app.asset.mapping

import app.nonfatal.NonFatalReport

/**
 * A null headline or type name appears in the message as the text null.
 */
class UnknownAssetException(blockId: String, blockHeadline: String?, assetTypeName: String?) : NonFatalReport.MinorReport(
    "Unknown asset (${assetTypeName}) for block ($blockId) with headline ($blockHeadline)"
)
