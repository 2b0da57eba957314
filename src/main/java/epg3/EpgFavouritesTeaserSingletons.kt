/*
 * Defines the content lambdas placed inside the favourites teaser cells: a centred filled heart
 * icon, and a title above a description aligned to the cell's start. It also has a preview with a
 * no-op click handler. Each content lambda takes BoxScope as receiver, so it can position itself
 * with align inside the container that invokes it.
 */
package epg3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import de.ixviren.mobile.ui.epg.R
import app.theme.ColorPalette
import app.theme.MobileSpacings
import app.theme.MobileTypography

internal object EpgFavouritesTeaserSingletons {

    val favouritesTeaserHeartIcon: @Composable BoxScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_teaser_heart_filled),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center)
        )
    }

    /**
     * The column sits at the vertical middle of the start edge and is inset horizontally by
     * contentSpacing, with the same spacing between title and description.
     */
    val favouritesTeaserText: @Composable BoxScope.() -> Unit = {
        Column(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(horizontal = MobileSpacings.contentSpacing),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(MobileSpacings.contentSpacing)
        ) {
            Text(
                text = stringResource(R.string.epg_favorites_teaser_title),
                color = ColorPalette.primaryText,
                style = MobileTypography.headline.bold
            )
            // The description is capped at three lines and ends in an ellipsis when it runs
            // longer, while the title above has no line limit.
            Text(
                text = stringResource(R.string.epg_favorites_teaser_description),
                color = ColorPalette.primaryText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = MobileTypography.body.book,
            )
        }
    }

    val favouritesTeaserPreview: @Composable () -> Unit = {
        EpgFavouritesTeaser(onClicked = {}).Preview()
    }
}
