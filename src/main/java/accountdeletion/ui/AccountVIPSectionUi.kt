/*
 * Draws a VIP section: a crown icon beside a one-line title, then a gradient button. The public
 * entry point calls isPhone() and picks one of two private layouts. These layouts differ only in
 * column width, row vertical alignment and button width. Both forward the button press to the
 * caller's onClick, which by default does nothing.
 */
package accountdeletion.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.orientation.isPhone
import app.theme.ColorPalette
import app.theme.MobileSpacings
import app.theme.MobileTypography
import de.ixviren.mobile.ui.widget.JoynButton
import de.renmezo.prirodor.R

@Composable
public fun AccountVIPSectionUi(onClick: () -> Unit = {}) {
    // The branch is taken during composition. Each layout gets a new lambda that only calls
    // onClick, so both layouts trigger the same caller action.
    if (isPhone()) {
        PhoneAccountVIPSectionUi(onClick = { onClick() })
    } else {
        TabletAccountVIPSectionUi(onClick = { onClick() })
    }
}

@Composable
private fun PhoneAccountVIPSectionUi(onClick: () -> Unit = {}) {
    // On phones the column stretches to the available width, and the row and button below follow
    // that width.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Centring the row vertically keeps the 24 dp crown level with the middle of the padded
        // title, not its top.
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = MobileSpacings.single),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_crown),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = ColorPalette.iconTint,
            )
            // maxLines = 1 keeps the title to a single line, so a long title is cut off instead of
            // pushing the button further down.
            Text(
                text = stringResource(R.string.vip_title),
                modifier = Modifier.padding(MobileSpacings.single),
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = MobileTypography.headline.book,
            )
        }
        // The button fills the column, so on phones it spans the full screen width.
        JoynButton(
            label = stringResource(R.string.vip_benefit_button),
            style = JoynButton.ButtonStyle.Defaults.gradientPrimary,
            modifier = Modifier.fillMaxWidth(),
            action = { onClick() },
        )
    }
}

@Composable
private fun TabletAccountVIPSectionUi(onClick: () -> Unit = {}) {
    // Fixed 504 dp width without fillMaxWidth: the column keeps that width whatever the screen
    // size and is only as tall as its content.
    Column(
        modifier = Modifier.width(504.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = MobileSpacings.single),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_crown),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = ColorPalette.iconTint,
            )
            Text(
                text = stringResource(R.string.vip_title),
                modifier = Modifier.padding(MobileSpacings.single),
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = MobileTypography.headline.book,
            )
        }
        JoynButton(
            label = stringResource(R.string.vip_benefit_button),
            style = JoynButton.ButtonStyle.Defaults.gradientPrimary,
            modifier = Modifier.wrapContentWidth(),
            action = { onClick() },
        )
    }
}
