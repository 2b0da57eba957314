package layout

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

/**
 * Places a layout's measurables in the placement scope, each measured with the constraints given
 * for it.
 */
fun interface ItemPlacer {
    fun placeItem(
        scope: Placeable.PlacementScope,
        measurables: List<Measurable>,
        constraints: Map<Measurable, Constraints>
    )
}
