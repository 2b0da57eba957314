package de.ixviren.mobile.app.legacyui

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Sets the insets type as margins for the receiver view.
 *
 * This method uses [ViewCompat.setOnApplyWindowInsetsListener] to react to insets changes
 * and update the view's margins accordingly.
 *
 * @param insetsType Flags representing the types of insets to apply (e.g. [WindowInsetsCompat.Type.statusBars]).
 * @param propagate Whether the insets should be passed on unchanged or consumed (as [WindowInsetsCompat.CONSUMED]).
 */
fun View.applyInsetsMargins(
    insetsType: IntArray,
    propagate: Boolean
) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
        applyInsets(
            insetsType = insetsType,
            propagate = propagate,
            view = view,
            windowInsets = windowInsets
        )
    }
}

private fun applyInsets(
    insetsType: IntArray,
    propagate: Boolean,
    view: View,
    windowInsets: WindowInsetsCompat
): WindowInsetsCompat {
    // OR-ing the flags makes getInsets return the combined insets of all requested types. An empty
    // array yields mask 0.
    val combinedInsetTypes =
        insetsType.fold(initial = 0) { acc, insetType -> acc or insetType }

    val insets = windowInsets.getInsets(combinedInsetTypes)
    // The cast throws if the view's layout params are not margin params. Reassigning layoutParams
    // makes the view lay out again with the new margins.
    view.layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams)
        .apply {
            // Margins are replaced rather than added, so margins set in XML are overwritten on
            // every insets pass.
            topMargin = insets.top
            leftMargin = insets.left
            bottomMargin = insets.bottom
            rightMargin = insets.right
        }

    // Propagate the WindowInsetsCompat if specified, otherwise consume it.
    return if (propagate) windowInsets else WindowInsetsCompat.CONSUMED
}

/**
 * Called as `InsetsMarginHelper.applyInsetsMargins(view, insetsType, propagate)`: the same as
 * [View.applyInsetsMargins] on [view].
 */
object InsetsMarginHelper {
    fun applyInsetsMargins(view: View, insetsType: IntArray, propagate: Boolean) =
        view.applyInsetsMargins(insetsType, propagate)
}
