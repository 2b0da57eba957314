package app.discovery.channels

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.layout.o
import androidx.compose.foundation.layout.r
import androidx.compose.foundation.layout.t
import androidx.compose.foundation.layout.v
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import app.layout.insets.m1_2

import app.popup.q2_2
import app.popup.t9_2

import de.ixviren.foundation.ui.automationTag
import de.ixviren.foundation.ui.contentDescription
import de.ixviren.mobile.ui.R
import de.ixviren.mobile.ui.widget.HdTag
import de.ixviren.mobile.ui.widget.ImageSource
import de.ixviren.mobile.ui.widget.MobileImage
import de.ixviren.mobile.ui.widget.PlusTag
import de.ixviren.mobile.ui.widget.VodTag

import p3.v_2

import s2.h_2

import text.UiText

import theme.AppTheme
import app.theme.ColorPalette

import z2.d_2

/**
 * As a data class, equality also compares onItemClick, so models with different lambda instances
 * are never equal.
 */
data class ChannelCardUiModel(
    val channelId: String,
    val title: UiText,
    val darkVibrantColor: Color,
    val brandLogo: ImageSource,
    val onItemClick: () -> Unit,
    val hasPlusTag: Boolean,
    val hasVodTag: Boolean,
    val hasHDTag: Boolean,
) : CardUiModel {
    @Composable
    override fun Content(
        modifier: Modifier
    ) {
        // The automation tag and the title-based content description go on the caller's modifier,
        // so both attach to the card root.
        ChannelCard(
            modifier = modifier
                .automationTag(ChannelCardTag.ROOT)
                .contentDescription(title.text()),
            onClick = onItemClick,
            background = {
                j_2.b(modifier = Modifier.f().background(darkVibrantColor))
            },
            channelTags = {
                when {
                    // At most one of these tags shows. Plus wins when both hasPlusTag and
                    // hasVodTag are set.
                    hasPlusTag -> {
                        PlusTag(
                            modifier = Modifier.v(max = 52.dp),
                        )
                    }

                    hasVodTag -> {
                        VodTag(
                            modifier = Modifier.v(max = 52.dp),
                        )
                    }

                    else -> {
                        m1_2.a(modifier = Modifier.o(0.dp))
                    }
                }
                if (hasHDTag) {
                    // The HD tag sits outside the when, so it can appear next to a Plus or Vod
                    // tag.
                    HdTag(modifier = Modifier)
                }
            },
            channelContent = {
                MobileImage(
                    imageSource = brandLogo,
                    modifier = Modifier.f(),
                    contentScale = h_2.a.e(),
                    fallback = R.drawable.logo_zdf_neo,
                    contentDescription = "Brand logo",
                )
            },
            bottomLabel = {
                q2_2.f(
                    painter = d_2.c(R.drawable.ic_play),
                    contentDescription = null,
                    modifier = Modifier.o(12.dp),
                )
                m1_2.a(modifier = Modifier.t(4.dp))
                t9_2.o(
                    text = title.text(),
                    modifier = Modifier.r(top = 3.dp),
                    color = ColorPalette.contentPrimary,
                    overflow = v_2.a.b(),
                    maxLines = 1,
                    style = AppTheme.typography.label,
                )
            },
        )
    }
}
