/*
 * Draws the hero card's main action button, taking its size, shape, padding and label visibility
 * from HeroMainButtonSpecsProvider for the given device type and card state. The button shows the
 * type's icon, except for Discover or a type with no icon. When the specs allow it, the button
 * also shows the label in bold white text on a translucent white container. Phones and collapsed
 * tablet cards get an icon-only 44 dp circle. An expanded tablet card gets a labeled, rounded
 * rectangle that wraps its content.
 */
package hero.widgets

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.ixviren.foundation.ui.enumTestTag
import de.ixviren.mobile.hero.R
import hero.CardState
import hero.DeviceType

@Composable
fun HeroMainButton(
    buttonType: HeroButtonType,
    layoutConfig: DeviceType,
    cardState: CardState,
    onClick: () -> Unit
) {
    // remember has no key here, so the provider built on first composition is kept even if
    // layoutConfig changes later.
    val specsProvider = remember<HeroMainButtonSpecsProvider> {
        HeroMainButtonSpecsProvider(layoutConfig)
    }
    // Delegated with by, so each access of specs reads the current value that rememberSpecs yields
    // for cardState.
    val specs: HeroMainButtonSpecsProvider.HeroMainButtonSpecs by specsProvider.rememberSpecs(cardState)
    // When the specs give no padding, as in every phone and collapsed spec, zero padding is used
    // instead.
    Button(
        onClick = onClick,
        modifier = Modifier
            .height(specs.containerSize.height)
            .then(
                // An unspecified width lets the button wrap its content
                if (specs.containerSize.width == Dp.Unspecified) Modifier.wrapContentWidth()
                else Modifier.width(specs.containerSize.width)
            )
            .enumTestTag(HeroMainButtonSpecsProvider.HeroMainButtonTag.ROOT, mergeDescendants = true),
        shape = specs.shape,
        contentPadding = specs.paddings ?: PaddingValues(0.dp),
        content = {
            if (buttonType != HeroButtonType.Discover && buttonType.iconRes != null) {
                // The null check lets iconRes be used as a non-null Int here. The icon is
                // decorative, so its content description is empty.
                Icon(
                    painter = painterResource(buttonType.iconRes),
                    contentDescription = "",
                    modifier = Modifier.size(specs.iconSize),
                    tint = Color.White
                )
            }
            if (specs.isLabeled) {
                // The 5 dp gap separates the icon from the label. Discover draws no icon, so its
                // label starts flush.
                if (buttonType != HeroButtonType.Discover) {
                    Spacer(modifier = Modifier.width(5.dp))
                }
                // Size, weight and font family are fixed here rather than taken from the specs, so
                // the label looks the same on every device.
                Text(
                    text = stringResource(buttonType.label),
                    modifier = Modifier.enumTestTag(HeroMainButtonSpecsProvider.HeroMainButtonTag.LABEL),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = FontFamily(Font(R.font.campton_bold, weight = FontWeight.Bold))
                )
            }
        },
        colors = ButtonDefaults.buttonColors(
            containerColor = Color(0x33FFFFFF),
            contentColor = Color.White
        )
    )
}
