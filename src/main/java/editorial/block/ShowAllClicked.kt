/*
 * Block item that describes a show-all click using the block's id, type, headline and
 * personalization flag.
 */
package editorial.block

data class ShowAllClicked(
    val blockId: String,
    val blockType: String,
    val blockHeadline: String,
    val isPersonalized: Boolean,
) : EditorialBlockItem
