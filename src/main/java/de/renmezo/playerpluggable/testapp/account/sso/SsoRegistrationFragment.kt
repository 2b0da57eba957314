/*
 * Handles the registration screen's outcome in the same way as the login screen, with its own
 * routing and tracking. On success, onAuthenticated routes by the argument's flow: STANDARD goes
 * home and premium first asks for automatic payment, then opens the upsell. The PERSONALISATION
 * flow has no branch here and falls to the logging case. Failures are tracked as two registration
 * events.
 */
package de.renmezo.playerpluggable.testapp.account.sso

import account.AccountState
import accounttracking.RegistrationEvent
import agof.AgofCode
import de.renmezo.playerpluggable.testapp.R.id
import de.renmezo.pluggable.navigation.mobile.model.NavigationFlow
import javax.inject.Inject
import payment.AutoRequestPaymentHandler
import ssoflow.PageInfo
import ssoflow.PageType
import ssoflow.SsoRegistrationArgs
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import timber.log.Timber

class SsoRegistrationFragment : BaseSsoRegistrationFragment() {
    private val args by navArgs<SsoRegistrationArgs>()

    /**
     * Field-injected; reading it before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var autoRequestPaymentHandler: AutoRequestPaymentHandler

    override fun isLoginScreen() = false

    private fun navigateToPremiumActivation() {
        // The payment request, using the paymentId from the arguments, is made before the upsell
        // page opens.
        autoRequestPaymentHandler.requestAutoPayment(args.paymentId)
        navigator.navigateToPage(findNavController(), id.premiumUpsellViewLayout, false)
    }

    override fun onAuthenticated(user: AccountState.User?) {
        when (args.flow) {
            // STANDARD goes to home here, not to start as in the login screen.
            NavigationFlow.STANDARD -> navigator.navigateToHome(findNavController())
            NavigationFlow.PREMIUM_SUBSCRIPTION -> navigateToPremiumActivation()
            NavigationFlow.REG_WALL -> navigateTo(id.profilesListFragment)
            NavigationFlow.REG_WALL_IMMEDIATE -> navigateTo(id.regWallFragment)
            else -> Timber.r("Unsupported navigation flow. -- skip --")
        }
    }

    override fun onError(throwable: Throwable) {
        // A plain RegistrationEvent is tracked first, then one built from the throwable.
        tracker.track(RegistrationEvent())
        tracker.track(RegistrationEvent.fromThrowable(throwable))
    }

    override fun pageType() = PageType.REGISTRATION

    override fun trackingName() = "Registration"

    override fun trackingScreenName() = "Registration form"

    override fun pageInfo() = PageInfo(args.pageSource)

    override fun trackingAgofCode(): AgofCode = AgofCode.Default
}
