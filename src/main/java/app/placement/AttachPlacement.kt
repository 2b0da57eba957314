package app.placement

import app.catalog2.TitledAsset
import app.page.BlockSpec

/**
 * The teasers a block has placed on the page, attached for impression tracking.
 */
data class AttachPlacement(
    val block: BlockSpec,
    val teasers: List<TitledAsset>,
)
