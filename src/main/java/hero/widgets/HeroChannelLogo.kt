/*
 * Draws a channel logo as a square tile with rounded corners and the given background color. The
 * image at imageUrl loads asynchronously and is shown tinted white. If loading fails, the channel
 * name appears instead as small, centered, white bold text. The padding inside the tile comes from
 * specs chosen by device type and card state.
 */
package hero.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.SubcomposeAsyncImage
import de.ixviren.foundation.ui.withTestTag
import de.ixviren.mobile.hero.R
import hero.CardState
import hero.DeviceType

@Composable
fun HeroChannelLogo(
    channelName: String,
    imageUrl: String?,
    backgroundColor: Color,
    layoutConfig: DeviceType,
    cardState: CardState,
) {
    // The provider is kept across recompositions and rebuilt only when layoutConfig changes. A new
    // cardState alone therefore reuses the same provider.
    val componentSpecsProvider = remember(layoutConfig) { HeroChannelLogoSpecProvider(layoutConfig) }
    // Reading specs goes through a property delegate, so each read of specs.contentPaddings takes
    // the current value.
    val specs by componentSpecsProvider.rememberSpecs(cardState = cardState)

    // Only contentPaddings is used from the specs. The tile's size comes from aspectRatio(1f) and
    // the space the parent gives, and the logo fills the padded area inside it. The outer
    // description is empty because the success Icon carries channelName.
    SubcomposeAsyncImage(
        model = imageUrl,
        contentDescription = "",
        modifier = Modifier
            .aspectRatio(1f)
            .background(backgroundColor, RoundedCornerShape(6.dp))
            .padding(specs.contentPaddings),
        success = {
            Icon(
                painter = it.painter,
                contentDescription = channelName,
                modifier = Modifier.fillMaxSize().withTestTag("Hero-Card-Channel-Logo"),
                tint = Color.White,
            )
        },
        error = {
            Text(
                text = channelName,
                modifier = Modifier.withTestTag("Hero-Card-Channel-Logo-Fallback"),
                color = Color.White,
                fontSize = 8.sp,
                fontFamily = FontFamily(Font(R.font.campton_bold)),
                textAlign = TextAlign.Center,
            )
        },
    )
}
