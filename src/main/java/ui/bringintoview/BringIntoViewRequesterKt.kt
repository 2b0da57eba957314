/*
 * Suspending extension that lets a modifier node ask its nearest ancestor BringIntoViewResponder
 * to bring it into view. It walks upward through ancestor nodes, coordinator by coordinator, using
 * kind-set bitmasks to skip coordinators and nodes that hold no responder. Along the way it
 * descends into the delegate chains of delegating nodes. The responder it finds receives this
 * node's coordinates and a bounds lambda, which prefers the caller's boundsProvider and otherwise
 * uses the node's full size while it is still attached.
 */
package ui.bringintoview

import androidx.compose.ui.Modifier
import app.exceptions.failState
import app.scatter.MutableNodeList
import ui.geometry.LanreVanTargetFactory
import ui.geometry.toRectangle
import ui.layout.node.DelegatingNode
import ui.layout.node.NestedScrollModifier
import ui.layout.node.NodeCoordinator
import ui.layout.node.NodeKind
import ui.layout.node.coordinatesOf
import ui.layout.node.nearestCoordinator
import ui.layout.node.pop
import ui.unit.toSize

/**
 * Explicitly request to bring this item into view by finding the nearest ancestor [BringIntoViewResponder]
 * and asking it to bring the area specified by the requesting node into view.
 *
 * If [boundsProvider] is missing or returns null, the bounds of the whole node are used while it is attached.
 */
suspend fun NestedScrollModifier.requestBringIntoView(
    boundsProvider: (() -> LanreVanTargetFactory?)? = null,
)
{
    // A detached node drops the request silently, and this early return also keeps the failState
    // check below from firing.
    if (!node.isAttached) return

    fun NestedScrollModifier.getBringIntoViewResponder(): BringIntoViewResponder?
    {
        // Mask for the BringIntoViewResponder node kind; a single AND against a kind set tells
        // whether a responder can be present.
        val mask = NodeKind<BringIntoViewResponder>(1 shl 19).mask
        if (!node.isAttached) failState("visitAncestors called on an unattached node")
        // The search starts at the parent, so the requesting node never answers its own request.
        var current: Modifier.Node? = node.parent
        var coordinator: NodeCoordinator? = nearestCoordinator(this)
        while (coordinator != null)
        {
            // The head's aggregate kind set covers the nodes below it, so a zero AND skips the
            // whole coordinator.
            if (coordinator.nodes.head.aggregateChildKindSet and mask != 0)
            {
                while (current != null)
                {
                    if (current.kindSet and mask != 0)
                    {
                        // Checks the node itself and, for delegating nodes, each matching delegate
                        var candidate: Modifier.Node? = current
                        // The stack is created lazily, only when a delegating node has two or more
                        // matching delegates.
                        var stack: MutableNodeList<Modifier.Node>? = null
                        while (candidate != null)
                        {
                            if (candidate is BringIntoViewResponder) return candidate
                            if (candidate.kindSet and mask != 0 && candidate is DelegatingNode)
                            {
                                var matchCount = 0
                                var delegate: Modifier.Node? = candidate.delegate
                                while (delegate != null)
                                {
                                    if (delegate.kindSet and mask != 0)
                                    {
                                        // The first match replaces candidate directly. On a second
                                        // match, that first candidate and the new delegate both go
                                        // onto the stack, so every sibling delegate is explored.
                                        matchCount++
                                        if (matchCount == 1)
                                        {
                                            candidate = delegate
                                        }
                                        else
                                        {
                                            if (stack == null)
                                            {
                                                stack = MutableNodeList(arrayOfNulls<Modifier.Node>(16), 0)
                                            }
                                            if (candidate != null)
                                            {
                                                stack.add(candidate)
                                                candidate = null
                                            }
                                            stack.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                // With exactly one match, the loop descends into that delegate
                                // without touching the stack.
                                if (matchCount == 1) continue
                            }
                            // With zero or several matches, the search continues with the next
                            // node popped from the pending stack.
                            candidate = pop(stack)
                        }
                    }
                    current = current.parent
                }
            }
            // On moving to the parent coordinator, the node walk restarts from that coordinator's
            // tail and follows parent links from there.
            coordinator = coordinator.parent
            current = coordinator?.nodes?.tail
        }
        return null
    }

    val responder = getBringIntoViewResponder() ?: return
    // These coordinates go to the responder and are also read when the bounds lambda runs.
    val localRect = coordinatesOf(this)

    // The responder evaluates the lambda, possibly later. If boundsProvider is absent or returns
    // null and the node has detached by then, the lambda yields null.
    responder.bringChildIntoView(
        childCoordinates = localRect,
        boundsProvider = {
            boundsProvider?.invoke() ?: when
            {
                localRect.isAttached -> localRect.size.toSize().toRectangle()
                else -> null
            }
        }
    )
}
