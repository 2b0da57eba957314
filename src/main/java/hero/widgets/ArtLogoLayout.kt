/*
 * Supplies fixed logo sizes by device and card state. Phones get one size whatever the state,
 * while tablets switch between collapsed and expanded sizes. The same layoutConfig goes to the
 * factory constructor and to deviceType.
 */
package hero.widgets

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import hero.CardState
import hero.ComponentSpecs
import hero.ComponentSpecsFactory
import hero.DeviceType2

internal class ArtLogoLayout(
    layoutConfig: DeviceType2,
) : ComponentSpecsFactory<ArtLogoLayout.ArtLogoSpecs>(layoutConfig) {
    override val deviceType: DeviceType2 = layoutConfig

    override fun createPhoneSpecs(cardState: CardState): ArtLogoSpecs {
        return ArtLogoSpecs(
            width = 140.dp,
            height = 46.dp,
        )
    }

    override fun createTabletSpecs(cardState: CardState): ArtLogoSpecs {
        // On tablets the expanded logo is wider but slightly shorter: 240 by 70 dp against 160 by
        // 77 dp.
        return when (cardState) {
            CardState.Collapsed -> ArtLogoSpecs(
                width = 160.dp,
                height = 77.dp,
            )

            CardState.Expanded -> ArtLogoSpecs(
                width = 240.dp,
                height = 70.dp,
            )
        }
    }

    data class ArtLogoSpecs(val width: Dp, val height: Dp) : ComponentSpecs
}
