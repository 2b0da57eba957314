/*
 * Renders a full-width section header bar. An icon and a bold title come first, followed by a
 * clickable text label when an action is given. The caller's modifier is applied to the inner
 * icon-and-title row only. The outer bar always fills the width and paints the header background.
 */
package epg3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.*
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme.ColorPalette
import app.theme.MobileSpacings
import app.theme.MobileTypography
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.withTag
import text.UiText

internal data class EpgSectionHeader(
    private val iconResId: Int,
    private val label: UiText,
    private val action: Action?,
) : ComposableContent {

    /**
     * Label and click handler for the optional text button shown after the title.
     */
    internal data class Action(
        val label: UiText,
        val onClick: () -> Unit,
    )

    @Composable
    override fun Content(modifier: Modifier) {
        /**
         * Arrangement.Start packs both children to the left, so the action text follows the title
         * directly, unless the caller's modifier widens the inner row.
         */
        Row(
            modifier = Modifier.fillMaxWidth().background(ColorPalette.headerBackground),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                modifier = modifier.padding(MobileSpacings.contentPadding),
                horizontalArrangement = Arrangement.spacedBy(MobileSpacings.itemSpacing),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(painter = painterResource(iconResId), contentDescription = null)
                Text(
                    text = label.text(),
                    modifier = Modifier
                        .padding(top = MobileSpacings.quarter)
                        .withTag(EpgHeaderTag.EPG_HEADER_TITLE),
                    style = MobileTypography.headline.bold,
                )
            }

            val act = action
            // With a null action only the icon and title are drawn.
            if (act != null) {
                Text(
                    text = act.label.text(),
                    modifier = Modifier
                        .padding(end = MobileSpacings.contentPadding)
                        .clickable(onClick = act.onClick)
                        .withTag(EpgHeaderTag.EPG_HEADER_BUTTON),
                    style = MobileTypography.headline.book,
                )
            }
        }
    }
}
