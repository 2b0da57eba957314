/*
 * Renders a one-line caption with RubikText, styled by the caption token picked by variant and
 * then by size after adaptedToTexts.
 */
package app.ui.title

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import app.rubik.ui.RubikText

import de.ixviren.interactivity.rubik.tokens.TitleAllSizes
import de.ixviren.interactivity.rubik.tokens.Tokens

import androidx.compose.ui.text.style.TextAlign

import theme.TitleVariant

@Composable
public fun TitleCaption(
    modifier: Modifier = Modifier,
    tokens: Tokens,
    variant: TitleVariant,
    size: TitleAllSizes,
    textAlign: TextAlign = TextAlign.Start,
    text: String?,
) {
    // A null text becomes an empty string, so the caption still composes and keeps its place in
    // the layout.
    RubikText(
        modifier = modifier,
        text = text ?: "",
        token = tokens.title.caption.get(variant)
            .get(size.adaptedToTexts()),
        maxLines = 1,
        textAlign = textAlign,
    )
}
