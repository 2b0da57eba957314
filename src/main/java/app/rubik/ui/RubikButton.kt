/*
 * Renders a Material3 button whose look comes from design tokens picked by variant and size.
 * RubikButton tracks its own pressed state, then gets base, icon and label tokens from
 * ButtonTokenVariant, using the moded state when given and otherwise enabled plus pressed. Color
 * overrides take precedence over token colors. The base token sets opacity, border, corner radius,
 * padding, gap and fixed size, and a Row orders icon and label by the view model's icon position.
 */
package app.rubik.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import app.rubik.icon.ButtonIcon
import app.rubik.icon.Icon
import app.rubik.util.toPaddingValues

import de.ixviren.interactivity.rubik.tokens.ButtonColorOverrides
import de.ixviren.interactivity.rubik.tokens.ComponentSizeSmMdLg
import de.ixviren.interactivity.rubik.tokens.LabelToken
import de.ixviren.interactivity.rubik.tokens.Tokens

import theme.ButtonStyle
import theme.IconPosition
import theme.TeaserState

@Composable
fun RubikButton(
    modifier: Modifier = Modifier,
    tokens: Tokens,
    viewModel: RubikButtonViewModel,
    variant: ButtonStyle,
    size: ComponentSizeSmMdLg,
    enabled: Boolean = true,
    modedState: TeaserState? = null,
    overrides: ButtonColorOverrides? = null
) {
    // Remembered so the pressed state survives recomposition; the same source is passed to Button
    // so presses feed back here.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val tokenProvider = ButtonTokenVariant(tokens = tokens, variant = variant, size = size)
    // A non-null modedState takes over, so enabled and isPressed no longer pick the token.
    val baseToken = modedState?.let { tokenProvider.baseToken(it) }
        ?: tokenProvider.baseToken(enabled, isPressed)

    val iconToken = modedState?.let { tokenProvider.iconToken(it) }
        ?: tokenProvider.iconToken(enabled, isPressed)

    val labelToken = modedState?.let { tokenProvider.labelToken(it) }
        ?: tokenProvider.labelToken(enabled, isPressed)

    // Override colors come first; a null part falls back below.
    val (containerRaw, contentRaw) = tokenProvider.stateColors(overrides, enabled, isPressed)
    // Opacity applies to the whole button, border included; null means fully opaque.
    val alphaModifier = modifier.alpha(baseToken.opacity ?: 1f)

    // No border token means no stroke; a missing width becomes 0dp and a missing color
    // transparent.
    val stroke = baseToken.border?.let {
        BorderStroke(
            width = it.width?.dp ?: 0.dp,
            color = it.color?.let { color -> Color(color) } ?: Color.Transparent
        )
    }

    val paddingValues = baseToken.padding.toPaddingValues()

    // Corner radius lives on the border token, so no border or no radius gives square corners.
    val shapeTokenValue = baseToken.border?.radius?.dp
        ?: 0.dp
    val shape = RoundedCornerShape(shapeTokenValue)

    // Both null leaves containerColor null and Button gets default colors.
    val containerColorToken = containerRaw ?: baseToken.color

    val containerColor = containerColorToken?.let { Color(it) }
    val content = contentRaw?.let { Color(it) }

    Button(
        onClick = { viewModel.action?.invoke() },
        modifier = alphaModifier,
        enabled = enabled,
        shape = shape,
        colors = containerColor
            ?.let {
                // Disabled uses the same container color, so disabling does not swap in the
                // default disabled fill.
                ButtonDefaults.buttonColors(
                    containerColor = it,
                    disabledContainerColor = it,
                )
            } ?: ButtonDefaults.buttonColors(),
        border = stroke,
        contentPadding = paddingValues,
        interactionSource = interactionSource,
    ) {
        // A null text still renders, as an empty label.
        val buttonText = viewModel.text ?: ""
        val reversed = viewModel.mode == IconPosition.RightIcon
        // Null text gives a zero gap, so an icon-only button has no extra space.
        val gapSize = viewModel.text?.let { baseToken.gap.dp } ?: 0.dp

        Row(
            modifier = Modifier
                .let {
                    // Height and width are set only when the token gives them; otherwise the Row
                    // wraps its content.
                    baseToken.height?.let { h -> it.height(h.dp) } ?: it
                }
                .let {
                    baseToken.width?.let { w -> it.width(w.dp) } ?: it
                }, verticalAlignment = Alignment.CenterVertically
        ) {
            // Text comes first when there is no icon or the icon sits on the right
            if (viewModel.icon == null || reversed) {
                TextComponent(
                    text = buttonText,
                    token = labelToken,
                    color = content
                )
            }
            // RightIcon with an icon gives text, gap, icon; with no icon, only text shows.
            if (viewModel.icon != null && reversed) {
                Spacer(Modifier.width(gapSize))
            }
            viewModel.icon?.let { icon ->
                Icon(token = iconToken, iconIdentifier = icon, tint = content)
            }
            // Left icon order is icon, gap, text.
            if (viewModel.icon != null && !reversed) {
                Spacer(Modifier.width(gapSize))
            }
            if (viewModel.icon != null && !reversed) {
                TextComponent(
                    text = buttonText,
                    token = labelToken,
                    color = content
                )
            }
        }
    }
}

@Composable
fun TextComponent(
    text: String,
    token: LabelToken,
    color: Color? = null
) {
    // Labels are kept to one line.
    RubikText(
        text = text,
        token = token,
        maxLines = 1,
        color = color
    )
}
