/*
 * Shows the account settings screen: events from the view model go to the injected listener, and
 * its view state is drawn through Preview.
 */
package de.ixviren.mobile.settings

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.settings.inject.BaseSettingsFragment
import app.settings.inject.SettingsEffectListener
import benefits.AccountSettingsViewModel
import app.eventsink.observeEvents
import javax.inject.Inject

class SettingsFragment : BaseSettingsFragment() {

    private val viewModel: AccountSettingsViewModel by viewModels()

    @Inject
    lateinit var eventHandler: SettingsEffectListener

    @Composable
    override fun Content() {
        // Sends each view model event to eventHandler.onEffect; eventHandler is lateinit, so it
        // must be injected before Content runs.
        viewModel.events.observeEvents(eventHandler::onEffect)

        viewModel.viewState.Preview()
    }
}
