/*
 * Shows a genre grid screen inside a Scaffold, driven by this fragment's GenreGridViewModel.
 * Content reads the view model's UI state, passes its events to eventHandler, and shows either the
 * grid or the error screen depending on the state's content.
 */
package de.ixviren.mobile.grid.genre

import androidx.compose.foundation.layout.d
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.k
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import de.ixviren.mobile.ui.R
import events.collect
import flowstate.collectAsState
import genregrid.GenreGridContent
import genregrid.GenreGridViewModel
import grid.GridPageEventHandler
import gridfragment.Hilt_NewGenreGridFragment
import gridnavigation.GridDestination
import handlers.Handler
import resources.asDp
import scaffold.Scaffold
import spacing.padding

class NewGenreGridFragment : Hilt_NewGenreGridFragment() {
    /**
     * The viewModels delegate creates the view model on first access, scoped to this fragment.
     */
    private val viewModel: GenreGridViewModel by viewModels()
    /**
     * Must be assigned before Content runs, because reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var eventHandler: GridPageEventHandler

    @Composable
    override fun Content() {
        // The blocks below read state.value when they run rather than keeping a captured copy.
        val state = viewModel.uiState.collectAsState(this)
        collect(viewModel.events, eventHandler::handle)
        Handler {
            // Pushes the root grid destination onto the navigation of the current state.
            state.value.navigation.push(GridDestination.Root)
        }
        Scaffold(
            mobileNavigationHeader = { state.value.map.hideTopBar() },
            contentArea = { contentPadding ->
                when (val state = state.value.content) {
                    is GenreGridContent.Grid -> state.genreGrid.Render(
                        // keeps the grid clear of the bottom navigation bar
                        modifier = Modifier.f().d().padding(contentPadding)
                            .k(0.dp, R.dimen.bottom_navigation_view_height.asDp),
                    )
                    is GenreGridContent.Error -> state.errorScreen.UiKit()
                }
            },
        )
    }
}
