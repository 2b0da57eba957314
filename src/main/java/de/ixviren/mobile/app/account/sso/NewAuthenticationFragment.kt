/*
 * Hosts the authentication screen in a Compose fragment. The navigation argument's state picks
 * which AuthenticationScreen the Hilt-created view model is built for. The view model's content is
 * then rendered and its events are collected. A success event publishes a fragment result holding
 * a success or dismissed string, then calls the nav controller. Back press closes the hosting
 * activity instead of popping the stack.
 */
package de.ixviren.mobile.app.account.sso

import account.AuthenticationViewModelState
import account.ComposeFragment
import androidx.compose.foundation.layout.J_2
import androidx.compose.foundation.layout.N_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import authentication.AuthenticationEvent
import authentication.AuthenticationResult
import authentication.AuthenticationScreen
import authentication.RegwallSource
import compose.CollectFlowEffect
import dagger.hilt.android.lifecycle.withCreationCallback
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationFragmentState
import ui.BackHandler
import ui.FragmentCloseListener

class NewAuthenticationFragment : ComposeFragment() {

    private val args: AuthenticationViewModelState by navArgs()

    /**
     * Created lazily on first access. The extras producer attaches a creation callback, so the
     * factory gets the screen derived from args before the view model exists.
     */
    private val viewModel: AuthenticationViewModel by viewModels(
        extrasProducer = { createCreationExtras() }
    )

    @Composable
    override fun Content() {
        // Events from the view model are routed to handle, which only acts on the success event.
        CollectFlowEffect.collect(viewModel.events(), ::handle)
        viewModel.content().Content(
            modifier = N_2
                .d(
                    J_2
                        .f(Modifier)
                )
        )
        // Back press asks the activity to close. Nothing happens if the activity does not
        // implement FragmentCloseListener.
        BackHandler.Register { closeActivity() }
    }

    private fun closeActivity() {
        (activity as? FragmentCloseListener)?.close()
    }

    private fun handle(event: AuthenticationEvent) {
        when (event) {
            is AuthenticationEvent.AuthenticationEventSuccess -> {
                // Maps the result to the value a listener reads back. For example, Dismissed gives
                // the DISMISSED string.
                val resultString: String = when (event.result) {
                    AuthenticationResult.Success ->
                        "AUTHENTICATION_FRAGMENT_RESULT_SUCCESS"
                    AuthenticationResult.Dismissed ->
                        "AUTHENTICATION_FRAGMENT_RESULT_DISMISSED"
                }
                // The same string serves as request key and as bundle key, so a listener
                // registered under that key reads the value under it too.
                setFragmentResult(
                    "AUTHENTICATION_FRAGMENT_RESULT_KEY",
                    bundleOf(
                        "AUTHENTICATION_FRAGMENT_RESULT_KEY" to resultString
                    )
                )
                findNavController().e0()
            }
        }
    }

    companion object

    /**
     * Adds a creation callback that builds the view model for the screen chosen by the arguments.
     */
    private fun createCreationExtras(): CreationExtras {
        return defaultViewModelCreationExtras.withCreationCallback<AuthenticationViewModel.Factory> { factory ->
            createViewModel(factory)
        }
    }

    private fun createViewModel(factory: AuthenticationViewModel.Factory): ViewModel {
        // Each of the five states maps to one screen. The three regwall states share Regwall and
        // differ only in source; for example, REGWALL_LIVE gives Regwall(source = LIVE).
        return factory.create(
            when (args.state) {
                AuthenticationFragmentState.LOGIN ->
                    AuthenticationScreen.Login
                AuthenticationFragmentState.REGISTRATION ->
                    AuthenticationScreen.Registration
                AuthenticationFragmentState.REGWALL_ON_DEMAND ->
                    AuthenticationScreen.Regwall(
                        source = RegwallSource.ON_DEMAND
                    )
                AuthenticationFragmentState.REGWALL_LIVE ->
                    AuthenticationScreen.Regwall(
                        source = RegwallSource.LIVE
                    )
                AuthenticationFragmentState.REGWALL_BOOKMARK ->
                    AuthenticationScreen.Regwall(
                        source = RegwallSource.BOOKMARK
                    )
            }
        )
    }
}
