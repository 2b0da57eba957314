/*
 * Decides where the login screen goes once sign-in succeeds and reports sign-in failures.
 * onAuthenticated reads the navigation flow from the screen's arguments and routes to start, a
 * personalised page, the premium upsell, or one of two reg-wall screens. onError tracks two login
 * events. The other overrides return fixed page type, tracking names and AGOF code, plus the page
 * source taken from the arguments.
 */
package de.renmezo.playerpluggable.testapp.account.sso

import account.AccountState
import accounttracking.LoginEvent
import agof.AgofCode
import de.renmezo.playerpluggable.testapp.R.id
import de.renmezo.pluggable.navigation.mobile.model.NavigationFlow
import fragmentext.hasView
import ssoflow.PageInfo
import ssoflow.PageType
import ssoflow.SsoLoginArgs
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import timber.log.Timber

class SsoLoginFragment : BaseSsoFragment() {
    /**
     * Read lazily from the fragment's arguments, so the first access needs those arguments to be
     * set.
     */
    private val args by navArgs<SsoLoginArgs>()

    override fun isLoginScreen() = true

    override fun onAuthenticated(user: AccountState.User?) {
        // Any flow not listed only logs a line and does not navigate, so the user stays on this
        // screen.
        when (args.flow) {
            NavigationFlow.STANDARD -> navigator.navigateToStart(findNavController())
            NavigationFlow.PERSONALISATION ->
                navigator.navigateWithExtras(findNavController(), NavigationExtraFactory.fromId(args.personalisationId))
            // A null user or one without premium goes to the upsell page; only a premium user
            // leaves the flow.
            NavigationFlow.PREMIUM_SUBSCRIPTION ->
                if (user != null && user.hasPremium()) {
                    // When hasView reports the floating dialog container, the back stack is
                    // cleared instead of navigating with default extras.
                    if (hasView(id.floatingDialogContainer)) {
                        navigator.navigateClear(findNavController())
                    } else {
                        navigator.navigateWithExtras(findNavController(), NavigationExtraFactory.defaultExtra())
                    }
                } else {
                    Timber.p("::> Navigating to premium subscription activation screen.")
                    navigator.navigateToPage(findNavController(), id.premiumUpsellViewLayout, false)
                }
            NavigationFlow.REG_WALL -> navigateTo(id.profilesListFragment)
            NavigationFlow.REG_WALL_IMMEDIATE -> navigateTo(id.regWallFragment)
            else -> Timber.r("::> Un supported navigation flow. -- skip --")
        }
    }

    override fun onError(throwable: Throwable) {
        // A plain LoginEvent is tracked first, then one built from the throwable.
        tracker.track(LoginEvent())
        tracker.track(LoginEvent.fromThrowable(throwable))
    }

    override fun pageType() = PageType.LOGIN

    override fun trackingName() = "Login"

    override fun trackingScreenName() = "Login form"

    override fun pageInfo() = PageInfo(args.pageSource)

    override fun trackingAgofCode(): AgofCode = AgofCode.Default
}
