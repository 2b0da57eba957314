/*
 * Lays out a full-width, top-aligned row for a stage teaser header, padded by the size-specific
 * stage-teaser content tokens. It passes the same tokens and size to the caller's content lambda,
 * so the children it draws can style themselves to match the header.
 */
package app.ui.stageteaser

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.rubik.util.toPaddingValues
import de.ixviren.interactivity.rubik.tokens.ComponentSizeSmMdLg
import de.ixviren.interactivity.rubik.tokens.Tokens

@Composable
fun StageTeaserHeader(
    tokens: Tokens,
    size: ComponentSizeSmMdLg,
    content: @Composable ((Tokens, ComponentSizeSmMdLg) -> Unit),
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(tokens.stageTeaser.content.base[size].padding.toPaddingValues()),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(tokens.stageTeaser.content.tags.gap.dp),
            verticalAlignment = Alignment.Top,
        ) {
            content(tokens, size)
        }
    }
}
