/*
 * Builds NavOptions that fade in and out with the platform's built-in animations, both when
 * navigating forward and when popping back.
 */
package transitions

import androidx.navigation.NavOptions

/** The transitions of a navigation between screens. */
object NavTransitions {
    fun defaultNavOptions(): NavOptions = NavOptions.Builder()
        .setEnterAnim(android.R.anim.fade_in)
        .setExitAnim(android.R.anim.fade_out)
        .setPopEnterAnim(android.R.anim.fade_in)
        .setPopExitAnim(android.R.anim.fade_out)
        .build()
}
