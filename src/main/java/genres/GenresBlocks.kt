/*
 * Draws a live page block by collecting the latest GenresBlocksUiModel from a StateFlow and
 * rendering it through Preview.
 */
package genres

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import livepage.blocks.LiveBlock
import kotlinx.coroutines.flow.StateFlow

data class GenresBlocks(
    private val uiState: StateFlow<GenresBlocksUiModel>,
) : LiveBlock {
    @Composable
    override fun Content(modifier: Modifier) {
        // Collection pauses while the lifecycle is below STARTED, so recomposition only follows
        // emissions during that window.
        uiState
            .collectAsStateWithLifecycle()
            .value
            .Preview()
    }
}
