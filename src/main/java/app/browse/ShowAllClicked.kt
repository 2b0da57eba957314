/*
 * Editorial block action that carries the id, type and headline of one block.
 */
package app.browse

import editorial.block.EditorialBlockAction

internal data class ShowAllClicked(
    val blockId: String,
    val blockType: String,
    val blockHeadline: String
) : EditorialBlockAction
