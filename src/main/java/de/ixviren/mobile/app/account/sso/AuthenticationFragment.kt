/*
 * Hosts the authentication screen as a Compose fragment that draws the view model's layout and
 * reacts to the view model's events. When the flow completes, the FlowResult is turned into a
 * string code, posted as a fragment result and the fragment pops itself off the back stack. The
 * same constant serves as the request key and as the bundle key, so a listener registered under it
 * reads the code from the bundle under that same key. Once shown, the fragment asks its host
 * activity, if that activity is a StateListener, to hide the bottom navigation.
 */
package de.ixviren.mobile.app.account.sso

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.core.os.bundleOf
import app.eventsink.observeEvents
import app.orientation.DisplayedEffect
import app.orientation.StateListener
import authentication.AuthenticationViewModel
import de.ixviren.mobile.ui.compose.ComposeFragment
import de.ixviren.mobile.authentication.AuthenticationEvent
import app.auth.flow.FlowResult

class AuthenticationFragment : BaseAuthenticationFragment() {
    private val viewModel: AuthenticationViewModel by viewModels()

    private fun handle(event: AuthenticationEvent) {
        when (event) {
            is AuthenticationEvent.Completed -> {
                // As an expression this when must cover every FlowResult, e.g. Dismissed yields
                // the DISMISSED code; a new result kind will not compile until it is mapped here.
                val result =
                    when (event.result) {
                        FlowResult.Success -> AUTHENTICATION_FRAGMENT_RESULT_SUCCESS
                        FlowResult.Dismissed -> AUTHENTICATION_FRAGMENT_RESULT_DISMISSED
                    }

                // The result is set before popping, so the caller can read it once it is back on
                // screen.
                setFragmentResult(
                    requestKey = AUTHENTICATION_FRAGMENT_RESULT_KEY,
                    result = bundleOf(AUTHENTICATION_FRAGMENT_RESULT_KEY to result),
                )

                findNavController()
                    .popBackStack()
            }
        }
    }

    @Composable
    override fun Content() {
        // Events from the state are routed to handle while this content is composed.
        viewModel
            .state
            .observeEvents(::handle)
        viewModel
            .getLayout()
            .Content(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .systemBarsPadding(),
            )
        // Passes this fragment so the companion helper can reach its activity.
        DisplayedEffect { notifyActivityDismissed(this) }
    }

    companion object {
        const val AUTHENTICATION_FRAGMENT_RESULT_KEY = "AUTHENTICATION_FRAGMENT_RESULT_KEY"
        const val AUTHENTICATION_FRAGMENT_RESULT_SUCCESS = "AUTHENTICATION_FRAGMENT_RESULT_SUCCESS"
        const val AUTHENTICATION_FRAGMENT_RESULT_DISMISSED = "AUTHENTICATION_FRAGMENT_RESULT_DISMISSED"

        /**
         * Does nothing when the activity is null or is not a StateListener.
         */
        private fun notifyActivityDismissed(fragment: AuthenticationFragment) {
            (fragment.activity as? StateListener)?.hideBottomNavigation()
        }
    }
}
