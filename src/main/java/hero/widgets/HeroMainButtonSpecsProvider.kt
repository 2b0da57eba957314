/*
 * Chooses the main button's geometry for each device type and card state. Phones always get a 44
 * dp circular, icon-only button. Tablets switch on card state: an expanded card gets a 44 dp tall,
 * labeled, rounded rectangle whose width follows its content, and a collapsed card gets the same
 * circle as phones.
 */
package hero.widgets

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import hero.CardState
import hero.ComponentSpecs
import hero.ComponentSpecsFactory
import hero.DeviceType

/**
 * Hero Main Button
 */
internal class HeroMainButtonSpecsProvider(private val layoutConfig: DeviceType) :
    ComponentSpecsFactory<HeroMainButtonSpecsProvider.HeroMainButtonSpecs>(layoutConfig) {
    override val deviceType: DeviceType
        get() = layoutConfig

    /**
     * The phone spec ignores cardState, so expanding a card on a phone leaves the button
     * unchanged.
     */
    override fun createPhoneSpecs(cardState: CardState): HeroMainButtonSpecs = HeroMainButtonSpecs(
        containerSize = DpSize(44.dp, 44.dp),
        iconSize = 24.dp,
        shape = CircleShape,
        isLabeled = false
    )

    override fun createTabletSpecs(cardState: CardState): HeroMainButtonSpecs {
        return when (cardState) {
            // Vertical padding is a hairline and horizontal padding is 20 dp. The 18 dp icon is
            // smaller than the 24 dp icon used in the circle form.
            CardState.Expanded -> HeroMainButtonSpecs(
                // Unspecified width makes the button wrap its content
                containerSize = DpSize(Dp.Unspecified, 44.dp),
                iconSize = 18.dp,
                shape = RoundedCornerShape(2.dp),
                paddings = PaddingValues(horizontal = 20.dp, vertical = Dp.Hairline),
                isLabeled = true
            )

            CardState.Collapsed -> HeroMainButtonSpecs(
                containerSize = DpSize(44.dp, 44.dp),
                iconSize = 24.dp,
                shape = CircleShape,
                isLabeled = false
            )
        }
    }

    /**
     * ROOT tags the whole button with merged descendants, and LABEL tags the label text.
     */
    enum class HeroMainButtonTag {
        ROOT, LABEL
    }

    /**
     * paddings is null in both circle specs, and the button replaces null with zero padding.
     * isLabeled decides whether the spacer and label are drawn.
     */
    data class HeroMainButtonSpecs(
        val containerSize: DpSize,
        val iconSize: Dp,
        val shape: Shape,
        val paddings: PaddingValues? = null,
        val isLabeled: Boolean
    ) : ComponentSpecs
}
