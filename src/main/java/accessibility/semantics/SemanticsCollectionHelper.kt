package accessibility.semantics

import geometry.AnimationValue
import nodeinfo.NodeInfo
import nodeinfo.NodeInfo.CollectionInfo
import nodeinfo.NodeInfo.CollectionItemInfo
import semantics.SemanticsCollectionInfo
import semantics.SemanticsCollectionItemInfo
import semantics.SemanticsKeys
import semantics.SemanticsNode
import semantics.getOrNull
import kotlin.math.abs

// Decides whether the items are laid out along the horizontal axis: true when the summed horizontal
// distances between the centers of neighbouring items exceed the summed vertical ones.
// Fewer than two items always count as aligned.
private fun isSingleAxisAligned(items: List<SemanticsNode>): Boolean {
    if (items.size < 2) return true
    // For each neighbouring pair, the absolute x and y center distances are packed as float bits
    // into one Long, x in the high 32 bits and y in the low.
    val pairs = items.zipWithNext { a, b ->
        AnimationValue(
            (abs(a.bounds().center().x - b.bounds().center().x).toRawBits().toLong() shl 32) or
                (abs(a.bounds().center().y - b.bounds().center().y).toRawBits().toLong() and 0xffffffffL),
        )
    }
    // reduce needs a non-empty list. The size check above guarantees at least one pair.
    val sum = pairs.reduce { a, b -> a + b }
    return sum.y < sum.x
}

fun setCollectionInfo(semanticsNode: SemanticsNode, info: NodeInfo) {
    val rangeInfo = semanticsNode.configuration.getOrNull(SemanticsKeys.CollectionInfo)
    if (rangeInfo != null) {
        info.collectionInfo = rangeInfo.toRangeInfo()
    } else {
        // If the node has a collection container but no collection info, then the collection info
        // is derived from its children that carry the Selected key
        val items = mutableListOf<SemanticsNode>()
        if (semanticsNode.configuration.getOrNull(SemanticsKeys.CollectionContainer) != null) {
            for (it in semanticsNode.children) {
                if (it.configuration.contains(SemanticsKeys.Selected)) items.add(it)
            }
        }
        // With no items this returns true, but the result is only used when items is non-empty.
        val isAxisAligned = isSingleAxisAligned(items)
        // Horizontal items give one row with items.size columns; otherwise one column with
        // items.size rows. Three side-by-side tabs give 1 row and 3 columns.
        if (items.isNotEmpty()) info.collectionInfo = CollectionInfo.create(
            if (isAxisAligned) 1 else items.size,
            if (isAxisAligned) items.size else 1,
            false,
            0,
        )
    }
}

/**
 * A negative row or column count marks a lazy collection whose size isn't known.
 */
private fun SemanticsCollectionInfo.isLazyCollection(): Boolean =
    rowCount() < 0 || columnCount() < 0

/**
 * True for either explicit collection info or just a container marker.
 */
fun SemanticsNode.hasCollectionInfo(): Boolean =
    configuration.getOrNull(SemanticsKeys.CollectionInfo) != null ||
        configuration.getOrNull(SemanticsKeys.CollectionContainer) != null

fun setCollectionItemInfo(semanticsNode: SemanticsNode, info: NodeInfo) {
    val itemInfo = semanticsNode.configuration.getOrNull(SemanticsKeys.CollectionItemInfo)
    // Explicit item info is set first but is overwritten below when the parent is a non-lazy
    // container and this node is selectable.
    if (itemInfo != null) info.collectionItemInfo = itemInfo.toCollectionItemInfo(semanticsNode)
    val parent = semanticsNode.parent
    // If the node has a parent with a collection container, then the collection item info is derived from the parent's children
    // If the container is a lazy collection (negative row or column count), then we return
    if (parent != null && parent.configuration.getOrNull(SemanticsKeys.CollectionContainer) != null) {
        val containerRange = parent.configuration.getOrNull(SemanticsKeys.CollectionInfo)
        // For a lazy container, the explicit item info set above is kept as is.
        if (containerRange != null && containerRange.isLazyCollection())
            return
        if (semanticsNode.configuration.contains(SemanticsKeys.Selected)) {
            var precedingItemsCount = 0
            val relatedItems = mutableListOf<SemanticsNode>()
            for (it in parent.children) {
                if (it.configuration.contains(SemanticsKeys.Selected)) {
                    relatedItems.add(it)
                    // The index counts selectable siblings placed earlier by layout position, not
                    // by child order. If this node is third among them, the index is 2.
                    if (it.layoutNode.position() < semanticsNode.layoutNode.position())
                        precedingItemsCount += 1
                }
            }
            if (relatedItems.isNotEmpty()) {
                val isAxisAligned = isSingleAxisAligned(relatedItems)
                // Horizontal gives row 0 and the index as column; vertical gives the index as row
                // and column 0. Spans are always 1.
                info.collectionItemInfo = CollectionItemInfo.create(
                    if (isAxisAligned) 0 else precedingItemsCount,
                    1,
                    if (isAxisAligned) precedingItemsCount else 0,
                    1,
                    false,
                    semanticsNode.configuration.getOrElse(SemanticsKeys.Selected) { false },
                ) ?: return
            }
        }
    }
}

private fun SemanticsCollectionInfo.toRangeInfo() = CollectionInfo.create(
    rowCount(),
    columnCount(),
    false,
    0,
)

private fun SemanticsCollectionItemInfo.toCollectionItemInfo(itemNode: SemanticsNode) =
    CollectionItemInfo.create(
        rowIndex(),
        rowSpan(),
        columnIndex(),
        columnSpan(),
        false,
        itemNode.configuration.getOrElse(SemanticsKeys.Selected) { false },
    )
