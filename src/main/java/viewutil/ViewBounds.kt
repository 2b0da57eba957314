package viewutil

import android.graphics.Rect
import android.view.View

/** True when the view's on-screen area lies vertically between [top] and [bottom]. */
fun View.isWithinBounds(top: Int, bottom: Int): Boolean {
    val rect = Rect()
    getGlobalVisibleRect(rect)
    return rect.top >= top && rect.bottom <= bottom
}
