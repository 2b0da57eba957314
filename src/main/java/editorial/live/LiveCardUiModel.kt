/*
 * Holds the display values for one live channel card and renders them by filling the content slots
 * of LiveCard. Content reads only the constructor properties and keeps no state of its own.
 * Whether a still image is present decides the background, whether the top brand logo appears, and
 * the showBackgroundImage flag. The next-program line is a styled string when a title exists and
 * empty text otherwise.
 */
package editorial.live

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.theme.MobileTypography
import de.ixviren.mobile.ui.widget.MobileImage
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.mobile.ui.R
import de.ixviren.mobile.ui.widget.JoynProgressBar
import de.ixviren.mobile.ui.widget.AvatarImage as MediaSource2
import text.UiText

/**
 * As a data class, equality also compares onClick. Two models with identical texts and images but
 * separately created lambdas are therefore not equal.
 */
public data class LiveCardUiModel(
    val id: String,
    val stillImage: MediaSource2?,
    val channelLogo: MediaSource2,
    val brandLogo: MediaSource2,
    val programTitle: UiText,
    val airTime: UiText,
    val nextProgramTitle: UiText?,
    val progress: Float,
    val vibrantColor: Color,
    val darkVibrantColor: Color,
    val onClick: () -> Unit,
) : ComposableContent {

    /**
     * Each slot lambda closes over this model's properties. A new model instance is the only way
     * to change what the card shows.
     */
    @Composable
    override fun Content(modifier: Modifier) {
        // The darkVibrantColor value is used twice: at half alpha as the progress bar foreground,
        // and at full strength as backgroundProgressColor. The showNextProgram flag is fixed to
        // true, so the next-program slot always receives a Text, even when it is empty.
        LiveCard(
            modifier = modifier,
            backgroundImageContent = {
                when (stillImage) {
                    // Without a still image the channel logo is shown centered instead.
                    null -> Box(
                        modifier = Modifier
                            .height(90.dp)
                            .fillMaxWidth()
                            .padding(
                                horizontal = 40.dp,
                                vertical = 10.dp,
                            ),
                    ) {
                        // ContentScale.Inside scales the logo down to fit the padded 90dp-high box
                        // but never enlarges it. A small logo therefore stays at its own size.
                        MobileImage(
                            model = channelLogo,
                            modifier = Modifier.align(Alignment.Center),
                            contentScale = ContentScale.Inside,
                            placeholderResId = R.drawable.logo_zdf_neo,
                        )
                    }

                    else -> MobileImage(
                        model = stillImage,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                        placeholderResId = R.drawable.bg_placeholder,
                    )
                }
            },
            topChannelLogoContent = {
                if (stillImage != null) {
                    // The brand logo is drawn only over a still image. Without one, this slot
                    // emits nothing, because the channel logo already fills the background.
                    MobileImage(
                        model = brandLogo,
                        contentScale = ContentScale.Fit,
                        placeholderResId = R.drawable.logo_zdf_neo,
                    )
                }
            },
            programTitleContent = {
                Text(
                    text = programTitle.text(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MobileTypography.title3.regular,
                )
            },
            programAirTimeContent = {
                Icon(
                    painter = painterResource(R.drawable.ic_play),
                    contentDescription = null,
                )
                Text(
                    text = airTime.text(),
                    style = MobileTypography.caption2.regular,
                )
            },
            progressBarContent = {
                JoynProgressBar(
                    progress = progress,
                    foreground = darkVibrantColor.copy(alpha = .5f),
                )
            },
            nextProgramContent = {
                Text(
                    text = nextProgramTitle?.let {
                        // Only weight and size are taken from the bold caption style. Everything
                        // else comes from the Text's base style, caption2.regular.
                        val highlightStyle = SpanStyle(
                            fontWeight = MobileTypography.caption2.bold.fontWeight,
                            fontSize = MobileTypography.caption2.bold.fontSize,
                        )
                        // The annotated string is rebuilt on every composition of this slot.
                        buildAnnotatedString {
                            append(UiText.resource(R.string.live_metadata_next_program_prefix).text())
                            // This space separates the prefix from the title. For example, a
                            // prefix "Next:" and a title "News" give "Next: News", with only
                            // "News" in the highlight style.
                            append(" ")
                            withStyle(highlightStyle) {
                                // Inside let, nextProgramTitle is already known to be non-null, so
                                // its text can be read directly.
                                append(nextProgramTitle.text())
                            }
                        }
                    } ?: buildAnnotatedString { },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MobileTypography.caption2.regular,
                )
            },
            showBackgroundImage = stillImage != null,
            showNextProgram = true,
            backgroundProgressColor = darkVibrantColor,
            onClick = onClick,
        )
    }
}
