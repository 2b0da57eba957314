/*
 * Shows a genre grid screen in Compose, driven by a fragment-scoped view model. Content reads the
 * view model's UI state, sends its events to eventHandler, reports display through
 * GridAction.Displayed, and draws either grid content or an error under the state's app bar.
 */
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
import app.eventsink.observeEvents
import grid.GenreGridViewModel
import grid.GridAction
import grid.GridScreenUiState
import androidx.compose.foundation.layout.padding
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.material3.Scaffold
import navigation2.NavigationComposeFragment
import app.navigation.actions.NavigationListener
import androidx.compose.ui.res.dimensionResource

class GridFragment : NavigationComposeFragment() {

    /**
     * Delegated through viewModels, so the instance is tied to this fragment and outlives
     * configuration changes.
     */
    private val viewModel by viewModels<GenreGridViewModel>()

    /**
     * Must be assigned before Content first composes, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var eventHandler: NavigationListener

    @Composable
    override fun Content() {
        // Passing the fragment as lifecycle owner stops collection while the fragment is below
        // STARTED.
        val state by viewModel.uiState.collectAsStateWithLifecycle(this)
        viewModel.eventFlow.observeEvents(eventHandler::onEvent)
        // The action goes through the current state's braroRa when DisplayedEffect runs its block.
        DisplayedEffect { state.braroRa.push(GridAction.Displayed) }

        Scaffold(
            topBar = { state.appBar.Preview() },
        ) { contentPadding ->
            when (val uiState = state.gridScreenUiState) {
                is GridScreenUiState.Content -> {
                    // Full size content, padded by the scaffold and kept clear of the bottom navigation bar
                    uiState.content.Content(
                        o0_2.p(
                            c1_2.e(w0_2.f(Modifier)).padding(contentPadding),
                            0f,
                            dimensionResource(R.dimen.bottom_navigation_view_height),
                            1,
                            null
                        )
                    )
                }

                is GridScreenUiState.Error -> uiState.error.Preview()
            }
        }
    }
}
