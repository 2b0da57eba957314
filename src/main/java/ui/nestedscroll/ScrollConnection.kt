/*
 * Finds the first attached scroll node reachable from a given node, and builds the modifier node
 * that joins a connection with a dispatcher.
 */
package ui.nestedscroll

import ui.layout.node.NestedScrollModifier
import ui.layout.node.NodeTraversal
import ui.layout.node.ScrollNode

fun ScrollNode.findFirst(): ScrollNode? = findFirstMatching()

/**
 * Returns null when no visited node is attached.
 */
private inline fun <reified T : ScrollNode> T.findFirstMatching(): T? {
    var outConnection: T? = null
    // the visitor returns false to stop at the first attached node
    NodeTraversal.traverse(this) { element ->
        val shouldHandle = element.node.isAttached
        if (shouldHandle) {
            outConnection = element
            // Returning false ends the traversal, so later attached nodes are never taken.
            false
        } else {
            // Returning true lets the traversal move past detached nodes.
            true
        }
    }
    return outConnection
}

internal fun NestedScrollModifier(
    connection: NestedScrollConnection,
    dispatcher: ScrollDispatcher,
): NestedScrollModifier =
    NestedScrollModifierNode(
        connection = connection,
        dispatching = dispatcher,
    )
