/*
 * Builds the navigation directions out of the registration wall. Both actions share one private
 * NavDirections type, which carries an action id and the authentication screen's state.
 */
package de.ixviren.mobile.app.navigation.regwall

import android.os.Bundle
import androidx.navigation.NavDirections
import de.ixviren.mobile.app.R
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationArgs
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationFragmentState

/** The ways out of the registration wall: the sign-in screen, on registration or on login. */
class RegWallOverlayFragmentDirections private constructor() {

    private data class ToAuthentication(
        override val actionId: Int,
        val state: AuthenticationFragmentState,
    ) : NavDirections {
        /**
         * Each read builds a new Bundle that holds the state, wrapped in AuthenticationArgs, under
         * the key authFragmentArgs.
         */
        override val arguments: Bundle
            get() = Bundle().apply { putParcelable("authFragmentArgs", AuthenticationArgs(state)) }
    }

    companion object {
        fun actionToRegistration(): NavDirections =
            ToAuthentication(R.id.action_to_registration, AuthenticationFragmentState.REGISTRATION)

        fun actionToLogin(): NavDirections = ToAuthentication(R.id.action_to_login, AuthenticationFragmentState.LOGIN)
    }
}
