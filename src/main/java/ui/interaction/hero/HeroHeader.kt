/*
 * Lays out a full-width, vertically centred row whose padding comes from the size-keyed hero
 * header tokens. The same tokens and size go to both slot lambdas, so each slot can pick its own
 * size-matched tokens.
 */
package ui.interaction.hero

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.rubik.util.toPaddingValues
import de.ixviren.interactivity.rubik.tokens.ComponentSizeSmMdLg
import de.ixviren.interactivity.rubik.tokens.Tokens

@Composable
fun header(
    tokens: Tokens,
    size: ComponentSizeSmMdLg,
    left: @Composable Tokens.(ComponentSizeSmMdLg) -> Unit,
    right: @Composable Tokens.(ComponentSizeSmMdLg) -> Unit,
) = tokens.interactionHero.header.base[size].let { base ->
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(base.padding.toPaddingValues()),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        left(tokens, size)
        // This zero-size spacer is a third child, so under SpaceBetween the right slot stays at
        // the end edge even when left emits nothing.
        Spacer(Modifier)
        right(tokens, size)
    }
}
