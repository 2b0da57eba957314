/*
 * Renders the genres area as a column: a horizontally scrolling block row on top and the programs
 * blocks below it. The row's header holds the first block title and the filter button. The row's
 * items come from populateRow, which reads the same optional teaser and chips that the list tag is
 * chosen from. Because both places read the same two fields, the tag and the items stay in step
 * when the model changes.
 */
package genres

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.genrefilter.GenreFilterChipUiModel
import app.theme.MobileTypography
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.testTag as rootModifier
import de.ixviren.mobile.ui.compose.onFullyVisible
import de.ixviren.mobile.ui.widget.LazyBlockRow
import text.UiText

/**
 * UI model for the genres list: a block row with the title, the filter button and either
 * the info teaser or the selected chips, followed by the programs blocks.
 * @param programsBlocksState the state of the programs blocks
 */
data class GenresBlocksUiModel(
    val firstBlockTitle: UiText,
    val onHeaderVisible: () -> Unit,
    val filterButton: GenresFilterButtonUiModel,
    val infoTeaserUiModel: GenresInfoTeaserUiModel?,
    val selectedChips: List<GenreFilterChipUiModel>?,
    val programsBlocksState: ProgramsBlocksState
) : ComposableContent {

    /**
     * Displays a column with the block row on top and the programs blocks state below it.
     */
    @Composable
    override fun Content(modifier: Modifier) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The info teaser takes priority. When both the teaser and the chips are set, the tag
            // is INFO_TEASER, yet populateRow still emits both. When neither is set, the tag is
            // null and the row gets no items.
            val type = when {
                infoTeaserUiModel != null -> DiscoveryBlock.INFO_TEASER
                selectedChips != null -> DiscoveryBlock.CHIPS_BLOCK
                else -> null
            }
            // The row is tagged with RootType2.ROOT through the testTag import alias. The chosen
            // block type goes to listTag.
            LazyBlockRow(
                modifier = Modifier.rootModifier(RootType2.ROOT),
                listTag = type,
                listContent = { populateRow() },
                headerContent = {
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // onHeaderVisible is wired to the title text's onFullyVisible modifier, so
                        // the callback is tied to the title itself rather than the whole header
                        // row.
                        Text(
                            text = firstBlockTitle.text(),
                            modifier = Modifier.onFullyVisible { onHeaderVisible() },
                            style = MobileTypography.headline.bold
                        )
                        // A weighted spacer takes all the width left in the Row, which pushes the
                        // filter button to the trailing edge.
                        Spacer(Modifier.weight(1f))
                        filterButton.Preview()
                    }
                }
            )
            programsBlocksState.Preview()
        }
    }

    private fun LazyListScope.populateRow() {
        // The teaser is emitted first as a single item sized to the lazy list's full width, so it
        // always comes before any chips.
        infoTeaserUiModel?.also { item { it.Content(Modifier.fillParentMaxWidth()) } }

        selectedChips?.apply {
            // Each chip becomes its own lazy item with no key and a null content type, and it is
            // drawn by its own Preview.
            items(
                items = this,
                contentType = { null },
                itemContent = { it.Preview() }
            )
        }
    }
}
