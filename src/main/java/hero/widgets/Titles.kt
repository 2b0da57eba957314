/*
 * Renders the hero card's title and subtitle as text with fixed test tags, ellipsised when it
 * overflows. The subtitle's font size comes straight from the device type. The title's size comes
 * from TitleSpecsLayout specs, which are remembered per DeviceType and follow the card state.
 */
package hero.widgets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.theme.MobileTypography
import app.theme.primary
import app.theme.secondary
import de.ixviren.foundation.ui.withTestTag
import hero.CardState
import hero.DeviceType

@Composable
fun HeroSubTitle(
    modifier: Modifier = Modifier,
    subTitle: String,
    layoutConfig: DeviceType,
) {
    // Only the font size is replaced; copy keeps the rest of the subhead style.
    val fontSize = when (layoutConfig) {
        DeviceType.Tablet -> 13.sp
        DeviceType.Phone -> 11.sp
    }
    Text(
        modifier = modifier
            .withTestTag("Hero-Card-Subtitle"),
        text = subTitle,
        style = MobileTypography.subhead.secondary.copy(fontSize = fontSize),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

@Composable
fun HeroTitle(
    modifier: Modifier = Modifier,
    title: String,
    layoutConfig: DeviceType,
    cardState: CardState,
) {
    // Rebuilt only when layoutConfig changes, so the title font size follows cardState through the
    // remembered specs state.
    val specsFactory = remember(layoutConfig) { TitleSpecsLayout(layoutConfig) }
    val currentSpecs by specsFactory.rememberSpecs(cardState)
    // The title may wrap to two lines before the ellipsis, while the subtitle gets one.
    Text(
        modifier = modifier
            .withTestTag("Hero-Card-Main-Title"),
        text = title,
        style = MobileTypography.title3.primary.copy(fontSize = currentSpecs.fontSize),
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
    )
}
