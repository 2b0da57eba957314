/*
 * Navigation contract. canNavigate reports readiness, and navigate takes a lifecycle state
 * defaulting to RESUMED and optional NavOptions.
 */
package navigation3

import androidx.lifecycle.Lifecycle
import androidx.navigation.NavOptions
import androidx.navigation.NavDirections

interface Navigator {
    fun canNavigate(): Boolean
    fun navigate(
        directions: NavDirections,
        lifecycleState: Lifecycle.State = Lifecycle.State.RESUMED,
        navOptions: NavOptions? = null
    )
}
