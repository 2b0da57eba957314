/*
 * Renders a PlayableTeaserCard placeholder that fills only three slots with shared placeholder
 * content, ignores clicks and uses the COMPACT style by default.
 */
package asset

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
public fun PlayableTeaserPlaceholderCard(
    modifier: Modifier = Modifier,
    style: PlayableTeaserCardStyle = PlayableTeaserCardStyle.COMPACT,
) {
    PlayableTeaserCard(
        modifier = modifier,
        style = style,
        PlayableTeaserPlaceholderComposables.lambda20,
        metaEnd = PlayableTeaserPlaceholderComposables.lambda32,
        metaExtra = PlayableTeaserPlaceholderComposables.lambda26,
        onClick = {},
    )
}
