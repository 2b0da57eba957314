/*
 * Two composables wrap JoynButton with the gradient primary style, a fixed string label, an icon
 * and an automation tag from GenresButtonId. The caller supplies only the modifier and the click
 * action.
 */
package genres

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.ixviren.foundation.ui.testTag as automationId
import de.ixviren.mobile.live.discovery.R
import de.ixviren.mobile.ui.widget.JoynButton

@Composable
fun GenresReloadButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The tag is chained onto the caller's modifier, so anything the caller set on that modifier
    // still applies.
    JoynButton(
        label = stringResource(R.string.genres_error_reload_button_title),
        style = JoynButton.ButtonStyle.gradientPrimary,
        modifier = modifier.automationId(GenresButtonId.RELOAD_BUTTON),
        icon = R.drawable.ic_reload,
        action = onClick
    )
}

@Composable
fun GenresTvProgramButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Same setup as the reload button, but with the EPG label, icon and tag.
    JoynButton(
        label = stringResource(R.string.genres_epg_card_button_title),
        style = JoynButton.ButtonStyle.gradientPrimary,
        icon = R.drawable.ic_epg_menu,
        modifier = modifier.automationId(GenresButtonId.TV_PROGRAM_BUTTON),
        action = onClick
    )
}
