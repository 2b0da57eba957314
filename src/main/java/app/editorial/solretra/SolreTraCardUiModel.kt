/*
 * Holds a teaser card's texts, image, two colors and click callback, and renders them by passing
 * four slot lambdas to SolreTraCard. Each UiText is turned into a string with text() inside its
 * own slot. The image slot picks its layout from the device type. vibrantColor serves as both the
 * card container color and the flat button's container color. The same onActionClick goes to the
 * button and to SolreTraCard itself.
 */
package app.editorial.solretra

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.orientation.DeviceLocalConfiguration
import text.UiText
import app.theme.ColorPalette
import app.theme.MobileTypography
import app.theme.primary
import app.theme.secondary
import androidx.compose.ui.graphics.Color
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.mobile.editorial.R
import de.ixviren.mobile.ui.widget.JoynButton
import de.ixviren.mobile.ui.widget.JoynButton as JoynButtonConfig
import de.ixviren.mobile.ui.widget.MediaSource
import de.ixviren.mobile.ui.widget.MobileImage
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.Alignment

/**
 * As a data class, equality compares all seven properties, including the lambda, so two models
 * with equal texts but different callback instances are not equal.
 */
data class SolreTraCardUiModel(
    val title: UiText,
    val description: UiText,
    val image: MediaSource,
    val vibrantColor: Color,
    val darkVibrantColor: Color,
    val actionLabel: UiText,
    val onActionClick: () -> Unit,
) : ComposableContent {
    /**
     * The caller's modifier reaches only the outer SolreTraCard; every slot builds its own
     * Modifier from scratch, so outside size or padding never applies to the image, texts or
     * button directly.
     */
    @Composable
    override fun Content(modifier: Modifier) {
        // Title text is capped at three lines and description at four, both ending in an ellipsis;
        // the button's container shares the card's vibrantColor, while darkVibrantColor feeds only
        // the gradient.
        SolreTraCard(
            modifier = modifier,
            imageContent = {
                val isTablet = DeviceLocalConfiguration.isTablet()

                // Tablets show the landscape cut, phones the portrait one; other devices show no image.
                when {
                    // isTablet is tested first, so a device for which both checks hold gets the
                    // tablet layout.
                    isTablet -> {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.CenterEnd,
                        ) {
                            // Scaling to fill height makes the image's width follow its aspect
                            // ratio, and CenterEnd keeps it flush with the trailing edge when it
                            // is narrower than the slot.
                            MobileImage(
                                model = image,
                                modifier = Modifier.fillMaxHeight(),
                                contentScale = ContentScale.FillHeight,
                                placeholderResId = R.drawable.profile_nextgen_aostablet_herolandscapecut_1827_750,
                                contentDescription = "Teaser image",
                            )
                        }
                    }

                    DeviceLocalConfiguration.isPhone() -> {
                        Box(
                            modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.CenterEnd,
                        ) {
                            // Box and image both take the full width, so CenterEnd has no visible
                            // horizontal effect here; the height comes from the image's aspect
                            // ratio.
                            MobileImage(
                                model = image,
                                modifier = Modifier.fillMaxWidth(),
                                contentScale = ContentScale.FillWidth,
                                placeholderResId = R.drawable.profile_nextgen_aosphone_heroportrait_563x,
                                contentDescription = "Teaser image",
                            )
                        }
                    }
                }
            },
            titleContent = {
                val uiTextValue = title.text()

                Text(
                    text = uiTextValue,
                    style = MobileTypography.headline.primary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                )
            },
            descriptionContent = {
                val textModifier = Modifier.fillMaxWidth()
                val uiTextValue2 = description.text()

                Text(
                    text = uiTextValue2,
                    modifier = textModifier,
                    style = MobileTypography.body.secondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 4,
                )
            },
            actionContent = {
                val uiTextValue3 = actionLabel.text()

                JoynButton(
                    label = uiTextValue3,
                    style = JoynButtonConfig.ButtonStyle.Flat(
                        container = vibrantColor,
                        content = ColorPalette.buttonContent,
                    ),
                    modifier = Modifier,
                    action = onActionClick,
                )
            },
            containerColor = vibrantColor,
            gradientColor = darkVibrantColor,
            onActionClick = onActionClick,
        )
    }
}
