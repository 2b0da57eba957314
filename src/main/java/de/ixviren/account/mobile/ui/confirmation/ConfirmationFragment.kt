/*
 * Shows the closing screen of a registration or password-reset flow, filling its title, body and
 * button text from the navigation arguments. Close and submit taps are both routed by the
 * navigation flow. Premium subscription first enables the auto payment request with the alsalor id
 * and then opens alsalor. Standard navigates up and ends the location use case. Reg wall opens the
 * overlay, and any other flow is only logged. The flow source picks the tracking names and the
 * submit click label. The view binding is attached in onCreateView and released in onDestroyView,
 * so binding reads only work between those two calls.
 */
package de.ixviren.account.mobile.ui.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import a20.BaseToolbarFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import b20.ConfirmationFragmentArgs
import de.ixviren.account.R
import de.renmezo.pluggable.navigation.model.FlowSource
import de.renmezo.pluggable.navigation.model.NavigationFlow
import de.renmezo.pluggable.navigation.model.AlsalorEntryPoint
import ff0.AutoRequestPaymentHandler
import gg0.handleSystemInsets
import jh0.Navigator
import mj0.LocationUseCaseNotifier
import timber.log.Timber
import w80.BindingHolder
import w80.BindingOwner
import y10.MobileFragmentConfirmationBinding

class ConfirmationFragment: BaseToolbarFragment(), BindingOwner<MobileFragmentConfirmationBinding> by BindingHolder() {

    private val autoRequestPaymentHandler: AutoRequestPaymentHandler by injector.inject()
    private val locationUseCaseNotifier: LocationUseCaseNotifier by injector.inject()
    private val navigator: Navigator by injector.inject()
    private val args: ConfirmationFragmentArgs by navArgs()

    /**
     * Used only as the tracking label for submit clicks, while the visible button text comes from
     * args.buttonText().
     */
    private val submitText: String get() {
        // This when has no else branch, so it must cover every FlowSource value. A new source
        // needs a branch here and in both tracking overrides below.
        return when(args.source()) {
            FlowSource.PASSWORD_RESET -> "got it"
            FlowSource.REGISTRATION -> "leanback and enjoy"
        }
    }

    override fun softInputMode(): Int = 32

    override fun trackingScreenName(): String {
        return when(args.source()) {
            FlowSource.REGISTRATION -> "Registration confirmation"
            FlowSource.PASSWORD_RESET -> "Login confirmation for password reset"
        }
    }

    override fun trackingName(): String {
        return when (args.source()) {
            FlowSource.REGISTRATION -> "Registration"
            FlowSource.PASSWORD_RESET -> "Login"
        }
    }

    override fun defineCustomWindowInsetsHandling() {
        binding.toolbar.handleSystemInsets()
    }

    /**
     * The inflated binding is stored through the delegated BindingOwner, which is what makes
     * binding usable in onViewCreated and the insets handler.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        bind(MobileFragmentConfirmationBinding.inflate(inflater)).root

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding after the base teardown, so binding must not be read once the view
        // is destroyed.
        unbind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.setNavigationIcon(R.drawable.ic_close_28dp)
            toolbar.setNavigationOnClickListener { onCloseClicked() }

            messageTitle.text = args.title()
            messageBody.text = args.body()

            buttonSubmit.text = args.buttonText()
            buttonSubmit.setOnClickListener { onSubmitClicked() }
        }
    }

    // region Click handling

    private fun onCloseClicked() {
        // The close click is tracked before the flow is checked, so it is recorded even for reg
        // wall and unsupported flows.
        tracker.trackEvent(clickEvent("close button"))
        when (args.navigationFlow()) {
            NavigationFlow.PREMIUM_SUBSCRIPTION -> {
                Timber.o("::> Navigating to premium subscription activation screen.")
                navigateToPremiumSubscription()
            }
            NavigationFlow.STANDARD -> {
                Timber.o("::> Navigating Up.")
                navigator.navigateUp(findNavController())
                // Runs only after navigating up in the standard flow, so the location use case is
                // ended only on that path.
                finishLocationFlow()
            }
            NavigationFlow.REG_WALL -> navigator.navigateToDestination(findNavController(), R.id.regWallOverlayFragment, false)
            else -> Timber.q("Unsupported navigation flow. -- skip --")
        }
    }

    private fun onSubmitClicked() {
        when (args.navigationFlow()) {
            NavigationFlow.PREMIUM_SUBSCRIPTION -> {
                Timber.o("::> Navigating to premium subscription activation screen.")
                // Unlike close, a submit click is tracked only in the premium and standard
                // branches, so reg wall and unsupported flows send no event.
                tracker.trackEvent(clickEvent(submitText))
                navigateToPremiumSubscription()
            }
            NavigationFlow.STANDARD -> {
                Timber.o("::> Navigating Up.")
                tracker.trackEvent(clickEvent(submitText))
                navigator.navigateUp(findNavController())
                finishLocationFlow()
            }
            // Passes false as the last argument, the same value used by close and by the SSO
            // fragments for this call.
            NavigationFlow.REG_WALL -> navigator.navigateToDestination(findNavController(), R.id.regWallOverlayFragment, false)
            else -> Timber.q("Unsupported navigation flow. -- skip --")
        }
    }

    private fun finishLocationFlow() {
        // Marks the use case inactive before announcing completion, so listeners reacting to the
        // completion already see it as inactive.
        locationUseCaseNotifier.setActive(false)
        locationUseCaseNotifier.notifyCompleted()
    }

    private fun navigateToPremiumSubscription() {
        // Auto request is enabled with the alsalor id before navigating, so it is already set
        // when the alsalor screen opens.
        autoRequestPaymentHandler.enableAutoRequest(args.alsalorId())
        navigator.navigateTo(findNavController(), ConfirmationFragmentDirections.actionAlsalor(AlsalorEntryPoint.ALSALOR))
    }

    // endregion Click handling
}
