/*
 * Block item carrying one block's id and its visible item range, emitted through
 * emitItemsVisibilityChanged.
 */
package editorial.block

data class BlockItemsVisibilityChanged(
    val blockId: String,
    val visibleRange: IntRange,
) : EditorialBlockItem
