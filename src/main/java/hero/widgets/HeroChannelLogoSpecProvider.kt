/*
 * Supplies the channel logo's container size, padding and logo size for each device type and card
 * state, as a ComponentSpecsFactory subclass overriding the phone and tablet creators. Phones get
 * a single spec whatever the card state. Tablets get a larger spec when expanded and a smaller one
 * when collapsed.
 */
package hero.widgets

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import hero.CardState
import hero.ComponentSpecs
import hero.ComponentSpecsFactory
import hero.DeviceType

internal class HeroChannelLogoSpecProvider(
    private val layoutConfig: DeviceType
) : ComponentSpecsFactory<HeroChannelLogoSpecProvider.HeroChannelLogoSpecs>(layoutConfig) {

    override val deviceType: DeviceType
        get() = layoutConfig

    /**
     * cardState is ignored here, so phones always get a 46 by 46 dp container.
     */
    override fun createPhoneSpecs(cardState: CardState): HeroChannelLogoSpecs {
        return HeroChannelLogoSpecs(
            containerSize = DpSize(46.dp, 46.dp),
            contentPaddings = PaddingValues(horizontal = 5.dp, vertical = 13.dp),
            logoSize = DpSize(35.dp, 20.dp)
        )
    }

    /**
     * The padding stays 5 dp horizontal and 13 dp vertical in both states. Only the sizes change:
     * for example, the container is 80 dp when expanded and 60 dp when collapsed.
     */
    override fun createTabletSpecs(cardState: CardState): HeroChannelLogoSpecs {
        val spec = when (cardState) {
            CardState.Expanded ->
                HeroChannelLogoSpecs(
                    containerSize = DpSize(80.dp, 80.dp),
                    contentPaddings = PaddingValues(horizontal = 5.dp, vertical = 13.dp),
                    logoSize = DpSize(61.dp, 36.dp)
                )
            CardState.Collapsed ->
                HeroChannelLogoSpecs(
                    containerSize = DpSize(60.dp, 60.dp),
                    contentPaddings = PaddingValues(horizontal = 5.dp, vertical = 13.dp),
                    logoSize = DpSize(46.dp, 27.dp)
                )
        }
        return spec
    }

    /**
     * HeroChannelLogo reads only contentPaddings from these specs.
     */
    data class HeroChannelLogoSpecs(
        val containerSize: DpSize,
        val contentPaddings: PaddingValues,
        val logoSize: DpSize,
    ) : ComponentSpecs
}
