/*
 * Renders the hero message title as a page title from the given TitleViewModel. The hero size is
 * mapped to a title size: Sm and Md use the small title and Lg uses the medium one. The title is
 * centred only for Sm, which matches the message column's alignment, and the headline is limited
 * to three lines.
 */
package ui.interaction.hero

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import de.ixviren.interactivity.rubik.tokens.ComponentSizeSmMdLg
import de.ixviren.interactivity.rubik.tokens.TitleAllSizes
import de.ixviren.interactivity.rubik.tokens.Tokens
import theme.TitleVariant
import app.ui.title.Title
import app.ui.title.TitleViewModel

@Composable
fun InteractionHeroContentMessageTitle(
    tokens: Tokens,
    size: ComponentSizeSmMdLg,
    viewModel: TitleViewModel,
) = Title(
    tokens = tokens,
    variant = TitleVariant.Page,
    size = when (size) {
        ComponentSizeSmMdLg.Sm, ComponentSizeSmMdLg.Md -> TitleAllSizes.Sm
        ComponentSizeSmMdLg.Lg -> TitleAllSizes.Md
    },
    alignment = when (size) {
        ComponentSizeSmMdLg.Sm -> Alignment.CenterHorizontally
        ComponentSizeSmMdLg.Md, ComponentSizeSmMdLg.Lg -> Alignment.Start
    },
    viewModel = viewModel,
    headlineMaxLines = 3,
)
