package ui.teaser

import androidx.compose.runtime.Composable
import app.rubik.ui.RubikButton
import app.rubik.ui.RubikButtonViewModel
import de.ixviren.interactivity.rubik.tokens.ButtonColorOverrides
import de.ixviren.interactivity.rubik.tokens.ComponentSizeSmMdLg
import de.ixviren.interactivity.rubik.tokens.Tokens
import theme.ButtonStyle
import theme.TeaserState

/**
 * The call to action of an interaction teaser: a prominent small button whose look follows the
 * teaser's state, with the teaser's colour overrides.
 */
@Composable
fun InteractionTeaserContentButton(
    tokens: Tokens,
    viewModel: RubikButtonViewModel,
    state: TeaserState,
    enable: Boolean = true,
    overrides: ButtonColorOverrides? = null,
) = RubikButton(
    tokens = tokens,
    viewModel = viewModel,
    variant = ButtonStyle.Prominent,
    size = ComponentSizeSmMdLg.Sm,
    enabled = enable,
    modedState = state,
    overrides = overrides,
)
