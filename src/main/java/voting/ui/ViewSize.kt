package voting.ui

import android.util.TypedValue
import android.view.View

/**
 * Sets the view's width and height to [sizeDp] dp each.
 */
fun View.setDpSize(sizeDp: Float) {
    val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeDp, context.resources.displayMetrics).toInt()
    layoutParams = layoutParams.apply {
        width = px
        height = px
    }
}
