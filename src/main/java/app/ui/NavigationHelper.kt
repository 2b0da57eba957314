/*
 * Finds the primary navigation fragment inside the first NavHostFragment held by the given
 * FragmentManager and exposes it as the lifecycle owner.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.NavHostFragment

public class NavigationHelper(private val fragmentManager: FragmentManager){
    fun getLifecycleOwner(): LifecycleOwner {
        return requirePrimaryNavigationFragment()
    }

    /**
     * Returns null when the manager holds no NavHostFragment, or when that host's child manager
     * has no primary navigation fragment.
     */
    fun findPrimaryNavigationFragment(): Fragment? {
        return fragmentManager.fragments
            .firstOrNull { it is NavHostFragment }
            ?.childFragmentManager
            ?.primaryNavigationFragment
    }

    fun requirePrimaryNavigationFragment(): Fragment {
        // Throws IllegalStateException with this message when the lookup yields null, so
        // getLifecycleOwner fails in the same way.
        return checkNotNull(findPrimaryNavigationFragment()) {
            "Error accessing lifecycle primaryNavigationFragment"
        }
    }
}
