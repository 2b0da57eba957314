/*
 * Packages one placement step as a function value for a layout's placement phase. Each call
 * forwards the scope, the measurables and their per-measurable constraints map to
 * placer.placeItem.
 */
package de.ixviren.mobile.userfeedback

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import layout.ItemPlacer

internal class LayoutItemPlacer(
    val placer: ItemPlacer,
    val measurables: List<Measurable>,
    val constraints: Map<Measurable, Constraints>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(item: Placeable.PlacementScope) {
        placer.placeItem(item, measurables, constraints)
    }
}
