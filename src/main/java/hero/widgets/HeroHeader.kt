/*
 * Draws the card's top overlay inside a Box. When the card is expanded, a 60 dp strip fades from
 * 25% black to transparent across the top. In every state, a brand logo is pinned to the top-right
 * corner. The logo box's padding, height and width come from BrandLogoSpecsProvider, chosen by
 * device type and card state.
 */
package hero.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import hero.CardState
import hero.DeviceType

@Composable
fun BoxScope.HeroHeader(
    layoutConfig: DeviceType,
    cardState: CardState,
    brandLogoUrl: String?
) {
    // The provider is remembered per layoutConfig, so it is recreated only when the device type
    // changes.
    val componentSpecsProvider = remember(layoutConfig) { BrandLogoSpecsProvider(layoutConfig) }
    val specs by componentSpecsProvider.rememberSpecs(cardState = cardState)

    if (cardState == CardState.Expanded) {
        // The gradient is emitted before the logo box, so in this Box the logo draws on top of it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            Color.Black.copy(alpha = 0.25f),
                            Color.Transparent
                        )
                    )
                )
        )
    }

    Box(
        modifier = Modifier
            .align(Alignment.TopEnd)
            .padding(specs.paddingValues)
            .height(specs.height)
            .width(specs.width),
        contentAlignment = Alignment.TopStart
    ) {
        // brandLogoUrl is loaded as an image model, not shown as text. TopStart keeps the image pinned
        // top-left when it does not fill the area.
        AsyncImage(
            model = brandLogoUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            alignment = Alignment.TopStart,
        )
    }
}
