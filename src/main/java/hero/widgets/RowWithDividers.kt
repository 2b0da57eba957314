/*
 * Lays out optional parts in a Row, dropping null parts and drawing the divider between
 * neighbouring parts, never before the first or after the last. By default, items sit 8 dp apart
 * and are vertically centred.
 */
package hero.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList

@Composable
fun RowWithDivider(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(8.dp),
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    divider: RowDivider,
    content: ImmutableList<(@Composable () -> Unit)?>,
) {
    // Filtering before indexing keeps the dividers right: [a, null, b] draws a, divider, b with no
    // doubled divider, and an empty or all-null list draws nothing.
    val nonNullContent = content.filterNotNull()
    Row(
        modifier = modifier,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = verticalAlignment,
    ) {
        nonNullContent.forEachIndexed { index, contentPart ->
            if (index > 0) {
                // The divider gets a fresh Modifier because the caller's modifier belongs to the
                // Row.
                divider.Content(Modifier)
            }
            contentPart()
        }
    }
}
