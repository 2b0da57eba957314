/*
 * Renders a Material 3 button whose size, border, corner radius, opacity, colors and icon come
 * from design tokens. The tokens are picked by variant, size and the current enabled or pressed
 * state. The composable owns an interaction source, hands it to the Button and reads the pressed
 * flag back from it, so each press recomposes with pressed-state tokens. Override colors from
 * ButtonTokenMapper.stateColors take precedence over token colors, and the view model supplies the
 * click handler and the icon.
 */
package app.rubik.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.rubik.icon.Icon
import de.ixviren.interactivity.rubik.tokens.ButtonColorOverrides
import de.ixviren.interactivity.rubik.tokens.ComponentSizeSmMdLg
import de.ixviren.interactivity.rubik.tokens.Tokens
import theme.ButtonStyle

@Composable
fun ButtonAction(
    modifier: Modifier = Modifier,
    tokens: Tokens,
    variant: ButtonStyle,
    size: ComponentSizeSmMdLg,
    viewModel: ButtonActionViewModel,
    enabled: Boolean = true,
    overrides: ButtonColorOverrides? = null,
) {
    // Remembered so the same source survives recomposition; a fresh one on each pass would drop
    // the pressed state the Button reports into it.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()

    // Called with pressed, so these tokens and the override colors all follow pressed.
    val baseToken = ButtonTokenMapper.baseToken(tokens, variant, size, enabled, pressed)
    val iconToken = ButtonTokenMapper.iconToken(tokens, variant, size, enabled, pressed)
    val (fillOverride, iconOverride) = ButtonTokenMapper.stateColors(overrides, enabled, pressed)

    val fillColor = fillOverride ?: baseToken.color
    // There are three cases. With a fill color (from the override or the token), both container
    // and content are set, and the disabled slots repeat them so the disabled look comes from
    // DISABLED tokens rather than Material defaults. With only an icon override, just the content
    // color is set. Otherwise Material defaults apply. Example: enabled, pressed, base.pressed set
    // and onBase.pressed null gives the override fill with iconToken.background as content.
    val colors =
        fillColor?.let { fill ->
            val iconColor = iconOverride ?: iconToken.background
            ButtonDefaults.buttonColors(
                containerColor = Color(fill),
                contentColor = Color(iconColor),
                disabledContainerColor = Color(fill),
                disabledContentColor = Color(iconColor),
            )
        } ?: iconOverride?.let { icon ->
            ButtonDefaults.buttonColors(
                contentColor = Color(icon),
                disabledContentColor = Color(icon),
            )
        } ?: ButtonDefaults.buttonColors()

    // Width and height are added only when the token defines them; otherwise the caller's modifier
    // alone decides the size.
    val sizeModifier =
        modifier
            .let { base -> baseToken.width?.let { base.width(it.dp) } ?: base }
            .let { base ->
                baseToken.height?.let {
                    base.height(it.dp)
                            } ?: base
            }

    // No border token means no border at all; a border lacking width or color falls back to 0 dp
    // or Color.Unspecified, and a missing radius gives square corners.
    val border =
        baseToken.border?.let { border ->
            BorderStroke(
                width = border.width?.dp ?: 0.dp,
                color = border.color?.let { Color(it) } ?: Color.Unspecified,
            )
        }

    val shape = RoundedCornerShape(baseToken.border?.radius?.dp ?: 0.dp)
    val contentPadding = PaddingValues(0.dp)

    Button(
        onClick = viewModel.action,
        modifier = sizeModifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        border = border,
        contentPadding = contentPadding,
        interactionSource = interactionSource,
    ) {
        Box(modifier = Modifier.alpha(baseToken.opacity ?: 1F)) {
            val symbol = viewModel.icon

            Icon(
                token = iconToken,
                iconIdentifier = symbol,
                tint = iconOverride?.let { Color(it) },
            )
        }
    }
}
