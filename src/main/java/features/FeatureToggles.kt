package features

import androidx.fragment.app.Fragment

/**
 * A screen's layout toggle: enabled on tablets (smallest width of 600dp or more), where the
 * registration wall shows its pages as a carousel with the neighbours peeking in (as
 * app.auth.RegWallOverlay's tablet layout does), off on phones.
 */
class FeatureToggles private constructor(private val smallestScreenWidthDp: Int) {

    fun isEnabled(): Boolean = smallestScreenWidthDp >= 600

    companion object {
        fun forFragment(fragment: Fragment): FeatureToggles =
            FeatureToggles(fragment.resources.configuration.smallestScreenWidthDp)
    }
}
