/*
 * Shows a fixed large tag in the LIVE variant labelled "LIVE"; it takes only tokens, so callers
 * cannot change its text or size.
 */
package ui.interaction.hero

import androidx.compose.runtime.Composable
import app.tag.Tag
import app.tag.TagViewModel
import de.ixviren.interactivity.rubik.tokens.ComponentSizeSmLg
import de.ixviren.interactivity.rubik.tokens.Tokens
import theme.AssetType

@Composable
fun tag(tokens: Tokens): Unit = Tag(
    tokens = tokens,
    size = ComponentSizeSmLg.Lg,
    variant = AssetType.LIVE,
    viewModel = TagViewModel(
        text = "LIVE",
    ),
)
