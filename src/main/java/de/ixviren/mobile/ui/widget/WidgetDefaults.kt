package de.ixviren.mobile.ui.widget

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Common defaults used in various UI widgets.
 *
 */
object WidgetDefaults {

    /**
     * Default shape used by widgets.
     */
    val shape: RoundedCornerShape = RoundedCornerShape(2.dp)

    /**
     * Default border thickness used by widgets.
     */
    val thickness: Dp = 1.dp

    /**
     * 4dp on the left and right and 2dp on the top and bottom, so 8dp of width and 4dp of height
     * in total.
     */
    val padding: PaddingValues = PaddingValues(horizontal = 4.dp, vertical = 2.dp)

    val spacing: Dp = 20.dp

    /**
     * Height of every tag (MobileTagContainer, ShimmerTag).
     */
    val tagHeight: Dp = 20.dp
}
