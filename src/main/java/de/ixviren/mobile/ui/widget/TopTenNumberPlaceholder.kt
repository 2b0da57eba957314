package de.ixviren.mobile.ui.widget

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.ixviren.foundation.ui.ShimmerRectangle

/**
 * The loading form of [TopTenNumberComposable]: one shimmer block for each digit of the shown
 * number (index plus one), placed where that composable puts its digits.
 */
@Composable
fun TopTenNumberPlaceholder(modifier: Modifier = Modifier, index: Int) {
    "${index + 1}".forEachIndexed { position, _ ->
        ShimmerRectangle(
            modifier = (if (position > 0) modifier.padding(start = 42.dp) else modifier)
                .size(width = 80.dp, height = 120.dp),
        )
    }
}
