/*
 * Renders a page-variant title sized and aligned for the teaser size: Sm and Md both use the Sm
 * title, Lg uses the Md title, and only Sm centres the text.
 */
package app.ui.stageteaser

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.ui.title.Title
import app.ui.title.TitleViewModel
import de.ixviren.interactivity.rubik.tokens.ComponentSizeSmMdLg
import de.ixviren.interactivity.rubik.tokens.TitleAllSizes
import de.ixviren.interactivity.rubik.tokens.Tokens
import theme.TitleVariant

@Composable
fun renderTitle(
    tokens: Tokens,
    size: ComponentSizeSmMdLg,
    viewModel: TitleViewModel
) {
    val color = TitleVariant.Page
    val titleSize = when (size) {
        ComponentSizeSmMdLg.Sm, ComponentSizeSmMdLg.Md -> TitleAllSizes.Sm
        else -> TitleAllSizes.Md
    }
    val titleAlign = if (size == ComponentSizeSmMdLg.Sm) {
        // center text horizontally for the small size
        Alignment.CenterHorizontally
    } else {
        Alignment.Start
    }
    // Both trailing arguments are fixed at 3 for every teaser size.
    Title(tokens, color, titleSize, titleAlign, viewModel, 3, 3)
}
