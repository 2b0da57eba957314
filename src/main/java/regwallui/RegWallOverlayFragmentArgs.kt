package regwallui

import android.os.Bundle
import androidx.navigation.NavArgs
import de.ixviren.legacy.navigation.RegWallArgs
import de.ixviren.legacy.navigation.RegWallEntryPoint
import de.ixviren.legacy.navigation.RegWallFlow

/**
 * The registration wall's arguments: the entry state that its callers put under "regWallArgs"
 * (HomeFragmentDirections.actionGlobalRegWall). An action that passes none (the home error view's
 * action_home_to_regWall) opens the wall with home's own request, as HomeFragment.createRegWallRequest
 * makes it.
 */
data class RegWallOverlayFragmentArgs(val entryState: RegWallArgs) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putParcelable("regWallArgs", entryState) }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): RegWallOverlayFragmentArgs {
            bundle.classLoader = RegWallArgs::class.java.classLoader
            val entryState = bundle.getParcelable<RegWallArgs>("regWallArgs")
                ?: RegWallArgs(regWallFlow = RegWallFlow.CHROMECAST, entryPoint = RegWallEntryPoint.HOME_ACTIVITY)
            return RegWallOverlayFragmentArgs(entryState)
        }
    }
}
