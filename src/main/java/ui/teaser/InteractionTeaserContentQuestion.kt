/*
 * Wraps the question headline in a box padded by the question tokens, so callers position it
 * through the modifier while the spacing comes from the tokens.
 */
package ui.teaser

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.ixviren.interactivity.rubik.tokens.Tokens
import theme.TeaserSize
import theme.TeaserState
import ui.model.TeaserVariant
import app.rubik.util.toPaddingValues

@Composable
fun InteractionTeaserContentQuestion(
    modifier: Modifier = Modifier,
    tokens: Tokens,
    variant: TeaserVariant,
    size: TeaserSize,
    state: TeaserState,
    text: String? = null,
    enabled: Boolean = true,
) {
    Box(
        modifier = modifier
            .padding(tokens.interactionTeaser.content.question.base.padding.toPaddingValues()),
    ) {
        // When enabled is false the state becomes DISABLED here, and the headline repeats the same
        // check, so either flag alone disables it.
        InteractionTeaserContentQuestionHeadline(
            tokens = tokens,
            variant = variant,
            size = size,
            state = if (enabled) state else TeaserState.DISABLED,
            text = text,
            enabled = enabled,
        )
    }
}
