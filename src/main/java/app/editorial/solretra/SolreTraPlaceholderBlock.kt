/*
 * Shows a loading row for the block preview, with count placeholder items, an empty header, and
 * each item drawn by a shared placeholder lambda.
 */
package app.editorial.solretra

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.ixviren.mobile.ui.widget.LazyPlaceholderBlockRow
import editorial.block.BlockPreview

internal class SolreTraPlaceholderBlock(
    private val count: Int = 1,
) : BlockPreview {

    @Composable
    override fun Content(modifier: Modifier) {
        LazyPlaceholderBlockRow(
            modifier = modifier,
            placeholderCount = count,
            header = {},
            itemContent = SolreTraPlaceholderComposables.rowItemLambda,
        )
    }
}
