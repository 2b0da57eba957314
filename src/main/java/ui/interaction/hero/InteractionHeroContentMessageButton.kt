/*
 * Renders a subtle-style button inside the hero message. A null text becomes an empty label, and
 * the optional click callback is passed through as the button action. The hero size is narrowed to
 * the sizes the button is given here.
 */
package ui.interaction.hero

import androidx.compose.runtime.Composable
import app.rubik.ui.RubikButton
import app.rubik.ui.RubikButtonViewModel
import de.ixviren.interactivity.rubik.tokens.ComponentSizeSmMdLg
import de.ixviren.interactivity.rubik.tokens.Tokens
import theme.ButtonStyle

@Composable
fun InteractionHeroContentMessageButton(
    tokens: Tokens,
    size: ComponentSizeSmMdLg,
    text: String? = null,
    onClick: (() -> Unit)? = null,
) = RubikButton(
    tokens = tokens,
    viewModel = RubikButtonViewModel(
        text = text ?: "",
        null,
        action = onClick,
    ),
    variant = ButtonStyle.Subtle,
    // Only the large size is kept; every other size uses a medium button.
    size = when (size) {
        ComponentSizeSmMdLg.Lg -> ComponentSizeSmMdLg.Lg
        else -> ComponentSizeSmMdLg.Md
    },
)
