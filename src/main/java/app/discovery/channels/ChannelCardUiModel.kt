/*
 * Holds the data for one channel tile and draws it through ChannelCard by filling its background,
 * markings, logo and footer slots. Content is the ChannelBlockSpec entry point. It tags the card
 * with DiscoveryRoot.ROOT for tests and uses the resolved title text as its content description.
 * The click lambda is passed straight through, so the model keeps no state of its own.
 */
package app.discovery.channels

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import de.ixviren.foundation.ui.testTag
import de.ixviren.foundation.ui.withContentDescription
import de.ixviren.mobile.ui.R
import de.ixviren.mobile.ui.widget.HDTag
import de.ixviren.mobile.ui.widget.AvatarImage
import de.ixviren.mobile.ui.widget.MobileImage
import de.ixviren.mobile.ui.widget.PlusTag
import de.ixviren.mobile.ui.widget.VodTag

import text.UiText

import app.theme.ColorPalette
import app.theme.MobileTypography

/**
 * The three tag flags are independent inputs, but Content shows at most one of Plus and VOD, plus
 * HD on its own.
 */
data class ChannelCardUiModel(
    val channelId: String,
    val title: UiText,
    val darkVibrantColor: Color,
    val brandLogo: AvatarImage,
    val onItemClick: () -> Unit,
    val hasPlusTag: Boolean,
    val hasVodTag: Boolean,
    val hasHDTag: Boolean,
) : ChannelBlockSpec {
    @Composable
    override fun Content(
        modifier: Modifier
    ) {
        // The background slot is a box filled with darkVibrantColor. The logo scales to fit and
        // falls back to a bundled drawable. The footer shows a play icon and a one-line,
        // ellipsized title.
        ChannelCard(
            modifier = modifier
                .testTag(DiscoveryRoot.ROOT)
                .withContentDescription(title.text()),
            onClick = onItemClick,
            backgroundContent = {
                Box(modifier = Modifier.fillMaxSize().background(darkVibrantColor))
            },
            markingsContent = {
                when {
                    // This branch comes first, so Plus wins when both flags are set. For example,
                    // hasPlusTag = true and hasVodTag = true shows only PlusTag.
                    hasPlusTag -> {
                        PlusTag(
                            modifier = Modifier.widthIn(max = 52.dp),
                        )
                    }

                    // This branch is reached only when hasPlusTag is false. Like PlusTag, the
                    // badge is capped at 52 dp wide.
                    hasVodTag -> {
                        VodTag(
                            modifier = Modifier.widthIn(max = 52.dp),
                        )
                    }

                    else -> {
                        // When neither Plus nor VOD applies, the slot gets a zero-size spacer that
                        // takes up no visible space.
                        Spacer(modifier = Modifier.size(0.dp))
                    }
                }
                if (hasHDTag) {
                    // This check sits outside the when, so the HD badge can appear next to either
                    // badge or on its own.
                    HDTag(modifier = Modifier)
                }
            },
            imageContent = {
                MobileImage(
                    model = brandLogo,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit,
                    fallback = R.drawable.logo_zdf_neo,
                    contentDescription = "Brand logo",
                )
            },
            footerContent = {
                Icon(
                    painter = painterResource(R.drawable.ic_play),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = title.text(),
                    modifier = Modifier.padding(top = 3.dp),
                    color = ColorPalette.contentPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MobileTypography.caption2.book,
                )
            },
        )
    }
}
