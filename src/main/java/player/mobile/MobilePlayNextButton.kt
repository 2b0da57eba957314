/*
 * Renders a mobile player text-and-icon button with a "next-video-button" test tag. Each click
 * sends PlayerUiAction.UserInteraction.PlayNext to onAction, and the default onAction ignores it.
 */
package player.mobile

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.ixviren.player.core.models.PlayerUiAction
import de.ixviren.player.ui.R
import app.player.ui.badgeStyle
import app.player.ui.testTag

@Composable
public fun MobilePlayNextButton(
    title: String,
    modifier: Modifier = Modifier,
    useLargeIcon: Boolean = true,
    onAction: (PlayerUiAction) -> Unit = { _: PlayerUiAction -> },
) {
    val iconId = if (useLargeIcon) {
        R.drawable.ic_play_next_24dp
    } else {
        R.drawable.ic_play_next_28dp
    }
    MobilePlayer2TextIconButton(
        title = title,
        iconRes = iconId,
        onClick = { onAction.invokePlayNext() },
        modifier = modifier
            .testTag("next-video-button", true),
        textStyle = badgeStyle,
    )
}

/**
 * Extension on the callback type so the click lambda stays one call. It always passes the fixed
 * PlayNext action and nothing else.
 */
private fun ((PlayerUiAction) -> Unit).invokePlayNext() {
    invoke(PlayerUiAction.UserInteraction.PlayNext)
}
