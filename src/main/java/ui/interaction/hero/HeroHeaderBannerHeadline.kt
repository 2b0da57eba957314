/*
 * Renders the banner headline through RubikText with the size-keyed headline token; a null text
 * renders as empty, and maxLines defaults to no limit.
 */
package ui.interaction.hero

import androidx.compose.runtime.Composable
import app.rubik.ui.RubikText
import de.ixviren.interactivity.rubik.tokens.ComponentSizeSmLg
import de.ixviren.interactivity.rubik.tokens.Tokens

@Composable
fun headline(
    tokens: Tokens,
    size: ComponentSizeSmLg,
    text: String? = null,
    maxLines: Int = Int.MAX_VALUE,
): Unit = RubikText(
    text = text ?: "",
    token = tokens.interactionHero.header.banner.headline[size],
    maxLines = maxLines,
)
