package userinfonavigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.renmezo.prirodor.R

/** The way to the full-screen user information (warning) screen. */
object UserInfoNavigation {
    fun userInfoScreen(): NavDirections = ActionOnlyNavDirections(R.id.action_warningFragment)
}
