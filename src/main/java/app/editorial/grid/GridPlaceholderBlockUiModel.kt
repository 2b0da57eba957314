/*
 * Draws the loading skeleton for the grid block as a padded column of rows of fixed-width
 * placeholder cards. The number of cards is count, and each row holds up to
 * GridBlockSpecs.itemsPerRow of them.
 */
package app.editorial.grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.MobileSpacings
import asset.StandardAssetPlaceholderCard
import editorial.block.BlockLoading
import editorial.block.EditorialBlockCardSpecs

/**
 * count defaults to 10, and a count of zero leaves the column empty.
 */
data class GridPlaceholderBlockUiModel(
    private val count: Int = 10,
) : BlockLoading {

    @Composable
    override fun Content(modifier: Modifier) {
        // The top padding is applied first and the horizontal padding after it, so the column ends
        // up with a large top inset and medium side insets.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(
                    top = MobileSpacings.large,
                )
                .padding(
                    horizontal = MobileSpacings.medium,
                ),
            verticalArrangement = Arrangement.spacedBy(MobileSpacings.small),
        ) {
            // One row of placeholder cards per chunk of item indexes.
            List(count) { it }
                .chunked(GridBlockSpecs.itemsPerRow)
                .forEach { rowItems ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(GridBlockSpecs.itemsSpacing),
                    ) {
                        // Only each chunk's size is used, not its index values. The last row can
                        // be shorter: a count of 10 with 3 per row gives rows of 3, 3, 3 and 1.
                        repeat(rowItems.size) {
                            // Cards keep a fixed width instead of filling the row, so a short last
                            // row stays start-aligned rather than stretched.
                            StandardAssetPlaceholderCard(
                                modifier = Modifier.width(
                                    EditorialBlockCardSpecs.standardCardWidth.dp,
                                ),
                            )
                        }
                    }
                }
        }
    }
}
