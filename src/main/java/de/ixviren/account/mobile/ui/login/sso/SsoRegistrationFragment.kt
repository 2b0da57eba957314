package de.ixviren.account.mobile.ui.login.sso

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import d20.ConfirmActionType
import d20.HeroNavigator
import d20.Subtitle
import de.ixviren.account.R
import de.renmezo.pluggable.core.apollo.User
import de.renmezo.pluggable.navigation.model.NavigationFlow
import ff0.AutoRequestPaymentHandler
import ff0.Option
import timber.log.Timber

class SsoRegistrationFragment : BaseSsoFragment() {

    private val autoRequestPaymentHandler: AutoRequestPaymentHandler by injector.inject()
    private val args: HeroNavigator by navArgs()

    /**
     * userOption is ignored, so routing depends only on the flow. Premium always leads to
     * alsalor, unlike login, which checks hasPlus first.
     */
    override fun onUserAuthenticated(userOption: Option<User>) {
        when (args.navigationFlow()) {
            NavigationFlow.STANDARD -> navigator.navigateUp(findNavController())
            NavigationFlow.PREMIUM_SUBSCRIPTION -> navigateToAlsalor()
            NavigationFlow.REG_WALL -> navigateToRegWall(R.id.regWallOverlayFragment)
            NavigationFlow.REG_WALL_IMMEDIATE -> navigateToRegWall(R.id.immediateRegWallOverlayFragment)
            else -> Timber.q("Unsupported navigation flow. -- skip --")
        }
    }

    override val includePlusScopesForProvisioning: Boolean get() = false
    override val subtitle: Subtitle get() = Subtitle(args.subtitle())
    override val confirmActionType: ConfirmActionType get() = ConfirmActionType.REGISTRATION

    override fun trackingName() = "Registration"
    override fun trackingScreenName() = "Registration form"

    private fun navigateToAlsalor() {
        // Auto request is enabled with the alsalor id before navigating, so the alsalor screen
        // sees it when it opens.
        autoRequestPaymentHandler.enableAutoRequest(args.alsalorId())
        navigator.navigateToDestination(findNavController(), R.id.alsalorFragment, false)
    }
}
