/*
 * Turns one radio channel's data into a ComposableContent item that renders through
 * RadioChannelCard. The logo area shows a fitted image that falls back to a bundled drawable. The
 * title area shows text. While isPlaying is true, the text becomes a playing label and a looping
 * Lottie animation is placed before it.
 */
package app.radio.block

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.testTag
import de.ixviren.mobile.editorial.R
import de.ixviren.mobile.ui.widget.MediaSource
import de.ixviren.mobile.ui.widget.MobileImage
import text.UiText
import app.theme.MobileTypography

/**
 * As a data class, its equality also covers onItemClick. Two models with the same data but
 * different lambda instances therefore compare unequal.
 */
data class RadioChannelCardUiModel(
    val id: String,
    val logo: MediaSource,
    val title: UiText,
    val isPlaying: Boolean,
    val onItemClick: () -> Unit,
) : ComposableContent {
    @Composable
    override fun Content(modifier: Modifier) {
        // Keyed on isPlaying and title, so it is recomputed only when one of them changes. When
        // isPlaying is true, the channel title is ignored and the resource label is shown.
        val cardTitle = remember(isPlaying, title) {
            if (isPlaying) {
                UiText.fromResource(R.string.radio_channel_playing_label)
            } else {
                title
            }
        }

        RadioChannelCard(
            modifier = modifier,
            logoContent = {
                MobileImage(
                    model = logo,
                    contentDescription = "Radio Logo",
                    modifier = Modifier.testTag(RadioChannelCardPart.LOGO),
                    fallback = R.drawable.logo_zdf_neo,
                    contentScale = ContentScale.Fit,
                )
            },
            titleContent = {
                if (isPlaying) {
                    // The composition can be null while the raw resource is still loading. It is
                    // read through delegation, so the animation recomposes once it is ready.
                    val composition by rememberLottieComposition(
                        LottieCompositionSpec.RawRes(R.raw.radio_playing_animation),
                    )
                    LottieAnimation(
                        composition = composition,
                        modifier = Modifier.size(16.dp),
                        iterations = Int.MAX_VALUE,
                    )
                }
                Text(
                    text = cardTitle.text(),
                    style = MobileTypography.body.regular,
                    modifier = Modifier.testTag(RadioChannelCardPart.TITLE),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            },
            onClick = onItemClick,
        )
    }
}
