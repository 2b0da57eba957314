/*
 * Shows a programme cell with no content. The empty content lambda means only EpgCellContainer's
 * own selection, colour and click handling is drawn.
 */
package epg3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import epgcells.EpgCellContainer

/**
 * onClicked may be null and is passed to the container unchanged.
 */
internal data class UnavailableEpgProgramCell(
    private val vibrantColor: Color,
    private val selected: Boolean,
    private val onClicked: (() -> Unit)?
) : EpgRenderable {

    @Composable
    override fun Content(modifier: Modifier) {
        EpgCellContainer(
            modifier = modifier,
            selected = selected,
            onClicked = onClicked,
            vibrantColor = vibrantColor
        ) {
        }
    }

}
