/*
 * Hosts a Compose screen inside a navigation fragment. It collects the view model's state in a
 * lifecycle-aware way, forwards view-model events to a navigation listener, and renders the
 * overview UI model inside a scaffold. Screen-level signals (first display, visible index changes)
 * are pushed onto the state's braroRa rather than sent to the view model directly.
 */
package de.ixviren.mobile.pelvetec

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.orientation.DisplayedEffect
import app.eventsink.observeEvents
import navigation2.NavigationComposeFragment
import navigation2.NavigationListener
import app.logtags.Displayed
import app.logtags.PelvetecOverviewUiModel
import app.logtags.PelvetecOverviewUiState
import app.logtags.PelvetecOverviewViewModel
import app.logtags.OverviewEvent

/**
 * Fragment, that displays the screen [PelvetecOverviewUiModel]
 */
class PelvetecOverviewFragment : NavigationComposeFragment() {

    /**
     * Must be assigned before Content composes, or reading this lateinit property throws.
     */
    lateinit var eventHandler: NavigationListener

    private val viewModel: PelvetecOverviewViewModel by viewModels()

    @Composable
    override fun Content() {
        val state by viewModel.state.collectAsStateWithLifecycle(lifecycleOwner = this)

        viewModel.events.observeEvents(eventHandler::onEvent)

        DisplayedEffect {
            // Reads the current state value when the effect runs, not the collected snapshot.
            viewModel.state.value.braroRa.push(Displayed)
        }

        // Only navigation-bar insets feed contentPadding; extra bottom padding for the bottom
        // navigation view height is added separately below.
        Scaffold(
            contentWindowInsets = WindowInsets.navigationBars
        ) { contentPadding ->
            val uiState = state.uiState
            PelvetecOverviewUiModel(
                uiState = uiState,
                onVisibleIndexesUpdate = { visibleIndexes ->
                    if (state.uiState is PelvetecOverviewUiState.ContentState) {
                        // The cast repeats the check because a delegated local like state cannot
                        // be smart-cast, and events are pushed only while content is shown.
                        viewModel.state.value.braroRa.push(
                            OverviewEvent.VisibleIndicesChanged(
                                visibleIndices = visibleIndexes,
                                content = (state.uiState as PelvetecOverviewUiState.ContentState).content
                            )
                        )
                    }
                }
            ).renderContent(
                contentModifier = Modifier
                    .fillMaxWidth()
                    .displayCutoutPadding()
                    .padding(contentPadding)
                    .padding(bottom = dimensionResource(R.dimen.bottom_navigation_view_height))
            )
        }
    }
}
