/*
 * Holds what a grid screen needs: its app bar, the grid UI state and a BraroRa typed to
 * GridAction.
 */
package grid

import app.action.BraroRa
import de.ixviren.mobile.ui.widget.JoynAppBar

data class GridScreenState(
    val appBar: JoynAppBar,
    val gridScreenUiState: GridScreenUiState,
    val braroRa: BraroRa<GridAction>,
)
