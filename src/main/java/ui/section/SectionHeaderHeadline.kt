/*
 * Renders a section header headline with the RubikText token looked up from the tokens for the
 * given variant and size; null text shows as empty, and a missing token throws.
 */
package ui.section

import app.rubik.ui.RubikText
import androidx.compose.runtime.Composable
import de.ixviren.interactivity.rubik.tokens.Tokens
import theme.BrandFragment
import theme.PlaybackConfig

@Composable
fun SectionHeaderHeadline(
    tokens: Tokens,
    variant: BrandFragment,
    size: PlaybackConfig,
    text: String? = null
) =
    RubikText(
        text = text ?: "",
        token = tokens.section.header.headline.get(
            variant = variant,
            size = size,
        )!!,
    )
