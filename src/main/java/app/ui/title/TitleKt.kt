/*
 * Renders a title block as a full-width column of up to three optional parts (overline,
 * description and caption), each drawn only when its view model text is present. The gap between
 * parts comes from the size tokens. The horizontal alignment is turned into a text alignment for
 * each full-width child, so it is not used to place the children.
 */
package app.ui.title

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.util.htmlTextAlign
import de.ixviren.interactivity.rubik.tokens.TitleAllSizes
import de.ixviren.interactivity.rubik.tokens.Tokens
import theme.TitleVariant

@Composable
fun Title(
    tokens: Tokens,
    variant: TitleVariant,
    size: TitleAllSizes,
    alignment: Alignment.Horizontal,
    viewModel: TitleViewModel,
    headlineMaxLines: Int = 2,
    descriptionMaxLines: Int = Int.MAX_VALUE
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(tokens.title.base.get(size).gap.dp),
        horizontalAlignment = Alignment.Start
    ) {
        if (viewModel.overline != null) {
            TitleOverline(
                modifier = Modifier.fillMaxWidth(),
                tokens = tokens,
                variant = variant,
                size = size.adaptedToTexts(),
                textAlign = alignment.htmlTextAlign(),
                text = viewModel.overline
            )
        }
        // The description block is shown when either its headline or its body text is set; both
        // are passed on, nulls included, so TitleDescription decides which of them to draw.
        if (viewModel.description != null || viewModel.descriptionHeadline != null) {
            TitleDescription(
                modifier = Modifier.fillMaxWidth(),
                tokens = tokens,
                variant = variant,
                size = size,
                alignment = alignment,
                title = viewModel.descriptionHeadline,
                description = viewModel.description,
                titleMaxLines = headlineMaxLines,
                descriptionMaxLines = descriptionMaxLines
            )
        }
        if (viewModel.caption != null) {
            TitleCaption(
                modifier = Modifier.fillMaxWidth(),
                tokens = tokens,
                variant = variant,
                size = size,
                textAlign = alignment.htmlTextAlign(),
                text = viewModel.caption
            )
        }
    }
}
