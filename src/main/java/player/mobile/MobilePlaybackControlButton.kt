/*
 * Renders a drawable icon inside an IconButton; the qaIdentifier overload applies testTag with
 * that identifier to the modifier and delegates to the basic overload.
 */
package player.mobile

import androidx.annotation.DrawableRes
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.player.ui.testTag

/**
 * onClick defaults to a no-op; IconButton ignores clicks while enabled is false.
 */
@Composable
fun MobilePlaybackControlButton(
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {}
) {
    IconButton(
        modifier = modifier,
        onClick = onClick,
        enabled = enabled
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null
        )
    }
}

@Composable
fun MobilePlaybackControlButton(
    @DrawableRes iconRes: Int,
    qaIdentifier: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {}
) {
    // testTag is chained onto the caller's modifier, so caller-supplied modifiers still apply.
    MobilePlaybackControlButton(
        iconRes = iconRes,
        modifier = modifier.testTag(qaIdentifier, true),
        enabled = enabled,
        onClick = onClick
    )
}
