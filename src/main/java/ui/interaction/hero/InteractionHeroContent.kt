/*
 * Wraps caller content in a Box aligned to the top start, with padding from the interaction hero
 * content tokens for the given size. The same tokens and size are passed on to the content lambda,
 * so nested pieces can pick matching sizes. The padding is looked up for every size, but it is
 * applied only for Md and Lg.
 */
package ui.interaction.hero

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.ixviren.interactivity.rubik.tokens.ComponentSizeSmMdLg
import de.ixviren.interactivity.rubik.tokens.Tokens
import app.rubik.util.toPaddingValues as asPaddingValues

@Composable
fun InteractionHeroContent(
    modifier: Modifier = Modifier,
    tokens: Tokens,
    size: ComponentSizeSmMdLg,
    content: @Composable (tokens: Tokens, size: ComponentSizeSmMdLg) -> Unit,
) = Box(
    modifier = modifier.modifierForSize(
        tokens.interactionHero.content.base[size].padding.asPaddingValues(),
        size,
    ),
    contentAlignment = Alignment.TopStart,
    propagateMinConstraints = false,
) {
    // Content gets the same size that chose the padding, so the padding and the nested pieces stay
    // in step.
    content(tokens, size)
}

// The small size ignores the token padding.
@Stable
private fun Modifier.modifierForSize(
    padding: PaddingValues,
    sizes: ComponentSizeSmMdLg,
) = when (sizes) {
    ComponentSizeSmMdLg.Sm -> this
    ComponentSizeSmMdLg.Md -> this.padding(padding)
    ComponentSizeSmMdLg.Lg -> this.padding(padding)
}
