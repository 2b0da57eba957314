/*
 * Supplies NavDirections for three destinations through the companion functions. Feature flags use
 * a bare action id, the live screen uses a private directions type that carries a uri, and
 * authentication is handed to generated directions with its arguments.
 */
package live.discovery.ui

import android.os.Bundle
import app.legacy.navigation.OpenAuthenticationFragmentDirections
import de.renmezo.pluggable.navigation.mobile.R
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationArgs
import androidx.navigation.ActionOnlyNavDirections as ActionWithId
import androidx.navigation.NavDirections

class LiveDiscoveryNavigation {
    companion object Actions {
        fun featureFlagsAction(): NavDirections {
            return ActionWithId(R.id.action_featureFlagsFragment)
        }

        fun liveFragmentAction(uri: String = ""): NavDirections = ActionLiveFragment(uri)

        fun authenticationAction(authFragmentArgs: AuthenticationArgs): NavDirections {
            return OpenAuthenticationFragmentDirections
                .openAuthenticationFragment(authFragmentArgs)
        }
    }

    /**
     * As a data class it compares by uri, so two actions with equal uris are equal.
     */
    private data class ActionLiveFragment(
        private val uri: String
    ) : NavDirections {

        override val actionId: Int = R.id.action_liveFragment
        /**
         * The getter builds a new Bundle on every read, so changing a returned bundle leaves later
         * reads untouched.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The destination has to read the uri under this same "uri" key.
                result.putString("uri", uri)
                return result
            }
    }
}
