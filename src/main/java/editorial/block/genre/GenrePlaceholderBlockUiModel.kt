/*
 * Shows a loading placeholder for the genre block. LazyPlaceholderBlockRow is given count items,
 * and each item draws GenreItemCard with placeholder composables in every slot and no click
 * action.
 */
package editorial.block.genre

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.orientation.DeviceLocalConfiguration
import app.theme.MobileSpacings
import de.ixviren.mobile.ui.widget.LazyPlaceholderBlockRow
import editorial.block.BlockEmptyState

/**
 * Defaults to 10 items; on phones each item holds two cards, so the default shows 20 placeholder
 * cards.
 */
internal data class GenrePlaceholderBlockUiModel(
    val count: Int = GENRE_PLACEHOLDER_COUNT,
) : BlockEmptyState {

    @Composable
    override fun Content(
        modifier: Modifier,
    ) {
        LazyPlaceholderBlockRow(modifier = modifier, placeholderCount = count) {
            // Phones show two placeholder cards side by side per row item
            if (DeviceLocalConfiguration.isPhone) {
                // The two phone cards are separated by the medium spacing and centred vertically
                // within the item.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(space = MobileSpacings.medium),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    GenreCardPlaceholder()
                    GenreCardPlaceholder()
                }
            } else {
                GenreCardPlaceholder()
            }
        }
    }

    @Composable
    private fun GenreCardPlaceholder() {
        // The empty onClick makes tapping a placeholder card do nothing.
        GenreItemCard(
            backgroundImageContent = GenrePlaceholderComposables.artworkPlaceholder,
            backgroundGradientContent = GenrePlaceholderComposables.emptyCardContent,
            titleContent = GenrePlaceholderComposables.placeholderCardContent,
            onClick = {},
        )
    }
}

private const val GENRE_PLACEHOLDER_COUNT = 10
