/*
 * Draws the EPG block as a full-width box holding one labelled button with an icon that calls
 * onClick. The button is padded on top and on both sides by the row's horizontal spacing and
 * tagged for UI tests. On tablets it gets a fixed width; everywhere else it fills the width.
 */
package epg4

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.orientation.isLandscape
import app.orientation.isPortrait
import app.orientation.isTablet
import de.ixviren.foundation.ui.testTag
import de.ixviren.mobile.live.discovery.R
import de.ixviren.mobile.ui.widget.JoynButton.ButtonStyle
import de.ixviren.mobile.ui.widget.JoynButton
import de.ixviren.mobile.ui.widget.LazyBlockRowSpecs
import livepage.blocks.ChannelsLiveBlock

data class EpgBlockUiModel(
    val onClick: () -> Unit,
) : ChannelsLiveBlock {
    @Composable
    override fun Content(modifier: Modifier) {
        // TopStart alignment keeps a fixed-width tablet button at the start edge instead of
        // centring it.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            JoynButton(
                modifier = Modifier
                    .padding(top = LazyBlockRowSpecs.paddingHorizontal)
                    .padding(horizontal = LazyBlockRowSpecs.paddingHorizontal)
                    .testTag(EpgButton.BUTTON)
                    .then(
                        when {
                            // Portrait is checked first. A tablet that reports neither portrait
                            // nor landscape falls through to full width.
                            isTablet() && isPortrait() -> Modifier.width(474.dp)
                            isTablet() && isLandscape() -> Modifier.width(390.dp)
                            else -> Modifier.fillMaxWidth()
                        }
                    ),
                label = stringResource(R.string.epg_channel_list),
                icon = R.drawable.ic_epg_menu,
                action = onClick,
                style = ButtonStyle.create()
            )
        }
    }
}
