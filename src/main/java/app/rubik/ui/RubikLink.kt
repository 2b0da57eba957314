/*
 * Draws a token-styled link as a Material button for one size. Size tokens give height, width,
 * border, corner radius, container colour, padding and icon gap, while label and icon tokens come
 * from LinkTokenMapper and also depend on enabled. A row inside the button holds the text and the
 * optional icon, and iconPosition places the icon before or after the text.
 */
package app.rubik.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.rubik.icon.ButtonIcon
import app.rubik.icon.Icon
import app.rubik.util.toPaddingValues
import de.ixviren.interactivity.rubik.tokens.BaseToken
import de.ixviren.interactivity.rubik.tokens.ComponentSizeSmMdLg
import de.ixviren.interactivity.rubik.tokens.Tokens
import theme.IconPosition

@Composable
fun RubikLink(
    modifier: Modifier = Modifier,
    tokens: Tokens,
    size: ComponentSizeSmMdLg,
    iconPosition: IconPosition? = IconPosition.LeftIcon,
    icon: ButtonIcon? = null,
    text: String?,
    action: () -> Unit = {},
    enabled: Boolean = true
) {
    // The size's base entry is cast to BaseToken, so any other type there throws
    // ClassCastException.
    val baseToken = tokens.link.base.get(size) as BaseToken
    val iconToken = LinkTokenMapper.iconToken(tokens, size, enabled)

    // Height and width apply only when the token sets them; otherwise the caller's modifier sizes
    // the button.
    var buttonModifier = baseToken.height?.let {
        modifier.height(it.dp)
    } ?: modifier
    buttonModifier = baseToken.width?.let {
        buttonModifier.width(it.dp)
    } ?: buttonModifier

    // No border token means no border; a missing width or colour falls back to 0 dp or
    // Color.Unspecified.
    val border = baseToken.border?.let {
        BorderStroke(
            it.width?.toFloat()?.dp ?: 0.dp,
            it.color?.let { color -> Color(color.toInt()) } ?: Color.Unspecified
        )
    }

    val shape = RoundedCornerShape(
        baseToken.border?.radius?.toFloat()?.dp ?: 0.dp
    )
    // Token colours go through toInt() and are read by Color(Int) as packed ARGB.
    val containerColor = baseToken.color?.let { Color(it.toInt()) } ?: Color.Unspecified
    // Disabled uses the same colour, so Material does not grey out the link's container.
    val colors = ButtonDefaults.buttonColors(
        containerColor = containerColor,
        disabledContainerColor = containerColor
    )

    Button(
        onClick = action,
        modifier = buttonModifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        border = border

    ) {
        val labelToken = LinkTokenMapper.labelToken(tokens, size, enabled)
        // The gap sits between the icon and the text, on whichever side the text is
        val iconEndpadding = (text?.let { baseToken.gap.dp } ?: 0.dp).let { if (iconPosition == IconPosition.RightIcon) 0.dp else it }
        val iconStartpadding = (text?.let { baseToken.gap.dp } ?: 0.dp).let { if (iconPosition == IconPosition.RightIcon) it else 0.dp }

        Row(
            modifier = Modifier.padding(baseToken.padding.toPaddingValues()),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Text comes first when there is no icon or the icon sits on the right; null text
            // renders as an empty string.
            if (icon == null || iconPosition == IconPosition.RightIcon) {
                RubikText(text = text ?: "", token = labelToken)
            }

            if (icon != null) {
                Box(
                    modifier = Modifier.padding(start = iconStartpadding, end = iconEndpadding),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(iconToken, icon)
                }
            }

            // Of the two RubikText calls, exactly one runs for any combination of icon and
            // position.
            if (icon != null && iconPosition != IconPosition.RightIcon) {
                RubikText(text = text ?: "", token = labelToken)
            }
        }
    }
}
