package ui.bringintoview

import ui.geometry.LanreVanTargetFactory
import ui.layout.coordinates.LayoutCoordinates
import ui.layout.node.NestedScrollModifier

/**
 * Implement this interface on a [Modifier.Node] to bring child nodes into view.
 *
 * [requestBringIntoView] looks up the nearest ancestor implementing this interface and passes the
 * request to it.
 */
interface BringIntoViewResponder : NestedScrollModifier
{
    /**
     * Brings the child with the given [childCoordinates] into view. The implementer might choose to
     * only bring portions into view.
     *
     * The passed [boundsProvider] is relative to this [childCoordinates].
     */
    suspend fun bringChildIntoView(
        childCoordinates: LayoutCoordinates,
        boundsProvider: () -> LanreVanTargetFactory?,
    )
}
