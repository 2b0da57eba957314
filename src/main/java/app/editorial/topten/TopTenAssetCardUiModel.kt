/*
 * Pairs a top-ten rank number with a standard asset card and a click handler, and draws them
 * through TopTenAssetCard. The number goes into the number slot. The card goes into the card slot
 * at the fixed standard width from EditorialBlockCardSpecs.
 */
package app.editorial.topten

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import asset.StandardAssetCardUiModel
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.mobile.ui.widget.TopTenNumber
import editorial.block.EditorialBlockCardSpecs

/**
 * Because onClick is a constructor property, it is part of the data class's equals, hashCode and
 * copy, like number and card.
 */
data class TopTenAssetCardUiModel(
    val number: TopTenNumber,
    val card: StandardAssetCardUiModel,
    private val onClick: () -> Unit
) : ComposableContent {

    @Composable
    override fun Content(modifier: Modifier) {
        // The clickable is attached to the caller's modifier on the outer Box, so a tap anywhere
        // on the number or the card calls the same onClick.
        TopTenAssetCard(
            modifier = modifier.clickable(onClick = onClick),
            numberContent = { number.Preview() },
            cardContent = {
                card.Content(
                    modifier = Modifier
                        .width(EditorialBlockCardSpecs.standardCardWidth.dp)
                )
            }
        )
    }

}
