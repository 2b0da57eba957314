/*
 * Places a rank number and an asset card in one Box, both vertically centred. The card is drawn
 * after the number and starts 75dp from the leading edge, so it covers any part of the number
 * wider than 75dp.
 */
package app.editorial.topten

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun TopTenAssetCard(
    modifier: Modifier = Modifier,
    numberContent: @Composable BoxScope.() -> Unit,
    cardContent: @Composable BoxScope.() -> Unit,
) {
    // Elements are overlapping, so they should be centered vertically
    Box(modifier = modifier, contentAlignment = Alignment.CenterStart) {
        numberContent()

        // The 75dp start inset is the only offset between the two slots.
        Box(modifier = Modifier.padding(start = 75.dp)) {
            cardContent()
        }
    }
}
