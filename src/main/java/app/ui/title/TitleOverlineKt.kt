/*
 * Draws a title's overline as one line of text, styled by the token chosen first by variant and
 * then by size.
 */
package app.ui.title

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import de.ixviren.interactivity.rubik.tokens.TitleDescriptionBodytextSize
import de.ixviren.interactivity.rubik.tokens.Tokens
import theme.TitleVariant
import app.rubik.ui.RubikText

@Composable
fun TitleOverline(
    modifier: Modifier = Modifier,
    tokens: Tokens,
    variant: TitleVariant,
    size: TitleDescriptionBodytextSize,
    textAlign: TextAlign = TextAlign.Start,
    text: String?
) {
    RubikText(
        modifier = modifier,
        text = text ?: "",
        token = tokens.title.overline.get(variant).get(size),
        textAlign = textAlign,
        maxLines = 1
    )
}
