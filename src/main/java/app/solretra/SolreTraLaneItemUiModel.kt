/*
 * Describes one teaser card in a lane and draws it with Jetpack Compose, choosing a phone or a
 * tablet layout during composition. Both layouts stack a cropped image, an accent-coloured overlay
 * and a text column with a call-to-action button inside a clickable Surface. Tapping either the
 * card or the button calls onActionClick with the index the caller passed to Content, so the model
 * itself stores no position. Element values become test tags so UI tests can locate the card's
 * parts.
 */
package app.solretra

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import de.ixviren.foundation.ui.testTag
import de.ixviren.mobile.ui.widget.AvatarImage
import de.ixviren.mobile.ui.widget.JoynButton
import de.ixviren.mobile.ui.widget.MobileImage
import de.renmezo.prirodor.R
import app.orientation.isPhone
import app.orientation.isTablet
import text.UiText
import app.theme.ColorPalette
import app.theme.MobileShapes
import app.theme.MobileSpacings
import app.theme.MobileTypography

/**
 * As a data class, onActionClick takes part in equals and hashCode, so models holding different
 * lambda instances compare by those lambdas' identity.
 */
data class SolreTraLaneItemUiModel(val title: UiText,
                               val description: UiText,
                               val image: AvatarImage,
                               private val lightAccentColor: Color,
                               val darkAccentColor: Color,
                               private val actionLabel: UiText,
                               private val onActionClick: (Int) -> Unit) {

    // The modifier is not used: the card decides its own layout per device type.
    @Composable
    fun Content(modifier: Modifier, index: Int) {
        // If the device counts as neither phone nor tablet, neither branch runs and nothing is
        // drawn.
        if (isPhone()) {
            PhoneCard(index)
        } else if (isTablet()) {
            TabletCard(index)
        }
    }

    /**
     * Padding is applied before aspectRatio, so the 0.8 width-to-height ratio applies to the space
     * left inside the padding. For example, an inner width of 320dp gives a height of 400dp.
     */
    @Composable
    private fun PhoneCard( index: Int) {
        val modifier = Modifier
                .padding(horizontal = MobileSpacings.horizontal)
                .padding(top = MobileSpacings.horizontal)
                .aspectRatio(0.8f)
                .testTag(Element.ROOT)
        val shape = MobileShapes.large
        // The whole card is clickable and reports the same index as the button. A 1dp outline
        // border follows the large shape.
        Surface(
                onClick = { onActionClick(index) },
                modifier = modifier,
                shape = shape,
                color = lightAccentColor,
                border = BorderStroke(1.dp, ColorPalette.outline),
        ) {
            Box(
                    modifier = Modifier.fillMaxSize()
            ) {
                MobileImage(
                        model = image,
                        modifier = Modifier.fillMaxSize().testTag(Element.IMAGE),
                        contentScale =  ContentScale.Crop,
                        placeholderResId = R.drawable.bg_placeholder,
                        contentDescription = "Teaser image",
                        alignment = Alignment.Center,
                )
                // The column is pinned to the bottom of the image, and its gradient spans only the
                // column's own height, padding included. It runs from light gray at the top edge
                // to 90% opaque dark accent at 30% down, then to fully opaque dark accent at the
                // bottom.
                Column(
                        modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.BottomCenter)
                                .background(
                                        brush = Brush.verticalGradient(0f to Color.LightGray, 0.3f to darkAccentColor.copy(alpha = 0.9f), 1f to darkAccentColor),
                                )
                                .padding(MobileSpacings.horizontal),
                        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.Bottom),
                ) {
                    // The title is cut to two lines and the description to three, each ending in
                    // an ellipsis when the text is longer.
                    Text(
                            text = title.text(),
                            modifier = Modifier.testTag(Element.TITLE),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = MobileTypography.headline.bold,
                    )
                    Text(
                            text = description.text(),
                            modifier = Modifier
                                    .testTag(Element.DESCRIPTION),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 3,
                            style = MobileTypography.body.book,
                    )
                    // This top padding adds to the column's 12dp spacing, widening the gap between
                    // the description and the button.
                    CTAButton(Modifier.padding(top=MobileSpacings.vertical).testTag(Element.ACTION_BUTTON), index)
                }
            }
        }
    }


    /**
     * The card has a fixed 360dp height and fills the available width. Unlike the phone card, it
     * uses the medium shape and draws no border.
     */
    @Composable
    private fun TabletCard( index: Int) {
        val modifier = Modifier
                .padding(horizontal = MobileSpacings.horizontal)
                .padding(top = MobileSpacings.horizontal)
                .height(360.dp)
                .fillMaxWidth()
                .testTag(Element.ROOT)
        val shape = MobileShapes.medium
        Surface(
                onClick = { onActionClick(index) },
                modifier = modifier,
                shape = shape,
                color = lightAccentColor
        ) {
            Box(
                    modifier = Modifier.fillMaxSize()
            ) {
                MobileImage(
                        model = image,
                        modifier = Modifier.fillMaxSize().testTag(Element.IMAGE),
                        contentScale = ContentScale.Crop,
                        placeholderResId = R.drawable.bg_placeholder,
                        contentDescription = "Teaser image"
                )
                // This overlay is drawn after the image and spans all of it. The first 30% of the
                // width is solid dark accent, which then fades to transparent so the image shows.
                Box(Modifier
                        .fillMaxSize()
                        .background(
                                brush = Brush.horizontalGradient(0f to darkAccentColor, 0.3f to darkAccentColor, 1f to darkAccentColor.copy(alpha = 0f)),
                        ))
                // The column takes half the card width, including its 40dp start padding, and is
                // centred vertically. At the column's right edge (50% of the width), the overlay
                // is still about 71% opaque, since alpha fades linearly from 1 at 30% to 0 at
                // 100%.
                Column(
                        modifier = Modifier
                                .fillMaxWidth(0.5f)
                                .align(Alignment.CenterStart)
                                .padding(start = 40.dp),
                        verticalArrangement = Arrangement.spacedBy(MobileSpacings.itemSpacing, Alignment.CenterVertically),
                ) {
                    Text(
                            text = title.text(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = MobileTypography.title1.bold,
                    )
                    Text(
                            text = description.text(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 3,
                            style = MobileTypography.body.book,
                    )
                    // The test tag comes before the padding, so the tagged node's bounds include
                    // the 12dp top padding.
                    CTAButton(Modifier.testTag(Element.ACTION_BUTTON).padding(top = 12.dp), index)
                }
            }
        }
    }


    /**
     * Both layouts share this button, which reports the same index as the surrounding Surface. Its
     * Flat style receives the light accent colour and ColorPalette.onAccent.
     */
    @Composable
    private fun CTAButton(modifier: Modifier, index: Int) {
        JoynButton(actionLabel.text(),
                style = JoynButton.ButtonStyle.Flat(lightAccentColor, ColorPalette.onAccent),
                action = { onActionClick(index) },
                modifier = modifier)
    }

    /**
     * The phone card applies all five tags. The tablet card applies only ROOT, IMAGE and
     * ACTION_BUTTON.
     */
    enum class Element {
        ROOT,
        IMAGE,
        TITLE,
        DESCRIPTION,
        ACTION_BUTTON
    }
}
