package player.mobile

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.player.ui.testTag
import de.ixviren.player.ui.R

/**
 * The player's close button (showErrorContent's top-left corner): a white cross on the dark player,
 * a black one when [inverted] (for a light background).
 */
@Composable
fun CloseButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    inverted: Boolean = false,
) {
    IconButton(
        modifier = modifier.testTag("close-button", true),
        onClick = onClick,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_close_28dp),
            contentDescription = null,
            tint = if (inverted) Color.Black else Color.White,
        )
    }
}
