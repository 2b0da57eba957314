package de.ixviren.mobile.grid

import androidx.compose.foundation.layout.c1_2
import androidx.compose.foundation.layout.o0_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import de.ixviren.mobile.ui.R
import app.orientation.DisplayedEffect
import events.observeEvents
import grid.GenreGridViewModel
import grid.GridAction
import grid.GridScreenUiState
import insets.padding
import lifecycle.collectAsStateWithLifecycle
import material.Scaffold
import navigation.ComposeFragment
import app.navigation.actions.NavigationListener
import resources.dimensionResource

class GridFragment : ComposeFragment() {

    /**
     * Scoped to this fragment, so the view model outlives configuration changes.
     */
    private val viewModel by viewModels<GenreGridViewModel>()

    /**
     * Must be assigned before Content first composes, because the handle reference below reads it
     * and an unset lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var eventHandler: NavigationListener

    @Composable
    override fun Content() {
        // Collection follows this fragment's lifecycle, not the composition alone.
        val state by viewModel.state.collectAsStateWithLifecycle(this)
        viewModel.eventFlow.observeEvents(eventHandler::handle)
        // Uses the sink from the current state, so the Displayed action goes to whatever handler
        // that state carries.
        DisplayedEffect { state.braroRa.push(GridAction.Displayed) }

        Scaffold(
            topBar = { state.appBar.Render() },
        ) { contentPadding ->
            when (val uiState = state.gridScreenUiState) {
                is GridScreenUiState.Loaded -> {
                    // Full size content, padded by the scaffold and kept clear of the bottom navigation bar
                    uiState.content.Render(
                        o0_2.p(
                            c1_2.e(w0_2.f(Modifier, 0f, 1, null)).padding(contentPadding),
                            0f,
                            dimensionResource(R.dimen.bottom_navigation_view_height),
                            1,
                            null
                        )
                    )
                }

                is GridScreenUiState.Skeleton -> uiState.progressIndicator.Render()
            }
        }
    }
}
