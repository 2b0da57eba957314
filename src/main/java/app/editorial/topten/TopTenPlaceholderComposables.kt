/*
 * Holds composable lambdas that draw placeholder versions of a top-ten row. rowLambda builds a
 * TopTenAssetCard for a lazy-list index. It puts TopTenNumberPlaceholder in the number slot and
 * numberSlotLambda's placeholder card in the card slot.
 */
package app.editorial.topten

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import asset.StandardAssetPlaceholderCard
import de.ixviren.mobile.ui.widget.TopTenNumberPlaceholder
import editorial.block.EditorialBlockCardSpecs

object TopTenPlaceholderComposables {
    /**
     * Draws a placeholder card at the same standard width that real cards use, so placeholder rows
     * match the real rows' width.
     */
    val numberSlotLambda: @Composable BoxScope.() -> Unit = {
        StandardAssetPlaceholderCard(modifier = Modifier
            .width(EditorialBlockCardSpecs.standardCardWidth.dp)
        )
    }

    /**
     * The lazy-list index goes straight to TopTenNumberPlaceholder with no offset, so item 0 gets
     * index 0.
     */
    val rowLambda: @Composable LazyItemScope.(Int) -> Unit = { index ->
        TopTenAssetCard(
            numberContent = {
                TopTenNumberPlaceholder(index = index)
            },
            cardContent = numberSlotLambda
        )
    }

    private val placeholderLambda: @Composable () -> Unit = { TopTenPlaceholderBlockUiModel().Preview() }
}
