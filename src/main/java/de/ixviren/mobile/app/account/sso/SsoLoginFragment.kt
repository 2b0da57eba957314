/*
 * Login variant of the SSO base fragment. It supplies the tracking names, the Account screen and
 * the LOGIN flow type, enables linkout, and overrides the error and post-login hooks. Errors
 * become an authentication error event for the tracker rather than anything shown here. After
 * login, the flow argument from navigation decides the destination.
 */
package de.ixviren.mobile.app.account.sso

import account.AuthenticationFlowType
import account.LoginNavigationArgs
import analytics.TrackingValues
import android.content.ActivityNotFoundException
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import de.ixviren.mobile.app.R
import de.renmezo.pluggable.navigation.mobile.model.NavigationFlow
import errors.AuthenticationException
import logging.Logger
import screens.Screen
import tracking.AuthMethod
import tracking.AuthType
import tracking.AuthenticationErrorEvent
import tracking.AuthenticationErrorType
import user.UserState

class SsoLoginFragment : SsoLoginBaseFragment() {
    private val navigationArgs: LoginNavigationArgs by navArgs()
    override val isLinkoutEnabled: Boolean
        get() = true
    override val screen: Screen get() = Screen.Account
    override val trackingName get() = "Login"
    override val linkoutTrackingName get() = "Login Linkout"
    override val flowType: AuthenticationFlowType get() = AuthenticationFlowType.LOGIN

    override fun showError(throwable: Throwable) {
        // The tracked method depends on the exception type. An AuthenticationException or missing
        // browser gets its own method, and any other throwable falls back to the default.
        val method = when (throwable) {
            is AuthenticationException -> AuthMethod.forAuthenticationException()
            is ActivityNotFoundException -> AuthMethod.forMissingBrowser()
            else -> TrackingValues.defaultMethod()
        }
        // A missing browser gets a fixed description. Otherwise the throwable's message is used,
        // which may be null.
        val authenticationError = AuthenticationErrorEvent(
            authType = AuthType.defaultType(),
            authStep = TrackingValues.loginStep(),
            authMethod = method,
            errorDescription = if (throwable is ActivityNotFoundException) {
                "No suitable browser found"
            } else {
                throwable.message
            },
            errorMessageId = AuthenticationErrorType.LOGIN_FORM_ERROR
        )
        authenticationTracker().track(authenticationError)
    }

    override fun navigateAfterLogin(user: UserState.LoggedIn) {
        // STANDARD completes login, PERSONALISATION forwards the path argument to personalisation,
        // and REG_WALL returns to the center container. Any other flow only logs, and nothing here
        // navigates.
        when (navigationArgs.flow) {
            NavigationFlow.STANDARD ->
                navigator.completeLogin(findNavController())
            NavigationFlow.PERSONALISATION ->
                navigator.navigate(
                    navController = findNavController(),
                    navigationDirection = SsoLoginFragmentDirections.toPersonalisation(navigationArgs.path)
                )
            NavigationFlow.REG_WALL -> {
                navigateBackTo(R.id.centerContainer)
            }
            else -> Logger.log("::> Un supported navigation flow. -- skip --")
        }
    }
}
