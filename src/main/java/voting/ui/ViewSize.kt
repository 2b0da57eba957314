package voting.ui

import android.view.View
import app.media.contextDpToPx

/**
 * Sets the view's width and height to [sizeDp] dp each.
 */
fun View.setDpSize(sizeDp: Float) {
    val px = context.contextDpToPx(sizeDp.toInt())
    layoutParams = layoutParams.apply {
        width = px
        height = px
    }
}
