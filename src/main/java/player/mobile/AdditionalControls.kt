/*
 * Shows two small icon buttons for the mobile player: an optional track-selection button, then a
 * mute toggle. Both take their size from the compact flag. Neither button handles its click
 * itself; each click becomes a PlayerUiAction passed to onAction.
 */
package player.mobile

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Language
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.player.ui.testTag
import de.ixviren.player.core.models.PlayerUiAction
import de.ixviren.player.ui.R

@Composable
fun MobileAdditionalControls(
    showTrackSelection: Boolean,
    compact: Boolean = true,
    muted: Boolean = false,
    isDisabled: Boolean = false,
    onAction: (PlayerUiAction) -> Unit = {}
) {
    // Compact layouts use 24 dp and others use 28 dp. The same size goes to both buttons and to
    // the spacer so they stay aligned.
    val iconSize = (if (compact) 24 else 28).dp
    when {
        showTrackSelection -> {
            IconButton(
                onClick = { onAction(PlayerUiAction.UserInteraction.ShowTrackSelectionMenu) },
                modifier = Modifier
                    .size(iconSize)
                    .testTag("track-selection", true)
            ) {
                Icon(
                    imageVector = Icons.Outlined.Language,
                    contentDescription = null
                )
            }
        }
        else -> {
            // placeholder to keep button alignment
            Spacer(Modifier.size(iconSize))
        }
    }
    // The click sends the opposite of the current state: Unmute while muted, Mute otherwise. Only
    // this button honours isDisabled.
    IconButton(
        onClick = {
            onAction(
                if (muted) PlayerUiAction.UserInteraction.Unmute else PlayerUiAction.UserInteraction.Mute
            )
        },
        modifier = Modifier.size(iconSize),
        enabled = !isDisabled,
    ) {
        // The icon and the test tag both follow muted, so tests find "unmute-button" while sound
        // is off.
        Icon(
            painter = painterResource(if (muted) R.drawable.ic_volume_muted else R.drawable.ic_volume_unmuted),
            contentDescription = null,
            modifier = Modifier
                .size(iconSize)
                .testTag(if (muted) "unmute-button" else "mute-button", true)
        )
    }
}
