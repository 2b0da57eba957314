/*
 * Lays out the discovery screen: a search bar on top, then either a lazy grid of card contents or
 * a single placeholder content, depending on the UI state. Column count and spacing come from
 * DiscoveryScreenSpecs, so the grid adapts to phone or tablet and to orientation.
 */
package app.discovery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.navigation.editorial.GridLayout
import app.theme.MobileSpacings
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.semanticTag
import de.ixviren.mobile.ui.widget.SearchBar
import kotlinx.collections.immutable.ImmutableList

@Composable
private fun DiscoveryGrid(list: ImmutableList<ComposableContent>) {
    // The value is read once, so the column count and the header span always match; for example, a
    // landscape tablet gets 6 columns and a 6-wide header.
    val cells = DiscoveryScreenSpecs.numberOfCells
    LazyVerticalGrid(
        modifier = Modifier
            .fillMaxSize()
            .semanticTag(GridLayout.GRID),
        columns = GridCells.Fixed(cells),
        contentPadding = PaddingValues(MobileSpacings.contentPadding),
        verticalArrangement = Arrangement.spacedBy(DiscoveryScreenSpecs.itemsSpacing),
        horizontalArrangement = Arrangement.spacedBy(DiscoveryScreenSpecs.itemsSpacing),
        content = {
            // Full-width header row above the cards
            item(
                span = { GridItemSpan(cells) },
                content = {}
            )
            items(list) { item -> item.Preview() }
        }
    )
}

@Composable
fun DiscoveryScreen(
    searchBar: SearchBar,
    uiState: DiscoveryUiState,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        searchBar.Preview()

        // Loaded and Refreshed both render the same grid from their items; only Placeholder swaps
        // in its own content, sized to fill the remaining space.
        when (uiState) {
            is DiscoveryUiState.Loaded -> {
                DiscoveryGrid(uiState.items)
            }

            is DiscoveryUiState.Placeholder -> {
                uiState.content.Content(
                    modifier = Modifier.fillMaxSize()
                )
            }

            is DiscoveryUiState.Refreshed -> {
                DiscoveryGrid(uiState.items)
            }
        }

    }
}
