package views

import android.view.View

/** Sets [alpha] on each of the views. */
fun List<View>.applyAlpha(alpha: Float) {
    forEach { it.alpha = alpha }
}
