/*
 * Renders a rounded content-info card: an optional tag row, a one-line headline and an optional
 * one-line title stacked in a padded column. The data class holds the values and draws them in
 * Content, and every text gets a test tag from AdTextKind so tests can find it.
 */
package playback4

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.testTag
import app.theme.ColorPalette
import app.theme.MobileShapes
import app.theme.MobileSpacings
import app.theme.MobileTypography

data class ContentInfoHeader(
    val tag: PlaybackTypeTag?,
    val tagText: String?,
    val headline: String?,
    val title: String?,
    val onClick: (() -> Unit)?
) : ComposableContent {
    @Composable
    override fun Content(modifier: Modifier) {
        // Clipping comes before background, so the fill follows the small shape. The click is
        // enabled only when onClick is non-null, so a card without a handler does not react to
        // taps.
        val modifierWithClickHandler = modifier
            .clip(MobileShapes.small)
            .background(color = ColorPalette.background)
            .clickable(enabled = onClick != null, onClick = { onClick?.invoke() })
        Box(modifier = modifierWithClickHandler) {
            Column(
                modifier = Modifier.padding(MobileSpacings.regular),
                verticalArrangement = Arrangement.spacedBy(MobileSpacings.small)
            ) {
                // The row, with its bottom padding, is added only when tag or tagText is present,
                // so a card with neither has no empty gap above the headline.
                if (tag != null || tagText != null) {
                    Row(
                        modifier = Modifier.padding(bottom = MobileSpacings.small),
                        horizontalArrangement = Arrangement.spacedBy(MobileSpacings.regular),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        if (tag != null) {
                            tag.Content()
                        }
                        if (tagText != null) {
                            Text(
                                text = tagText,
                                modifier = Modifier.testTag(AdTextKind.HEADER_TITLE),
                                style = MobileTypography.footnote.small
                            )
                        }
                    }
                }
                // The headline is always drawn, and a null headline becomes an empty string. With
                // headline null and title "X", an empty line still takes its slot and spacing
                // above "X".
                Text(
                    text = headline.orEmpty(),
                    modifier = Modifier.testTag(AdTextKind.CONTENT_TITLE),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MobileTypography.headline.bold
                )
                // Unlike the headline, a null title leaves out the whole line.
                if (title != null) {
                    Text(
                        text = title,
                        modifier = Modifier.testTag(AdTextKind.DESCRIPTION),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MobileTypography.headline.small
                    )
                }
            }
        }
    }
}
