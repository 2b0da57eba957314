/*
 * Holds the guide's top bar as two data variants of ComposableContent, each holding the texts and
 * callbacks it needs. Each variant's Content draws a full-width Row with horizontal contentSpacing
 * padding. Which variant is shown is decided by whoever builds these values. Test tags from
 * EpgSearchControl mark the search field, the channel filter and the time filter.
 */
package epg3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.theme.MobileSpacings
import app.theme.MobileTypography
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.testTag
import de.ixviren.mobile.ui.widget.JoynIconButton
import de.ixviren.mobile.ui.widget.MobileTextField
import text.UiText

/**
 * The bar above the guide: the filters and the search button, or, while a search is open, its text field.
 */
internal sealed interface EpgActionBar : ComposableContent {

    /** The open search: back closes it ([onDismiss]); the clear button shows while it is enabled. */
    data class Search(
        val onDismiss: () -> Unit,
        val searchField: MobileTextField,
        val clearButton: JoynIconButton,
    ) : EpgActionBar {
        @Composable
        override fun Content(modifier: Modifier) {
            Row(
                modifier = modifier.fillMaxWidth().padding(horizontal = MobileSpacings.contentSpacing),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The back button only calls onDismiss; closing the search is up to the owner of
                // that callback.
                IconButton(onClick = onDismiss) { EpgActionBarSingletons.epgActionBarBackIcon() }
                // weight(1f) gives the field all the width left over by the back button and the
                // clear button.
                searchField.Content(Modifier.weight(1f).testTag(EpgSearchControl.SEARCH_TEXT_FIELD))
                // A disabled clear button is left out of the layout, not drawn greyed, so the text
                // field widens to fill its place.
                if (clearButton.enabled) clearButton.Content(Modifier)
            }
        }
    }

    /** The channel filter ([onFilterClicked]), the time filter when there is one ([onCloseClicked]) and the search. */
    data class Static(
        val onSearchClicked: () -> Unit,
        val channelsFilter: UiText,
        val dateFilter: UiText?,
        val isLiveFilter: Boolean,
        val onFilterClicked: () -> Unit,
        val onCloseClicked: () -> Unit,
    ) : EpgActionBar {
        @Composable
        override fun Content(modifier: Modifier) {
            // spacedBy puts the same gap between the channel chip, the time filter, the spacer and
            // the search button.
            Row(
                modifier = modifier.fillMaxWidth().padding(horizontal = MobileSpacings.contentSpacing),
                horizontalArrangement = Arrangement.spacedBy(MobileSpacings.contentSpacing),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                FilterChip(channelsFilter, Modifier.clickable(onClick = onFilterClicked).testTag(EpgSearchControl.CHANNEL_FILTER))
                // The time filter appears only when dateFilter is non-null. A click anywhere in
                // its row, live dot included, calls onCloseClicked.
                dateFilter?.let {
                    Row(
                        modifier = Modifier.clickable(onClick = onCloseClicked).testTag(EpgSearchControl.TIMELINE_FILTER),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The 8dp live dot sits inside the dateFilter block, so isLiveFilter has
                        // no visible effect when there is no date filter.
                        if (isLiveFilter) Box(Modifier.size(8.dp).background(ColorPalette.liveIndicator, CircleShape))
                        FilterChip(it, Modifier)
                    }
                }
                // This empty weighted Box takes the free width, pushing the search button to the
                // end of the bar.
                Box(Modifier.weight(1f))
                IconButton(onClick = onSearchClicked) { EpgActionBarSingletons.epgActionBarSearchIcon() }
            }
        }

        @Composable
        private fun FilterChip(label: UiText, modifier: Modifier) {
            // The padding is appended after the caller's clickable and tag, so the padded area
            // around the label also takes clicks.
            Text(
                text = label.text(),
                style = MobileTypography.subhead.bold,
                color = ColorPalette.primaryText,
                modifier = modifier.padding(MobileSpacings.contentSpacing),
            )
        }
    }
}
