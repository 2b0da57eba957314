/*
 * Holds the data for one playlist card and draws it by filling the three slots of PlaylistCard: a
 * cropped image at the top, an optional age-rating tag in the middle and the title at the bottom.
 * The card is tinted with vibrantColor, and clicks go straight to onClick.
 */
package app.editorial.playlist

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.material3.Text
import text.UiText
import app.theme.MobileTypography
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.mobile.ui.asset.R
import de.ixviren.mobile.ui.widget.AgeRatingTag
import de.ixviren.mobile.ui.widget.MediaSource
import de.ixviren.mobile.ui.widget.MobileImage

/**
 * As a data class, equality and hashCode include the onClick lambda, so two models with the same
 * fields but different lambda instances are not equal.
 */
data class PlaylistCardUiModel(
    val id: String,
    val image: MediaSource,
    val fsk: AgeRatingTag?,
    val title: UiText,
    val vibrantColor: Color,
    val onClick: () -> Unit,
) : ComposableContent {
    /**
     * The caller's modifier reaches only the outer card, and each slot starts from a fresh
     * Modifier.
     */
    @Composable
    override fun Content(modifier: Modifier) {
        PlaylistCard(
            modifier = modifier,
            topContent = {
                MobileImage(
                    model = image,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.Crop,
                    placeholderResId = R.drawable.bg_placeholder,
                    alignment = Alignment.TopCenter,
                )
            },
            middleContent = {
                fsk?.Content(Modifier)
            },
            bottomContent = {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    // Titles run to at most three lines, and any longer text ends in an ellipsis.
                    Text(
                        text = title.text(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        style = MobileTypography.title3.regular,
                    )
                }
            },
            cardColor = vibrantColor,
            onClick = onClick,
        )
    }
}
