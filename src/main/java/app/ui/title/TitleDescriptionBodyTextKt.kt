/*
 * Renders description body text inside a full-width Box, so that one horizontal alignment can set
 * both where the text sits in the row and how its lines align. AdEventController turns that
 * alignment into a Box alignment and a TextAlign.
 */
package app.ui.title

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import app.rubik.ui.RubikText

import de.ixviren.interactivity.rubik.tokens.TitleAllSizes
import de.ixviren.interactivity.rubik.tokens.Tokens

import theme.TitleVariant

import alignment.AdEventController

@Composable
public fun TitleDescriptionBodyText(
    tokens: Tokens,
    variant: TitleVariant,
    size: TitleAllSizes,
    text: String?,
    alignment: Alignment.Horizontal,
    maxLines: Int = Int.MAX_VALUE,
) {
    // Filling the width gives Modifier.align room to move the text across the whole row; children
    // without their own alignment would sit at TopStart.
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // A null text becomes an empty string, and the default maxLines of Int.MAX_VALUE leaves
        // the line count unlimited unless a caller caps it.
        RubikText(
            modifier = Modifier.align(AdEventController.toAlignment(alignment)),
            text = text ?: "",
            token = tokens.title.description.bodytext
                .get(variant)
                .get(size.adaptedToTexts()),
            maxLines = maxLines,
            textAlign = AdEventController.toTextAlign(alignment),
        )
    }
}
