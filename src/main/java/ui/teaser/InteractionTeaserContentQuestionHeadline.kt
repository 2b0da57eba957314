/*
 * Renders the question text with a typography token chosen by variant, size and state, capped at
 * three lines.
 */
package ui.teaser

import androidx.compose.runtime.Composable
import app.rubik.ui.RubikText
import de.ixviren.interactivity.rubik.tokens.Tokens
import p3.j_2
import theme.TeaserSize
import theme.TeaserState
import ui.model.TeaserVariant

@Composable
fun InteractionTeaserContentQuestionHeadline(
    tokens: Tokens,
    variant: TeaserVariant,
    size: TeaserSize,
    state: TeaserState,
    text: String? = null,
    enabled: Boolean = true,
) {
    // A null text renders as an empty string rather than skipping the text element.
    RubikText(
        text = text ?: "",
        token = tokens.interactionTeaser.content.question.headline.get(
            variant = variant,
            size = size,
            state = if (enabled) state else TeaserState.DISABLED,
        ),
        textAlign = j_2.b.a(),
        maxLines = 3,
    )
}
