/*
 * Stacks a headline above body text in a Column, spaced by the gap from the base description token
 * for the given size. Both children get the same tokens, variant, size and alignment, and each has
 * its own line limit, unlimited by default.
 */
package app.ui.title

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import de.ixviren.interactivity.rubik.tokens.TitleAllSizes
import de.ixviren.interactivity.rubik.tokens.Tokens

import theme.TitleVariant

@Composable
public fun TitleDescription(
    modifier: Modifier = Modifier,
    tokens: Tokens,
    variant: TitleVariant,
    size: TitleAllSizes,
    alignment: Alignment.Horizontal = Alignment.Start,
    title: String?,
    description: String?,
    titleMaxLines: Int = Int.MAX_VALUE,
    descriptionMaxLines: Int = Int.MAX_VALUE,
) {
    val baseToken = tokens.title.description.base
        .get(size)
    // The raw gap is wrapped as Dp, so a gap of 8 puts 8.dp between headline and body.
    val gap = Dp(baseToken.gap)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(space = gap),
        horizontalAlignment = Alignment.Start,
    ) {
        // The headline gets the caller's modifier as well as the Column, so that modifier acts at
        // both levels.
        TitleDescriptionHeadline(
            modifier = modifier,
            tokens = tokens,
            variant = variant,
            size = size,
            text = title,
            alignment = alignment,
            maxLines = titleMaxLines,
        )
        TitleDescriptionBodyText(
            tokens = tokens,
            variant = variant,
            size = size,
            text = description,
            alignment = alignment,
            maxLines = descriptionMaxLines,
        )
    }
}
