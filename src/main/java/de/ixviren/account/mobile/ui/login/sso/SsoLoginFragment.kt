/*
 * Routes a user who has just logged in through SSO according to the navigation flow in the
 * arguments. It also gives the base SSO fragment its login subtitle, action type and tracking
 * names. In the premium flow, the user's Plus status picks the route. Users with Plus go back to
 * an existing premium action or open a new one, and everyone else is sent to alsalor.
 */
package de.ixviren.account.mobile.ui.login.sso

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import d20.ConfirmActionType
import d20.SsoLoginArgs
import d20.Subtitle
import de.ixviren.account.R
import de.renmezo.pluggable.core.apollo.User
import de.renmezo.pluggable.navigation.model.NavigationFlow
import ff0.Option
import jh0.hasBackStackEntry
import timber.log.Timber

class SsoLoginFragment : BaseSsoFragment() {

    private val args: SsoLoginArgs by navArgs()

    override fun onUserAuthenticated(userOption: Option<User>) {
        when (args.navigationFlow()) {
            // Standard login closes the whole flow instead of only navigating up.
            NavigationFlow.STANDARD -> { navigator.closeFlow(findNavController()) }
            NavigationFlow.PERSONALISATION -> navigator.navigateTo(findNavController(), SsoLoginFragmentDirections.actionPersonalisation(args.entryPoint()))
            NavigationFlow.PREMIUM_SUBSCRIPTION -> {
                // A missing user is handled like a user without Plus and goes to alsalor.
                val user = when (userOption) {
                    is Option.None -> null
                    is Option.Some -> userOption.value
                }
                // A None option or a Some with hasPlus false both fall to the alsalor branch; only
                // Some with hasPlus true reaches the premium action.
                if (user != null && user.hasPlus) {
                    // Popping avoids stacking a second premium action when one is already on the
                    // back stack.
                    if (hasBackStackEntry(R.id.action_premium)) {
                        // Return to the premium action already on the back stack.
                        navigator.popBackStack(findNavController())
                    } else {
                        navigator.navigateTo(findNavController(), SsoLoginFragmentDirections.actionPremium())
                    }
                } else {
                    Timber.o("::> Navigating to premium subscription activation screen.")
                    navigator.navigateToDestination(findNavController(), R.id.alsalorFragment, false)
                }
            }
            NavigationFlow.REG_WALL -> navigateToRegWall(R.id.regWallOverlayFragment)
            NavigationFlow.REG_WALL_IMMEDIATE -> navigateToRegWall(R.id.immediateRegWallOverlayFragment)
            else -> Timber.q("::> Un supported navigation flow. -- skip --")
        }
    }

    override val subtitle: Subtitle get() = Subtitle(args.subtitle())
    override val confirmActionType: ConfirmActionType get() = ConfirmActionType.LOGIN
    /**
     * Login asks for the Plus scopes during provisioning, while registration passes false.
     */
    override val includePlusScopesForProvisioning: Boolean get() = true

    override fun trackingName() = "Login"
    override fun trackingScreenName() = "Login form"
}
