/*
 * Shows a centered prompt made of the ic_epg_device_rotate icon, a bold centered message and a
 * gradient button that calls the supplied onAdjustClicked callback. The outer Box takes the
 * caller's modifier. The inner Column builds its own modifier and aligns itself to the center.
 */
package epg3

import androidx.compose.foundation.layout.*
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.theme.MobileSpacings
import app.theme.MobileTypography
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.mobile.ui.epg.R
import de.ixviren.mobile.ui.widget.JoynButton
import text.UiText

internal data class EpgLandscapeLayout(
    private val onAdjustClicked: () -> Unit,
) : ComposableContent {
    @Composable
    override fun Content(modifier: Modifier) {
        // contentAlignment only places children that set no alignment of their own, so the
        // Column's align(Center) overrides TopStart.
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier
                    .padding(MobileSpacings.contentDefault)
                    .align(Alignment.Center),
                verticalArrangement = Arrangement.spacedBy(MobileSpacings.double),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A null contentDescription makes accessibility services skip the icon, leaving
                // the message text to carry the meaning.
                Icon(
                    painter = painterResource(R.drawable.ic_epg_device_rotate),
                    contentDescription = null,
                )
                // fillMaxWidth gives the text the Column's full width, so TextAlign.Center centers
                // each line across it instead of shrinking to the text.
                Text(
                    text = stringResource(R.string.epg_rotate_device_message),
                    modifier = Modifier.fillMaxWidth(),
                    style = MobileTypography.body.bold,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                )
                // The button is built as a value and drawn by calling Preview, and each click goes
                // straight to onAdjustClicked.
                JoynButton(
                    label = UiText.fromResource(R.string.epg_rotate_device_action_title),
                    style = JoynButton.ButtonStyle.Defaults.gradientPrimary,
                    action = onAdjustClicked,
                ).Preview()
            }
        }
    }
}
