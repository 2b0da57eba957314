/*
 * Hosts the feedback screen as Compose content. It draws the view model's UI state and turns
 * one-off view model events into actions: opening a bug-report link in the browser, going back, or
 * showing a success toast and then going back. On a fresh start it puts the feedback route onto
 * the state's back stack.
 */
package de.ixviren.mobile.app.feedback

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import browser.Browser
import composeui.ComposeFragment
import effects.CollectFlowEffect
import javax.inject.Inject
import lifecyclestate.collectAsLifecycleState

class FeedbackFragment : ComposeFragment() {

    private val viewModel: FeedbackViewModel by viewModels()

    @Inject lateinit var browser: Browser

    private fun handleEvent(event: FeedbackEvent) {
        when (event) {
            FeedbackEvent.OpenBrowserEvent ->
                browser.open(Uri.parse(getString(R.string.bugreport_deep_link)))
            FeedbackEvent.BackEvent ->
                findNavController().e0()
            FeedbackEvent.SuccessEvent -> {
                Toast.makeText(requireContext(), getString(R.string.toast_report_bug_success), Toast.LENGTH_LONG).show()
                findNavController().e0()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The elvis operator runs the push only when savedInstanceState is null, so only a fresh
        // creation seeds the back stack with FeedbackScreen.
        savedInstanceState ?: viewModel.uiState.value.backStack().push(FeedbackRoute.FeedbackScreen)
    }

    @Composable
    override fun Content() {
        val state = collectAsLifecycleState(viewModel.uiState)
        // Each event the view model sends goes to handleEvent, which picks one action per event
        // type.
        CollectFlowEffect(viewModel.events(), ::handleEvent)
        FeedbackContent(state.value)
    }
}
