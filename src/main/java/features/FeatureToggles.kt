package features

import androidx.fragment.app.Fragment

/**
 * A screen's layout toggle: enabled on tablets (smallest width of 600dp or more), where the
 * registration wall shows its pages as a carousel with the neighbours peeking in (as
 * app.auth.RegWallOverlay's tablet layout does), off on phones.
 */
class FeatureToggles private constructor(private val smallestScreenWidthDp: Int) {

    fun isEnabled(): Boolean = smallestScreenWidthDp >= 600

    /** The tablet layout is the new layout. */
    fun isNewLayoutEnabled(): Boolean = isEnabled()

    /** Screens observe the sources of their updates themselves; their view models' event flows are off. */
    fun isEventFlowEnabled(): Boolean = false

    companion object {
        fun forFragment(fragment: Fragment): FeatureToggles =
            FeatureToggles(fragment.resources.configuration.smallestScreenWidthDp)

        fun of(fragment: Fragment): FeatureToggles = forFragment(fragment)
    }
}
