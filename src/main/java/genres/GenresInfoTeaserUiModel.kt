/*
 * Draws a fixed-height clickable teaser card with a decorative image at its end and a centered
 * title and description drawn over it. The click is handled by the lambda the model holds, and all
 * text comes from string resources.
 */
package genres

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.testTag as componentTag
import de.ixviren.mobile.live.discovery.R
import de.ixviren.mobile.ui.widget.VerticalSpacer
import app.theme.ColorPalette as MobileColors
import app.theme.MobileShapes
import app.theme.MobileTypography
import app.theme.primary
import app.theme.secondary

/**
 * As a data class, its equality compares onClick by reference, so two models built with different
 * lambda instances are unequal even when they behave the same.
 */
data class GenresInfoTeaserUiModel(
    private val onClick: () -> Unit,
) : ComposableContent {
    /**
     * The caller's modifier comes first, so its constraints apply outside the fixed 80dp height.
     * Clip precedes background, so the surface colour takes the small shape's rounded corners.
     */
    @Composable
    override fun Content(modifier: Modifier) = Box(
        modifier = modifier
            .height(80.dp)
            .clickable { onClick() }
            .clip(MobileShapes.small)
            .background(MobileColors.surface)
            .componentTag(RootType.ROOT),
    ) {
        // Decorative overlay pinned to the end of the teaser
        Image(
            painter = painterResource(R.drawable.genres_info_teaser_filter_overlay),
            contentDescription = null,
            modifier = Modifier.fillMaxHeight().align(Alignment.CenterEnd),
            contentScale = ContentScale.FillHeight,
        )
        // The Column is declared after the Image, so the Box draws the text over the overlay.
        // Filling the width with 8dp side padding centres the text across the whole card.
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // textAlign centres each wrapped line, while align only positions the text block
            // inside the Column.
            Text(
                text = stringResource(R.string.genres_info_teaser_title),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
                style = MobileTypography.body.primary,
            )
            VerticalSpacer(10.dp)
            // The description is limited to two lines and ends in an ellipsis when it is longer.
            Text(
                text = stringResource(R.string.genres_info_teaser_description),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MobileTypography.body.secondary,
            )
        }
    }
}
