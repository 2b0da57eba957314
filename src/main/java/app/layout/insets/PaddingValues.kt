/*
 * Padding in Dp whose horizontal edges are given as start and end, resolved per layout direction.
 */
package app.layout.insets

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

interface PaddingValues {

    fun getStart(layoutDirection: LayoutDirection): Dp

    val top: Dp

    fun getEnd(layoutDirection: LayoutDirection): Dp

    val bottom: Dp
}
