/*
 * Adds extra padding from dimension resources to inset values: each public extension gives m0_2.E0
 * a lambda that reads side values from the incoming g1_2, adds the summed pixel sizes of the given
 * resources, and passes a rebuilt g1_2 to the view's own onApplyWindowInsets. The helpers then
 * return the incoming insets untouched, not the rebuilt ones.
 */
package app.ui.util

import android.view.View
import androidx.annotation.DimenRes
import app.views.g1_2
import app.views.m0_2

fun View.applyExtraPadding(
    leftPadding: Array<Int>? = null,
    topPadding: Array<Int>? = null,
    rightPadding: Array<Int>? = null,
    bottomPadding: Array<Int>? = null
) {
    // The lambda sums dimensions with this view's resources but passes the rebuilt insets to the
    // view the lambda receives.
    m0_2.E0(this) { view: View, insets: g1_2 ->
        applyExtraPaddingInsets(
            this, leftPadding, topPadding, rightPadding, bottomPadding, view, insets
        )
    }
}

private fun applyExtraPaddingInsets(
    view: View,
    leftPadding: Array<Int>?,
    topPadding: Array<Int>?,
    rightPadding: Array<Int>?,
    bottomPadding: Array<Int>?,
    v: View,
    insets: g1_2
): g1_2 {
    // Each side adds its own sum: a side value of 48 px with extra dimensions of 16 and 8 px
    // becomes 72, while a null array adds nothing.
    val systemBarsInsets = insets.f(g1_2.n_2.i())
    v.onApplyWindowInsets(
        g1_2.a_2().b(
            g1_2.n_2.i(), j4.b_2.b(
                systemBarsInsets.a + sumPaddingDimens(view, leftPadding),
                systemBarsInsets.b + sumPaddingDimens(view, topPadding),
                systemBarsInsets.c + sumPaddingDimens(view, rightPadding),
                systemBarsInsets.d + sumPaddingDimens(view, bottomPadding)
            )
        ).a().z()
    )
    return insets
}

fun View.addBottomPadding(@DimenRes vararg addPaddings: Int) {
    m0_2.E0(this) { view: View, insets: g1_2 ->
        applyBottomPaddingInsets(
            addPaddings, view, insets
        )
    }
}

private fun applyBottomPaddingInsets(
    addPaddings: IntArray, v: View, insets: g1_2
): g1_2 {
    // Only the bottom side carries a value; left, top and right are rebuilt as 0 whatever the
    // incoming insets held.
    val bottomPadding = addPaddings.sumOf { v.context.resources.getDimensionPixelSize(it) }
    val systemBarsInsets = insets.f(g1_2.n_2.i())
    v.onApplyWindowInsets(
        g1_2.a_2().b(
            g1_2.n_2.i(), j4.b_2.b(
                0, 0, 0, systemBarsInsets.d + bottomPadding
            )
        ).a().z()
    )
    return insets
}

fun View.addTopPadding(@DimenRes vararg addPaddings: Int) {
    m0_2.E0(this) { view: View, insets: g1_2 ->
        applyTopPaddingInsets(
            addPaddings, view, insets
        )
    }
}

private fun applyTopPaddingInsets(
    addPaddings: IntArray, v: View, insets: g1_2
): g1_2 {
    val topPadding = addPaddings.sumOf { v.context.resources.getDimensionPixelSize(it) }
    val systemBarsInsets = insets.f(g1_2.n_2.i())
    v.onApplyWindowInsets(
        g1_2.a_2().b(
            g1_2.n_2.i(), j4.b_2.b(
                0, systemBarsInsets.b + topPadding, 0, 0
            )
        ).a().z()
    )
    return insets
}

/**
 * Null and empty arrays both give 0.
 */
private fun sumPaddingDimens(view: View, extraPadding: Array<Int>?): Int {
    extraPadding?.let { paddings ->
        return paddings.sumOf { padding ->
            view.context.resources.getDimensionPixelSize(padding)
        }
    } ?: run { return 0 }
}
