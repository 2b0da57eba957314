/*
 * Callback contract that receives a list of Dimension values when they change.
 */
package app.screen2

import de.ixviren.interactivity.eve.model.Dimension

interface DimensionListener {
    fun onDimensionsChanged(dimensions: List<Dimension>)
}
