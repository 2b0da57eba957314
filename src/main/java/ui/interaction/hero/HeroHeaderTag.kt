package ui.interaction.hero

import androidx.compose.runtime.Composable
import app.tag.Tag
import app.tag.TagViewModel
import de.ixviren.interactivity.rubik.tokens.ComponentSizeSmLg
import de.ixviren.interactivity.rubik.tokens.Tokens
import theme.TagType

/**
 * This is always a large LIVE tag with the fixed title "LIVE".
 */
@Composable
fun tag(tokens: Tokens): Unit = Tag(
    tokens = tokens,
    size = ComponentSizeSmLg.Lg,
    type = TagType.LIVE,
    viewModel = TagViewModel(
        title = "LIVE",
    ),
)
