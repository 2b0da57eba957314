/*
 * Supplies a fixed logo size and top and end padding for each device type by overriding the phone
 * and tablet builders of ComponentSpecsFactory. Neither builder reads the card state, so for a
 * given device type the logo is the same whether the card is expanded or collapsed.
 */
package hero.widgets

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import hero.CardState
import hero.ComponentSpecs
import hero.ComponentSpecsFactory
import hero.DeviceType

/**
 * Brand Logo
 */
internal class BrandLogoSpecsProvider(private val layoutConfig: DeviceType) :
    ComponentSpecsFactory<BrandLogoSpecsProvider.BrandLogoSpecs>(layoutConfig) {
    /**
     * Returns the constructor's layoutConfig, the same value handed to the superclass.
     */
    override val deviceType: DeviceType
        get() = layoutConfig

    override fun createPhoneSpecs(cardState: CardState): BrandLogoSpecs = BrandLogoSpecs(
        width = 54.dp,
        height = 16.dp,
        paddingValues = PaddingValues(top = 12.dp, end = 12.dp)
    )

    /**
     * The tablet logo is about 1.5 times the phone size (82 by 24 against 54 by 16 dp), with the
     * same 12 dp padding.
     */
    override fun createTabletSpecs(cardState: CardState): BrandLogoSpecs = BrandLogoSpecs(
        width = 82.dp,
        height = 24.dp,
        paddingValues = PaddingValues(top = 12.dp, end = 12.dp)
    )

    data class BrandLogoSpecs(
        val width: Dp,
        val height: Dp,
        val paddingValues: PaddingValues
    ) : ComponentSpecs
}
