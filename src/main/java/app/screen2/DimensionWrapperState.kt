/*
 * Data holder that combines a DimensionMode, its dimensions and a showResults flag.
 */
package app.screen2

import de.ixviren.interactivity.eve.model.Dimension

data class DimensionWrapperState(
    val type: DimensionMode,
    val dimensions: List<Dimension>,
    val showResults: Boolean,
)
