/*
 * Draws a close button that shows the 28dp close drawable, forwards taps to the given callback,
 * and carries a test tag so tests can find it.
 */
package player.mobile

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.player.ui.testTag
import de.ixviren.player.ui.R

@Composable
fun MobilePlayer2CloseIcon(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    IconButton(
        modifier = modifier.testTag("close-icon", true),
        onClick = onClick,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_close_28dp),
            contentDescription = null,
        )
    }
}
