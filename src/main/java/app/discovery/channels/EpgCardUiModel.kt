/*
 * Describes a channel block card that shows an icon above a centered caption and invokes a
 * callback when clicked. Content gives ChannelCard only a background column. Its markings, image
 * and footer slots receive the shared empty lambdas from EpgCardSingletons.
 */
package app.discovery.channels

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.background
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.ixviren.foundation.ui.testTag
import text.UiText
import app.theme.ColorPalette
import app.theme.MobileTypography
import androidx.compose.foundation.layout.Arrangement

/**
 * Because onClick is a constructor property, equals and hashCode include it, and lambdas compare
 * by identity. Two models with the same icon and title but different lambda instances are
 * therefore unequal.
 */
data class EpgCardUiModel(
    val iconId: Int,
    val title: UiText,
    private val onClick: () -> Unit
) : ChannelBlockSpec {

    @Composable
    override fun Content(modifier: Modifier) {
        // The caller's modifier is extended with the ROOT test tag, so any size or placement the
        // caller sets is applied before the tag.
        ChannelCard(
            modifier = modifier.testTag(CardFocusScope.ROOT),
            onClick = onClick,
            backgroundContent = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(ColorPalette.cardBackground),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // iconId must be a drawable resource id, or painterResource fails. The
                    // description reuses the title, so screen readers announce the same words as
                    // the caption. The 4 dp bottom padding separates the icon from the text.
                    Icon(
                        painter = painterResource(iconId),
                        contentDescription = title.text(),
                        modifier = Modifier
                            .padding(bottom = 4.dp)
                            .size(19.dp),
                    )
                    // The text is centered within the full-width column, so multi-line titles stay
                    // aligned under the icon.
                    Text(
                        text = title.text(),
                        textAlign = TextAlign.Center,
                        style = MobileTypography.caption2.book,
                    )
                }
            },
            markingsContent = EpgCardSingletons.slotOne,
            imageContent = EpgCardSingletons.slotTwo,
            footerContent = EpgCardSingletons.slotThree
        )
    }

}
