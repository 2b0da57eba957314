/*
 * Holds one channel's id, name, logo source, color and click callback, and renders them as a
 * ChannelCard. Its background slot gets a color fill overlaid with a vertical gradient, and its
 * logo slot gets the channel logo labelled by the name. Equality, hashing and the text form all
 * cover the five constructor values.
 */
package asset

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.withContentDescription
import de.ixviren.mobile.ui.R
import de.ixviren.mobile.ui.widget.MediaSource
import de.ixviren.mobile.ui.widget.MobileImage
import app.theme.ColorPalette

public class ChannelCardUiModel(
      public val channelId: String,
      public val channelName: String,
      public val channelLogo: MediaSource,
      public val vibrantColor: Color,
      private val onClick: () -> Unit
      ) : ComposableContent {

        @Composable
        override fun Content(modifier: Modifier) {
        // In the logo slot the channel name serves both as contentDescription and through
        // withContentDescription on the modifier, and the placeholder is one fixed drawable, the
        // same for every channel.
        ChannelCard(
            modifier = modifier,
            backgroundContent = {
        Box(
            modifier =
        Modifier
            .fillMaxSize()
            .background(vibrantColor)
            .drawBehind {
        // drawBehind follows background in the chain, so this gradient is painted over the
        // vibrantColor fill, which shows through only where the palette colors are not opaque.
        drawRect(
      brush =
        Brush.verticalGradient(
            colors = listOf(ColorPalette.nightBlue, ColorPalette.darkNightBlue)),
            )
        },
        )
        },
        logoContent = {
          MobileImage(
              model = channelLogo,
              contentDescription = channelName,
              modifier = Modifier.fillMaxWidth().withContentDescription(channelName),
              contentScale = ContentScale.Fit,
              placeholderResId = R.drawable.logo_zdf_neo)
        },
        onClick = onClick)
        }

          public override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is ChannelCardUiModel) return false

            if (channelId != other.channelId) return false
            if (channelName != other.channelName) return false
            if (channelLogo != other.channelLogo) return false
            if (!vibrantColor.equals(other.vibrantColor)) return false
            // The callback is compared with its own equals, so two models that differ only in
            // their onClick object are unequal.
            if (onClick != other.onClick) return false

            return true
          }

          /**
           * Mixes the same five fields as equals with the usual 31 multiplier, so equal models get
           * equal hashes.
           */
          public override fun hashCode(): Int {
            var result = channelId.hashCode()
            result = 31 * result + channelName.hashCode()
            result = 31 * result + channelLogo.hashCode()
            result = 31 * result + vibrantColor.hashCode()
            result = 31 * result + onClick.hashCode()
            return result
          }

          public override fun toString(): String =
              "ChannelCardUiModel(channelId=$channelId, channelName=$channelName, channelLogo=$channelLogo, vibrantColor=$vibrantColor, onClick=$onClick)"
        }
