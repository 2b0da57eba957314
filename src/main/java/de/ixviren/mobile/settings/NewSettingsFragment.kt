/*
 * Renders Compose content from a fragment-scoped SettingsViewModel, collecting its UI state with
 * this fragment's lifecycle and forwarding its event flow to the injected handler.
 */
package de.ixviren.mobile.settings

import Bl.BackHandler
import Mf.CollectFlowEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import javax.inject.Inject
import yl.AppSettingsEvent
import yl.AppSettingsEventHandler
import yl.SettingsBaseFragment
import zl.SettingsViewModel

class NewSettingsFragment : SettingsBaseFragment() {

    private val viewModel: SettingsViewModel by viewModels()

    @Inject
    lateinit var eventHandler: AppSettingsEventHandler

    @Composable
    override fun Content() {
        // Collection pauses while the fragment is below STARTED.
        val state by viewModel.uiState.collectAsStateWithLifecycle(lifecycleOwner = this@NewSettingsFragment)
        val events = viewModel.events
        // Remembered per handler instance, so the effect gets a stable lambda across
        // recompositions; eventHandler must already be injected.
        val handler: (AppSettingsEvent) -> Unit = remember(eventHandler) { eventHandler::handle }

        CollectFlowEffect(events, handler)

        // Back presses are pushed onto the current UI state's event stack.
        BackHandler {
            viewModel.uiState.value.eventStack.push(SettingsScreenEvent.BackPressed)
        }

        state.Render()
    }
}
