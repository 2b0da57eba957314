package session

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.renmezo.pluggable.navigation.mobile.R

/**
 * Directions of the session graph; session() opens the session screen, which takes no arguments.
 */
class SessionDirections private constructor() {
    companion object {
        fun session(): NavDirections = ActionOnlyNavDirections(R.id.action_sessionFragment)
    }
}
