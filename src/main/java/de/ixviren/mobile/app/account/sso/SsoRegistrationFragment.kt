/*
 * Registration variant of the SSO base fragment, mirroring the login one. It has linkout disabled,
 * the REGISTRATION flow type, and the registration tracking step and error id. Failures are
 * reported to the authentication tracker as error events. After the user is logged in, the
 * navigation flow argument picks the next destination.
 */
package de.ixviren.mobile.app.account.sso

import account.AuthenticationFlowType
import account.RegistrationNavigationArgs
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

class SsoRegistrationFragment : SsoRegistrationBaseFragment() {
    private val navigationArgs: RegistrationNavigationArgs by navArgs()
    override val isLinkoutEnabled: Boolean
        get() = false
    override val screen: Screen get() = Screen.Account
    override val trackingName get() = "Registration"
    override val linkoutTrackingName get() = "Registration Linkout"
    override val flowType: AuthenticationFlowType
        get() = AuthenticationFlowType.REGISTRATION

    override fun showError(throwable: Throwable) {
        // The method is chosen by exception type, as for login. The description falls back to the
        // throwable's message, which may be null.
        val method = when (throwable) {
            is AuthenticationException -> AuthMethod.forAuthenticationException()
            is ActivityNotFoundException -> AuthMethod.forMissingBrowser()
            else -> TrackingValues.defaultMethod()
        }
        val authenticationError = AuthenticationErrorEvent(
            authType = AuthType.defaultType(),
            authStep = TrackingValues.registrationStep(),
            authMethod = method,
            errorDescription = if (throwable is ActivityNotFoundException) {
                "No suitable browser found"
            } else {
                throwable.message
            },
            errorMessageId = AuthenticationErrorType.REGISTRATION_FORM_ERROR
        )
        authenticationTracker().track(authenticationError)
    }

    override fun navigateAfterLogin(user: UserState.LoggedIn) {
        // Only STANDARD and REG_WALL navigate. There is no personalisation branch, so
        // PERSONALISATION and any other flow just log and nothing here moves the user on.
        when (navigationArgs.flow) {
            NavigationFlow.STANDARD -> navigator.completeRegistration(findNavController())
            NavigationFlow.REG_WALL -> navigateBackTo(R.id.centerContainer)
            else -> Logger.log("Unsupported navigation flow. -- skip --")
        }
    }
}
