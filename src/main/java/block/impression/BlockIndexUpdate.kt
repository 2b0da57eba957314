/*
 * Two stateless marker objects tell apart vertical index updates from single-block index updates.
 */
package block.impression

internal sealed interface BlockIndexUpdate {
    data object VerticalIndexesUpdated : BlockIndexUpdate
    data object SingleBlockIndexesUpdated : BlockIndexUpdate
}
