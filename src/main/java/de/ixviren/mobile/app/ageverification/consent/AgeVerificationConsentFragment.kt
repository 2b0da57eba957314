/*
 * Hosts the age verification consent screen in a Compose fragment. It renders the layout built by
 * the view model and pops back whenever the view model posts a NavigateUp event.
 */
package de.ixviren.mobile.app.ageverification.consent

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import app.eventsink.observeEvents
import de.ixviren.mobile.ui.compose.ComposeFragment

@AndroidEntryPoint
class AgeVerificationConsentFragment : ComposeFragment() {

    private val viewModel by viewModels<AgeVerificationConsentViewModel>()

    @Composable
    override fun Content() {
        observeEvents(viewModel.state, ::onEvent)

        viewModel.layout.Content()
    }

    private fun onEvent(event: AgeVerificationConsentEvent) {
        when (event) {
            // NavigateUp is the only event, and it leaves this screen through the fragment's
            // navigation controller.
            AgeVerificationConsentEvent.NavigateUp -> findNavController().navigateUp()
        }
    }
}
