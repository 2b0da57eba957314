package app.browse

import editorial.block.EditorialBlockItem

internal data class ShowAllClicked(
    val blockId: String,
    val blockType: String,
    val blockHeadline: String
) : EditorialBlockItem
