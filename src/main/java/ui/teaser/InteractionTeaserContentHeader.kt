package ui.teaser

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.ixviren.interactivity.rubik.tokens.Tokens

/**
 * The header row of an interaction teaser: the left tags from the start, the right tags at the end,
 * spaced by the header token's gap (0 when the token has none). The tags have no disabled look, so
 * [enable] leaves them as they are.
 */
@Composable
fun InteractionTeaserContentHeader(
    tokens: Tokens,
    viewModel: InteractionTeaserContentHeaderViewModel,
    enable: Boolean = true,
) {
    val gap = (tokens.interactionTeaser.content.header.base.gap ?: 0f).dp
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(gap),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        viewModel.leftTags.forEach { InteractionTeaserTag(tokens, it) }
        Spacer(Modifier.weight(1f))
        viewModel.rightTags.forEach { InteractionTeaserTag(tokens, it) }
    }
}
