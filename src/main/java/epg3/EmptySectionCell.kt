/*
 * Draws an EmptySectionCell placeholder: the shared cell container is stretched to the full width,
 * uses half of EpgPadding.size() as padding on every side, and takes its shape from EpgPadding.
 */
package epg3

import androidx.compose.foundation.layout.*
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.ixviren.foundation.ui.ComposableContent
import epgcells.EpgCellContainer
import epgcells.EpgPadding

internal class EmptySectionCell : ComposableContent {
    @Composable
    override fun Content(modifier: Modifier) {
        EpgCellContainer(
            modifier = modifier.fillMaxWidth().padding(EpgPadding.size() / 2),
            shape = EpgPadding.shape(),
            content = EmptySectionCellSingletons.emptySectionCellContent,
        )
    }
}
