package de.ixviren.mobile.ui.widget

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import de.ixviren.foundation.ui.Shimmer
import de.ixviren.foundation.ui.ShimmerDefaults

/**
 * The loading form of a small tag in a row of tags: a rounded shimmer box of tag size, in
 * [spaceColor], with the row's 4 dp gap after it.
 */
@Composable
fun ShimmerBox(
    modifier: Modifier = Modifier,
    spaceColor: Color = ShimmerDefaults.Colors.primary,
) {
    Shimmer(
        modifier = modifier.padding(end = 4.dp).size(width = 40.dp, height = 20.dp),
        color = spaceColor,
    )
}
