/*
 * Renders the favourites teaser as a row of two clickable cells: a fixed-width heart cell and a
 * text cell that fills the rest. Both cells get the same onClicked callback, so a tap on either
 * one triggers the same action. The cell bodies come from EpgFavouritesTeaserSingletons and are
 * drawn inside EpgCellContainer.
 */
package epg3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import epgcells.EpgCellContainer
import epgcells.EpgPadding
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.testTag

internal data class EpgFavouritesTeaser(
    private val onClicked: () -> Unit
) : ComposableContent {

    @Composable
    override fun Content(modifier: Modifier) {
        // Row measures unweighted children in order, so the icon cell has to come first for the
        // text cell's fillMaxWidth to take only the width that is left.
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(EpgPadding.cellSpacing)
        ) {
            // This cell is rounded and test-tagged, and the text cell beside it is neither.
            EpgCellContainer(
                modifier = Modifier
                    .width(EpgPadding.iconCellWidth)
                    .testTag(EpgFavouritesTeaserTag.EPG_FAVOURITES_TEASER_CONTAINER),
                roundedContainer = true,
                onClicked = onClicked,
                edgePadding = EpgPadding.edgePadding,
                content = EpgFavouritesTeaserSingletons.favouritesTeaserHeartIcon
            )

            EpgCellContainer(
                modifier = Modifier
                    .fillMaxWidth(),
                roundedContainer = false,
                onClicked = onClicked,
                edgePadding = EpgPadding.edgePadding,
                content = EpgFavouritesTeaserSingletons.favouritesTeaserText
            )
        }
    }
}
