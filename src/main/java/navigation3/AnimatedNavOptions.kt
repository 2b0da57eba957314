/*
 * Prebuilt NavOptions that attach animations to a navigation call. forwardOptions and
 * backwardOptions set the same four slots with left and right swapped. defaultOptions uses the
 * default navigation animations.
 */
package navigation3

import de.ixviren.mobile.navigation.R
import androidx.navigation.NavOptions as DeeplinkParams

object AnimatedNavOptions {
    val forwardOptions: DeeplinkParams =
        DeeplinkParams.Builder().apply {
            // The enter and exit animations run on navigate. The pop pair runs when this
            // destination is popped back.
            setEnterAnim(R.anim.slide_in_from_left)
            setExitAnim(R.anim.slide_out_to_right)
            setPopEnterAnim(R.anim.slide_in_from_right)
            setPopExitAnim(R.anim.slide_out_to_left)
        }.build()

    /**
     * These are forwardOptions with every direction mirrored.
     */
    private val backwardOptions: DeeplinkParams =
        DeeplinkParams.Builder().apply {
            setEnterAnim(R.anim.slide_in_from_right)
            setExitAnim(R.anim.slide_out_to_left)
            setPopEnterAnim(R.anim.slide_in_from_left)
            setPopExitAnim(R.anim.slide_out_to_right)
        }.build()

    val defaultOptions: DeeplinkParams =
        DeeplinkParams.Builder().apply {
            setEnterAnim(R.anim.nav_default_enter_anim)
            setExitAnim(R.anim.nav_default_exit_anim)
            setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
            setPopExitAnim(R.anim.nav_default_pop_exit_anim)
        }.build()
}
