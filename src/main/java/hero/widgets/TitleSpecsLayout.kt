/*
 * Maps device type and card state to the title font size. Phones always use 15 sp, while tablets
 * use 20 sp when expanded and 16 sp when collapsed.
 */
package hero.widgets

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import hero.CardState
import hero.ComponentSpecs
import hero.ComponentSpecsFactory
import hero.DeviceType2

internal class TitleSpecsLayout(
    layoutConfig: DeviceType2,
) : ComponentSpecsFactory<TitleSpecsLayout.TitleSpecs>(layoutConfig) {
    override val deviceType: DeviceType2 = layoutConfig

    override fun createPhoneSpecs(cardState: CardState): TitleSpecs {
        return TitleSpecs(
            fontSize = 15.sp,
        )
    }

    override fun createTabletSpecs(cardState: CardState): TitleSpecs {
        // This when has no else branch, so it compiles only while it covers every CardState, and a
        // new state needs its own size here.
        return when (cardState) {
            CardState.Expanded -> TitleSpecs(
                fontSize = 20.sp,
            )

            CardState.Collapsed -> TitleSpecs(
                fontSize = 16.sp,
            )
        }
    }

    data class TitleSpecs(val fontSize: TextUnit) : ComponentSpecs
}
