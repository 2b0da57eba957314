/*
 * Defines what a hero asset model supplies: a dark color, a background image URL that depends on
 * card state, and a composable that draws the model.
 */
package hero.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import hero.CardState
import hero.DeviceType

interface HeroAssetUiModel {
    val darkVibrantColor: Color
    val backgroundImageUrl: (CardState) -> String

    @Composable
    fun Content(modifier: Modifier, layoutConfig: DeviceType, cardState: CardState)
}
