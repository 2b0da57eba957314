/*
 * Describes one favourite-channel row as a data class that draws itself through the
 * ComposableContent Content method. The caller supplies the title, logo, current favourite state
 * and a click callback, and the row keeps no state of its own. A changed favourite state therefore
 * shows only once a new instance with a different isFavorite is rendered. Tapping anywhere on the
 * row or on the heart button runs the same onClicked callback.
 */
package favorites

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.theme.MobileShapes
import app.theme.MobileSpacings
import app.theme.MobileTypography
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.testTag
import de.ixviren.mobile.channels.R
import de.ixviren.mobile.ui.widget.AvatarImage
import de.ixviren.mobile.ui.widget.MobileImage
import app.favorites2.FavoriteChannelsTag

/**
 * Being a data class, equality covers all four properties, including the onClicked lambda, so rows
 * with equal text but different lambda instances compare unequal.
 */
data class FavoriteChannelModel(
    private val title: String,
    private val logo: AvatarImage,
    val isFavorite: Boolean,
    private val onClicked: () -> Unit
) : ComposableContent {

    @Composable
    override fun Content(modifier: Modifier) {
        // The clip comes before background and clickable, so both the fill and the touch ripple
        // stay inside the rounded shape.
        Box(
            modifier = modifier
                .clip(MobileShapes.medium)
                .background(ColorPalette.itemBackground)
                .clickable { onClicked() },
            contentAlignment = Alignment.Center
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(MobileSpacings.itemSpacing),
                horizontalArrangement = Arrangement.spacedBy(MobileSpacings.itemSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The logo is fitted into a fixed 50 by 28 dp box, so every row's logo takes the
                // same space whatever the image's aspect ratio.
                MobileImage(
                    model = logo,
                    modifier = Modifier.size(50.dp, 28.dp),
                    contentScale = ContentScale.Fit,
                    contentDescription = "Brand logo",
                    fallback = R.drawable.logo_zdf_neo
                )
                // weight(1f) gives the title all the width left after the logo and the button, and
                // a long title is cut to one line ending in an ellipsis.
                Text(
                    text = title,
                    style = MobileTypography.body.regular,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = Modifier
                        .weight(1f)
                        .testTag(FavoriteChannelsTag.FAVORITE_CHANNEL_TITLE)
                )
                IconButton(onClick = onClicked) {
                    // The filled heart and the set description are picked when isFavorite is true,
                    // and the outline heart and unset description otherwise.
                    Icon(
                        painter = painterResource(
                            id = if (isFavorite) {
                                R.drawable.ic_heart_filled
                            } else {
                                R.drawable.ic_heart_outline
                            }
                        ),
                        contentDescription = if (isFavorite) {
                            "favourite_set"
                        } else {
                            "favourite_unset"
                        }
                    )
                }
            }
        }
    }
}
