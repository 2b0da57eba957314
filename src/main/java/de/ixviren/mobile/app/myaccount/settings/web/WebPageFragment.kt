/*
 * Hosts the legal page in a fragment. It draws the view model's layout and acts on its events.
 * Open hands the URI to the injected browser and pops the bottom navigation to its root, while
 * Back pops this fragment's own back stack.
 */
package de.ixviren.mobile.app.myaccount.settings.web

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import browser.UriConsumer
import de.ixviren.mobile.app.navigation.BottomNavController
import errors3.HiltWebPageFragment
import app.eventsink.observeEvents
import javax.inject.Inject

class WebPageFragment : HiltWebPageFragment() {

    @Inject
    lateinit var navController: BottomNavController

    @Inject
    lateinit var browser: UriConsumer

    private val viewModel by viewModels<LegalPageViewModel>()

    @Composable
    override fun Content() {
        // Draws nothing when no page was matched; the event posted during construction is still
        // handled below.
        viewModel.layout?.Content(Modifier)
        observeEvents(viewModel.state) {
            when (it) {
                is LegalPageEvent.Open -> {
                    browser.accept(it.uri)
                    navController.popToRoot()
                }
                LegalPageEvent.Back -> findNavController().popBackStack()
            }
        }
    }
}
