/*
 * Builds the NavDirections that leave the home screen. Only the global registration-wall action
 * carries an argument, wrapped in the private data class. The account and plain registration-wall
 * actions are argument-free ActionOnlyNavDirections. Callers only reach these through the
 * companion functions.
 */
package de.ixviren.mobile.app.home

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.ixviren.legacy.navigation.RegWallArgs
import de.renmezo.prirodor.R

/** The ways out of the home screen: the account area and the registration wall. */
class HomeFragmentDirections private constructor() {

    /**
     * As a data class, two instances with equal regWallArgs compare equal.
     */
    private data class ActionGlobalRegWall(val regWallArgs: RegWallArgs) : NavDirections {
        override val actionId: Int = R.id.action_global_regWall

        /**
         * A new Bundle is built on each read, and the "regWallArgs" key is what the destination
         * looks the parcelable up under.
         */
        override val arguments: Bundle
            get() = Bundle().apply { putParcelable("regWallArgs", regWallArgs) }
    }

    companion object {
        fun actionGlobalRegWall(regWallArgs: RegWallArgs): NavDirections = ActionGlobalRegWall(regWallArgs)

        fun actionHomeToAccount(): NavDirections = ActionOnlyNavDirections(R.id.action_home_to_account)

        fun actionHomeToRegWall(): NavDirections = ActionOnlyNavDirections(R.id.action_home_to_regWall)
    }
}
