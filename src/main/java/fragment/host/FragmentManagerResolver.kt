/*
 * Returns the support fragment manager of whichever FragmentActivity is passed, holding no state.
 */
package fragment.host

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

class FragmentManagerResolver {
    fun resolveFragmentManager(activity: FragmentActivity): FragmentManager {
        return activity.supportFragmentManager
    }
}
