/*
 * Shows the account deletion screen in Compose, with the activity supplied through
 * LocalComponentActivity and a fixed AppTheme argument. The ViewModel is built by a Hilt assisted
 * factory from the navigation argument payload. Once the view exists, the ViewModel's navigation
 * state is collected, and a Close event navigates back through the injected Navigator.
 */
package de.renmezo.playerpluggable.testapp.myaccount.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import de.ixviren.foundation.compose.FragmentComposeView
import extensions.launchWithViewLifecycle
import routing.Navigator
import screens.AccountDeletionScreen
import theme.AppTheme
import ui.LocalComponentActivity
import javax.inject.Inject

@AndroidEntryPoint
class AccountDeletionFragment : BaseFragment() {

    @Inject
    lateinit var navigator: Navigator

    private val navArgs: PurchaseState by navArgs()

    /**
     * The when over NavEvent covers Close and Idle. Idle does nothing, so only Close causes
     * navigation.
     */
    private val navigationHandler: (NavEvent) -> Unit = { event ->
        when (event) {
            NavEvent.Close -> navigator.navigateBack(findNavController())
            NavEvent.Idle -> Unit
        }
    }

    /**
     * The creation callback passes navArgs.payload to the factory. The arguments are read only
     * when the ViewModel is first created.
     */
    private val viewModel: AccountDeletionViewModel by viewModels(extrasProducer = {
        defaultViewModelCreationExtras.withCreationCallback { factory: AccountDeletionViewModel.Factory ->
            factory.create(navArgs.payload)
        }
    })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = FragmentComposeView(requireContext()).withContent {
        CompositionLocalProvider(LocalComponentActivity provides requireActivity()) {
            AppTheme(true) {
                AccountDeletionScreen(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both values are captured before launching, so the coroutine calls the handler on each
        // emitted state.
        val navigationState = viewModel.navigationState
        val handler = navigationHandler
        launchWithViewLifecycle {
            navigationState.collect { handler(it) }
        }
    }
}
