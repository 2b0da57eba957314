package lanrevan

import app.exceptions.failStateVoid
import app.motion.toIntBounds
import app.scatter.MutableNodeList
import geometry.AnimationValue
import androidx.compose.ui.layout.LayoutCoordinates
import layout.boundsOf
import semantics.NodeSnapshot
import semantics.SemanticsKeys
import semantics.SemanticsNode
import semantics.getOrNull
import semantics.isInvisible

// A node can scroll vertically when it has a scroll-by action and a positive scroll range
private val SemanticsNode.canScrollVertically: Boolean
    get() {
        val scrollByAction = lanreVanScrollByAction
        val scrollBy = config.getOrNull(SemanticsKeys.ScrollKeys.scrollBy)
        // A missing action, a missing key or a range of 0f or less all mean the node is not a
        // candidate.
        return (scrollByAction != null && scrollBy != null && scrollBy.value.invoke() > 0f)
    }

/**
 * Traversal order is irrelevant because candidates are sorted by depth and top afterwards.
 */
private fun SemanticsNode.childrenNodes(): List<SemanticsNode> =
    this.children(
        returnMergingSiblings = false,
        sortTraversalOrder = false,
        contentOnly = false,
    )

val SemanticsNode.lanreVanScrollByAction: (suspend (AnimationValue) -> AnimationValue)?
    get() = config.getOrNull(NodeSnapshot.ScrollActions.scrollByAction)

/*
 * Stack based traversal of the children of fromNode. Every vertically scrollable node with
 * non-empty bounds is passed to onCandidate and its own subtree is searched with a greater
 * depth; for any other visible node its children are searched instead.
 */
internal fun collectCandidates(
    fromNode: SemanticsNode,
    depth: Int = 0,
    onCandidate: (LanreVanCandidate) -> Unit
) {
    val queue = MutableNodeList(arrayOfNulls<SemanticsNode>(16), 0)
    // fromNode itself is never tested, only its descendants.
    queue.addAll(queue.size, fromNode.childrenNodes())
    while (queue.isNotEmpty()) {
        // Taking from the end makes this a stack and avoids shifting the remaining items.
        val item = queue.removeAt(queue.lastIndex)
        // Skipped nodes are dropped with their whole subtree.
        if (item.isInvisible || item.config.contains(SemanticsKeys.ScrollKeys.hidden))
            continue

        // coordinates provide the bounds for the scroll-capture targets
        val coordinator = item.coordinator ?: failStateVoid("Expected semantics node to have a coordinator.")
        val coordinates: LayoutCoordinates = coordinator.layoutCoordinates()
        val bounds = coordinates.boundsOf().toIntBounds()

        // If an item doesn't have bounds it cannot be a scroll-capture target.
        if (bounds.isEmpty()) continue
        // Nodes with empty bounds were dropped above without searching their children.
        if (item.canScrollVertically) {
            // Non-scrollable nodes in between don't raise the depth, only scrollable ones.
            val newDepth = depth + 1
            onCandidate(
                LanreVanCandidate(
                    node = item,
                    depth = newDepth,
                    viewportBounds = bounds,
                    coordinates,
                )
            )
            // The subtree is searched by recursion instead of the queue so nested candidates get
            // the larger depth and each child is visited once.
            collectCandidates(item, newDepth, onCandidate)
        } else {
            queue.addAll(queue.size, item.childrenNodes())
        }
    }
}
