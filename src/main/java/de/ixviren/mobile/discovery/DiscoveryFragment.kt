package de.ixviren.mobile.discovery

import androidx.compose.foundation.layout.e
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.p
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.fragment.app.viewModels
import app.config.BuildType
import app.discovery.DiscoveryScreen
import app.discovery.DiscoveryViewEvent
import app.discovery.DiscoveryViewModel
import app.eventsink.observeEvents
import app.layout.insets.padding
import app.navigation.editorial.ComposeFragment
import app.navigation.editorial.DiscoveryEventListener
import app.orientation.DisplayedEffect
import app.popup.AppScaffold
import app.resources.dp
import app.resources.string
import app.state.collectState
import de.ixviren.mobile.ui.widget.AppBarItems
import de.ixviren.mobile.ui.widget.AppTopBar
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf

class DiscoveryFragment : ComposeFragment() {

    /**
     * Injected lateinit fields are read in Content, so injection must finish before composition or
     * access throws.
     */
    @Inject
    lateinit var eventHandler: DiscoveryEventListener

    @Inject
    lateinit var appBuildType: BuildType

    /**
     * Scoped to this fragment through viewModels().
     */
    private val viewModel: DiscoveryViewModel by viewModels()

    @Composable
    override fun Content() {
        AppScaffold(
            topBar = {
                AppTopBar(
                    title = AppBarItems.createText(
                        text = R.string.headline_discovery.string
                    ),
                    actions = persistentListOf(
                        AppBarItems.createFeatureFlagsItem(visible = appBuildType.isRelease().not()) {
                            // Only reachable outside release builds, because the item is hidden
                            // when isRelease() is true.
                            eventHandler.handle(DiscoveryEvent.OpenFeatureFlags)
                        }
                    ),
                    isTopLevel = true,
                )
            }
        ) { contentPadding ->

            val uiState = viewModel.uiState.collectState(this@DiscoveryFragment)
            // Reads the eventSink from the state that is current when the effect runs.
            DisplayedEffect { uiState.value.eventSink.push(DiscoveryViewEvent.Displayed) }
            // View model events go to the same listener as the top bar action.
            viewModel.events.observeEvents(eventHandler::handle)

            DiscoveryScreen(
                uiState.value.items,
                uiState.value.searchBar,
                modifier = Modifier
                    .f()
                    .e()
                    .padding(contentPadding)
                    .p(Dp(0f), R.dimen.bottom_navigation_view_height.dp),
            )
        }
    }
}
