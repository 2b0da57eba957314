/*
 * Gives two fixed sizes, 40 dp small and 60 dp large, through read-only getters.
 */
package de.ixviren.mobile.ui.widget

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

private object WidgetSizes {
    val smallSize: Dp
        get() = SmallSize
    val largeSize: Dp
        get() = LargeSize
    private val SmallSize: Dp = 40.dp
    private val LargeSize: Dp = 60.dp
}
