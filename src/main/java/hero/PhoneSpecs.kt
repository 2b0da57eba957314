/*
 * Fixed single-column layout values for phones: padding, spacing and two aspect ratios.
 */
package hero

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

internal data object PhoneSpecs {
    val spanCount = 1
    val contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp)
    val itemSpacing: Arrangement.HorizontalOrVertical = Arrangement.spacedBy(8.dp)

    /**
     * 16 / 10f is 1.6 and 16 / 6f about 2.67; the f suffix forces float division.
     */
    val aspectRatio =
        HeroLaneItemsAspectRatio(expanded = 16 / 10f, collapsed = 16 / 6f)
}
