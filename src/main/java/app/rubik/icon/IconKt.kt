/*
 * Draws a drawable resource as a Material 3 icon, sized and tinted from an IconToken. Width and
 * height are applied separately, each only when the token defines it. The tint falls back to the
 * token's background when the caller passes none.
 */
package app.rubik.icon

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.material3.Icon as PopupIcon
import de.ixviren.interactivity.rubik.tokens.IconToken

@Composable
internal fun Icon(
    token: IconToken,
    iconIdentifier: ButtonIcon,
    tint: Color? = null,
) {
    var modifier: Modifier = Modifier
    // A token width of 24 becomes Dp(24f), and a null width leaves the icon's default width.
    token.width?.let {
        modifier = modifier.width(Dp(it.toFloat()))
    }
    token.height?.let {
        modifier = modifier.height(Dp(it.toFloat()))
    }
    PopupIcon(
        painter = painterResource(iconIdentifier.drawableRes),
        contentDescription = null,
        modifier = modifier,
        tint = if (tint != null) {
            tint
        } else {
            Color(token.background)
        }
    )
}
