/*
 * Wraps PlayerButton with defaults for the player's error screen: a retry label from string
 * resources, a background taken from PlayerColors and the ambient text style.
 */
package player.mobile

import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import app.player.ui.PlayerColors
import de.ixviren.player.ui.R

@Composable
public fun errorButton(
    modifier: Modifier = Modifier,
    text: String = stringResource(R.string.player_error_default_retry_button),
    colors: ButtonColors = ButtonDefaults.buttonColors(
        backgroundColor = PlayerColors.backgroundColor,
    ),
    textStyle: TextStyle = LocalTextStyle.current,
    testTag: String = "",
    onClick: () -> Unit = {},
) {
    // Modifier.then(modifier) returns the caller's modifier, because chaining onto the empty
    // Modifier adds nothing; the click handler and an empty testTag are passed on as given.
    PlayerButton(
        modifier = Modifier.then(modifier),
        text = text,
        colors = colors,
        style = textStyle,
        tag = testTag,
        onClick = onClick
    )
}
