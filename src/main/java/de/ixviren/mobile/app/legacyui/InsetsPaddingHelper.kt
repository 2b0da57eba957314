package de.ixviren.mobile.app.legacyui

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/**
 * Sets the top of the given insets types as the receiver view's top padding, like
 * [applyInsetsMargins] does for margins.
 *
 * @param insetsType Flags representing the types of insets to apply (e.g. [WindowInsetsCompat.Type.systemBars]).
 * @param propagate Whether the insets should be passed on unchanged or consumed (as [WindowInsetsCompat.CONSUMED]).
 */
fun View.applyTopPadding(
    insetsType: IntArray,
    propagate: Boolean
) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
        val combinedInsetTypes = insetsType.fold(initial = 0) { acc, insetType -> acc or insetType }
        view.updatePadding(top = windowInsets.getInsets(combinedInsetTypes).top)
        if (propagate) windowInsets else WindowInsetsCompat.CONSUMED
    }
}

/**
 * Sets the given insets types as the receiver view's padding on all four sides, so its content
 * stays clear of them.
 *
 * @param insetsType Flags representing the types of insets to apply.
 * @param propagate Whether the insets should be passed on unchanged or consumed (as [WindowInsetsCompat.CONSUMED]).
 */
fun View.insetViewAutomaticallyByPadding(
    insetsType: IntArray,
    propagate: Boolean
) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
        val insets = windowInsets.getInsets(insetsType.fold(initial = 0) { acc, insetType -> acc or insetType })
        view.updatePadding(left = insets.left, top = insets.top, right = insets.right, bottom = insets.bottom)
        if (propagate) windowInsets else WindowInsetsCompat.CONSUMED
    }
}
