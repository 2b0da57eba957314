/*
 * Shows an account-deletion Compose screen inside a fragment and turns its view model's actions
 * into navigation. The view model comes from a Hilt assisted factory that is given the user status
 * from the navigation arguments. onCreateView draws the screen under the mobile theme.
 * onViewCreated then collects the view model's actions and passes each one to eventHandler, which
 * uses the injected navigator.
 */
package de.ixviren.mobile.app.myaccount.settings

import accountdeletion.ui.AccountDeletionScreen as AccountDeletionScreenWithViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.navigation.fragment.findNavController
import de.ixviren.foundation.compose.FragmentComposeView
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import scopes.launchOnViewLifecycle as launchInLifecycle
import androidx.navigation.NavArgsLazy as ArgsLazy
import app.legacy.navigation.NavigationController
import theme.showMobileTheme
import dagger.hilt.android.lifecycle.withCreationCallback

class AccountDeletionFragment : AccountDeletionHiltFragment() {

    /**
     * Resolves to this fragment, so the view model lives in this fragment's own store and uses its
     * default factory.
     */
    private val owner = lazy(LazyThreadSafetyMode.NONE) { this }

    /**
     * The creation callback hands args.userStatus to the factory, so the arguments bundle must be
     * present when the view model is first read.
     */
    private val viewModel: AccountDeletionViewModel by createViewModelLazy(
        viewModelClass = AccountDeletionViewModel::class,
        storeProducer = { owner.value.viewModelStore },
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback { factory: AccountDeletionViewModel.Factory ->
                factory.create(args.userStatus)
            }
        },
        factoryProducer = { (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory }
    )

    /**
     * CloseScreen returns to the start destination; Noop is ignored.
     */
    private val eventHandler: (SettingsAction) -> Unit = { action ->
        when (action) {
            SettingsAction.CloseScreen -> navigator.navigateToStart(findNavController())
            SettingsAction.Noop -> { /* NoOp */
            }
        }
    }

    private val args: AccountDeletionFragmentArgs by ArgsLazy(AccountDeletionFragmentArgs::class) {
        // A missing arguments bundle fails fast instead of producing default arguments.
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentComposeView(requireContext()).withContent {
        showMobileTheme {
            AccountDeletionScreenWithViewModel(viewModel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val events = viewModel.actions
        launchInLifecycle {
            events.collect { eventHandler(it) }
        }
    }

    @Inject
    lateinit var navigator: NavigationController
}
