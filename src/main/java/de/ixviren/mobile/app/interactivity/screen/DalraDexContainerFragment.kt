/*
 * Shows a container screen whose content depends on the state of its view model. When that state
 * reports it is initialized, the screen adds an interactions child fragment. Otherwise it shows an
 * error view, whose first button retries client initialization. A Compose holder collects the view
 * model's connection state and, while that state is non-null, shows an account request dialog. The
 * dialog's events either navigate to login, stop requests, or pass a nickname to the view model as
 * a query. State collection follows the view lifecycle, and the retry subscription lives in a
 * disposable group that is cleared in onDestroyView.
 */
package de.ixviren.mobile.app.interactivity.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.Modifier
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import directions.NavigationDirections
import app.logging.loggerDelegate
import databinding.FragmentJoynMeContainerBinding
import de.ixviren.foundation.ui.viewBinding
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationArgs
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationFragmentState
import de.renmezo.prirodor.R
import app.interactivity.dialog.DialogEvent
import app.interactivity.dialog.AccountRequestDialog
import app.interactions.InteractionsFragment
import app.foreground.launchInViewLifecycle
import io.reactivex.disposables.CompositeDisposable as DisposableGroup
import app.theme.ColorPalette
import app.theme.MobileTheme
import app.tracking10.LegacyTracker

class DalraDexContainerFragment : DalraDexContainerFragmentBase() {

    @JvmField
    var presenter: LegacyTracker? = null

    /**
     * Binds to the view inflated in onCreateView, so it is used only from view-lifecycle
     * callbacks.
     */
    private val binding by viewBinding(FragmentJoynMeContainerBinding::bind)
    /**
     * Cleared rather than disposed in onDestroyView, so the group can take a new retry
     * subscription if the view is created again.
     */
    private val disposables = DisposableGroup()
    /**
     * Its productInteractivityId decides which InteractionsFragment factory builds the child.
     */
    private val args by navArgs<DalraDexContainerFragmentArgs>()
    private val logger by loggerDelegate()
    private val viewModel by viewModels<DalraDexContainerViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both calls need the binding, so they run only after super.onViewCreated has the view in
        // place.
        observeState()
        setupDalraDexComposeHolder()
    }

    private fun observeState() {
        val uiState = viewModel.uiState
        launchInViewLifecycle {
            uiState.collect { dalraDexState ->
                if (dalraDexState.isInitialized) {
                    binding.errorView.isGone = true
                    with(childFragmentManager) {
                        // The tag check stops a second child from being added when the state emits
                        // again, or when the child manager has restored the fragment after
                        // recreation.
                        if (findFragmentByTag(InteractionsFragment::class.qualifiedName) == null) {
                            beginTransaction().run {
                                // A null or "" id falls back to newInstance(), while an id such as
                                // "abc" gives newProductInstance("abc").
                                add(
                                    R.id.interactions_frame,
                                    args.productInteractivityId.takeUnless { it.isNullOrEmpty() }
                                        ?.let { productInteractivityId ->
                                            InteractionsFragment.newProductInstance(productInteractivityId)
                                        }
                                        ?: InteractionsFragment.newInstance(),
                                    InteractionsFragment::class.qualifiedName
                                )
                                commit()
                            }
                        }
                    }
                } else {
                    // An uninitialized state with no error returns from this emission and leaves
                    // the error view as it was.
                    binding.errorView.showErrorType(dalraDexState.error?.errorType ?: return@collect, false)
                }
            }
        }

        // A retry only asks the view model to initialize again, and any new state reaches the UI
        // through the collector above.
        disposables.add(binding.errorView.firstButtonObservable
            .subscribe({ viewModel.initializeClient() },
                { logger.activeSink()?.logInfo(null) { "Retry attempt failed: ${it.localizedMessage}" } })
        )
    }

    private fun setupDalraDexComposeHolder() {
        binding.dalraDexComposeHolder.setContent {
            val connectionState = viewModel.connectionState.collectAsStateWithLifecycle().value
            // A null state hides the holder and composes no dialog, so the holder is shown only
            // while a connection state exists.
            binding.dalraDexComposeHolder.isVisible = connectionState != null

            connectionState?.let {
                MobileTheme(ColorPalette.defaultColor()) {
                    // Cancel leads to login, while Dismiss and Confirm each log a warning and stop
                    // the view model's requests.
                    AccountRequestDialog(it, Modifier) { interaction ->
                        when (interaction) {
                            is DialogEvent.Cancel -> {
                                navigateToLogin()
                            }
                            DialogEvent.Dismiss -> {
                                logger.activeSink()?.logWarning(null) { "Dismissing UserInteraction due to dialog dismiss!" }
                                viewModel.stopRequests()
                            }
                            is DialogEvent.NicknameChangeRequest -> {
                                // A null nickname is sent as an empty string.
                                submitNickname(interaction.nickname.orEmpty())
                            }
                            DialogEvent.Confirm -> {
                                logger.activeSink()?.logWarning(null) { "Dismissing UserInteraction due to dialog closing!" }
                                viewModel.stopRequests()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun navigateToLogin() {
        // Navigates through the nav host inside this fragment's layout, then stops requests so the
        // dialog's requests end.
        binding.dalradexNavHost.findNavController().navigate(
            NavigationDirections.authentication(
                AuthenticationArgs(AuthenticationFragmentState.LOGIN)
            )
        )
        viewModel.stopRequests()
    }

    private fun submitNickname(nickname: String) {
        viewModel.updateQuery(nickname)
    }

    override fun onDestroyView() {
        // Clears the subscriptions before super tears down the view, so no callback reaches a
        // binding that is gone.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes false because the fragment manager attaches the returned view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_joyn_me_container, container, false)
    }
}
