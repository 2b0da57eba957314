package systemui

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

private fun View.sumOf(dimens: Array<out Int>): Int = dimens.sumOf { resources.getDimensionPixelSize(it) }

private fun View.onSystemBars(block: (top: Int, bottom: Int) -> Unit) =
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        block(bars.top, bars.bottom)
        insets
    }

/** Pads the view by the system bars, its bottom also by the given dimensions (e.g. the bottom navigation's height). */
fun View.applyInsetsPadding(vararg bottom: Int) {
    val start = paddingTop to paddingBottom
    onSystemBars { top, barBottom ->
        setPadding(paddingLeft, start.first + top, paddingRight, start.second + barBottom + sumOf(bottom.toTypedArray()))
    }
}

/** Sets the view's bottom margin to the system bars' bottom plus the given dimensions. */
fun View.applyInsetsMargin(bottom: Array<Int> = emptyArray()) = onSystemBars { _, barBottom ->
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.bottomMargin = barBottom + sumOf(bottom)
        layoutParams = it
    }
}

/** Sets the view's bottom margin to the system bars' bottom plus the given dimension. */
fun View.applyInsetsBottomMargin(bottom: Int) = applyInsetsMargin(arrayOf(bottom))
