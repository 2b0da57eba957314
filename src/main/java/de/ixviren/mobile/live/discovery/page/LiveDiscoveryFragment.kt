/*
 * Shows the live discovery page as a Compose screen, with a player view stacked above a list of
 * content blocks, both drawn from the view model's state flow. Signals go back the other way. User
 * picks and lifecycle events are pushed as screen events into the braroRa of the current state,
 * and one-off view model events go to the injected page listener. Both injected fields are
 * lateinit, so reading them before injection throws.
 */
package de.ixviren.mobile.live.discovery.page

import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.ixviren.mobile.live.discovery.R
import de.ixviren.mobile.ui.widget.LazyBlocksColumn
import de.ixviren.mobile.ui.widget.LoadingLayout
import de.ixviren.mobile.ui.widget.MobileScaffold
import app.orientation.DisplayedEffect
import app.eventsink.observeEvents
import javax.inject.Inject
import app.foreground.observeLifecycle
import app.navigation.editorial.ComposeFragment
import livediscovery.BlockItemSelected
import live.discovery.ui.LifecycleChanged
import live.discovery.ui.OverviewViewed
import live.discovery.ui.PageEventListener
import orientation.OrientationRequestListener
import app.live.player.LiveDiscoveryPlayerView
import app.theme.MobileSpacings
import app.theme.bottomPadding

class LiveDiscoveryFragment : ComposeFragment() {

    /**
     * Scoped to this fragment by viewModels, so Content and onCreate share one instance that
     * outlives configuration changes.
     */
    private val viewModel by viewModels<LiveDiscoveryViewModel>()

    @Inject
    lateinit var mobileOrientationRequester: OrientationRequestListener

    @Inject
    lateinit var liveDiscoveryEventHandler: PageEventListener

    @Composable
    override fun Content() {
        // Collection follows the fragment's own lifecycle and, by the library default, pauses
        // below STARTED; each new value recomposes through the delegate.
        val state by viewModel.state.collectAsStateWithLifecycle(lifecycleOwner = this)
        MobileScaffold(state.scaffoldState) {
            DisplayedEffect {
                // Reads state.value when the effect runs, not the captured snapshot, so the event
                // reaches the braroRa that is current at that moment.
                viewModel.state.value.braroRa.push(OverviewViewed)
            }
            viewModel.run {
                events.observeEvents(liveDiscoveryEventHandler::onPageEvent)
            }
            // The bottom padding reserves the bottom navigation height so the last blocks stay
            // above it; the player keeps its height and the blocks take the rest.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .navigationBarsPadding()
                    .padding(bottom = dimensionResource(id = R.dimen.bottom_navigation_view_height)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                LiveDiscoveryPlayerView(state.playerUiState)
                Blocks(state.blocksState)
            }
        }
    }

    @Composable
    private fun Blocks(state: LiveDiscoveryState) {
        // Remembered outside the branches so the scroll position survives state changes
        val listState = rememberLazyListState()
        // Used as an expression over the sealed state, so every subtype must have a branch and a
        // new state will not compile until one is added here.
        return when (state) {
            is LiveDiscoveryState.Content -> {
                LazyBlocksColumn(
                    blocks = state.blocks,
                    modifier = Modifier
                        .fillMaxSize(),
                    contentPadding = PaddingValues(bottom = MobileSpacings.bottomPadding),
                    onSelectLastVisibleItem = { seedIndex, blockIndex ->
                        state.braroRa.push(BlockItemSelected(seedIndex, blockIndex))
                    },
                    lazyListState = listState
                )
            }
            // Loading shows a full-size placeholder, while an error renders the layout it carries.
            LiveDiscoveryState.Loading -> LoadingLayout(modifier = Modifier.fillMaxSize())
            is LiveDiscoveryState.Error -> state.errorLayout.Preview()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.run {
            observeLifecycle { event ->
                state.value.braroRa.push(LifecycleChanged(event))
                // Every lifecycle event is forwarded, but orientation is requested only on
                // ON_RESUME, so each return to the page applies it again.
                if (event == Lifecycle.Event.ON_RESUME) {
                    mobileOrientationRequester.requestOrientation()
                }
            }
        }
    }
}
