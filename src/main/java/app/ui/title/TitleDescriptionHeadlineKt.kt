/*
 * Renders the description headline with RubikText, capped at two lines by default, with its
 * TextAlign mapped from the horizontal alignment by AdEventController.
 */
package app.ui.title

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import app.rubik.ui.RubikText

import de.ixviren.interactivity.rubik.tokens.TitleAllSizes
import de.ixviren.interactivity.rubik.tokens.Tokens

import theme.TitleVariant

import alignment.AdEventController

@Composable
public fun TitleDescriptionHeadline(
    modifier: Modifier = Modifier,
    tokens: Tokens,
    variant: TitleVariant,
    size: TitleAllSizes,
    text: String?,
    alignment: Alignment.Horizontal,
    maxLines: Int = 2,
) {
    // Unlike the caption and body text, the token here is chosen by size directly, without
    // adaptedToTexts; a null text becomes an empty string.
    RubikText(
        modifier = modifier,
        text = text ?: "",
        token = tokens.title.description.title.get(variant)
            .get(size),
        maxLines = maxLines,
        textAlign = AdEventController.toTextAlign(alignment),
    )
}
