/*
 * Shows the discovery screen as a Compose fragment, with a titled top bar and a body driven by the
 * view model's collected UI state. Taps in the top bar and events from the view model both go to
 * the injected DiscoveryEventListener. Content reads both injected fields directly, so they must
 * be set before it runs.
 */
package de.ixviren.mobile.discovery

import androidx.compose.foundation.layout.e
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.p
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.fragment.app.viewModels
import build.BuildType
import app.discovery.DiscoveryScreen
import app.discovery.DiscoveryViewEvent
import app.discovery.DiscoveryViewModel
import app.eventsink.observeEvents
import androidx.compose.foundation.layout.padding
import app.navigation.editorial.ComposeFragment
import app.navigation.editorial.DiscoveryEventListener
import app.orientation.DisplayedEffect
import androidx.compose.material3.Scaffold
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.ixviren.mobile.ui.widget.AppBarItems
import de.ixviren.mobile.ui.widget.JoynAppBar
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf

class DiscoveryFragment : ComposeFragment() {

    @Inject
    lateinit var eventHandler: DiscoveryEventListener

    @Inject
    lateinit var appBuildType: BuildType

    /**
     * viewModels() scopes the view model to this fragment.
     */
    private val viewModel: DiscoveryViewModel by viewModels()

    @Composable
    override fun Content() {
        Scaffold(
            topBar = {
                JoynAppBar(
                    title = AppBarItems.createText(
                        text = stringResource(R.string.headline_discovery)
                    ),
                    actions = persistentListOf(
                        AppBarItems.createFeatureFlagsItem(isVisible = appBuildType.isRelease.not()) {
                            // The feature-flags action is visible only in non-release builds. A
                            // tap sends OpenFeatureFlags to the same listener that receives the
                            // view model's events.
                            eventHandler.onEvent(DiscoveryEvent.OpenFeatureFlags)
                        }
                    ),
                ).Preview()
            }
        ) { contentPadding ->

            val uiState = viewModel.uiState.collectAsStateWithLifecycle(viewLifecycleOwner)
            // Pushes Displayed into uiState.value.braroRa, using the state current when
            // DisplayedEffect runs its block.
            DisplayedEffect { uiState.value.braroRa.push(DiscoveryViewEvent.Displayed) }
            // Sends each view-model event to the listener, so navigation starts from one place.
            viewModel.events.observeEvents(eventHandler::onEvent)

            // The search bar and screen state come from one collected snapshot. The modifier adds
            // the Scaffold's content padding and passes zero and the bottom navigation height to
            // p.
            DiscoveryScreen(
                uiState.value.searchBar,
                uiState.value.uiState,
                modifier = Modifier
                    .f()
                    .e()
                    .padding(contentPadding)
                    .p(Dp(0f), dimensionResource(R.dimen.bottom_navigation_view_height)),
            )
        }
    }
}
