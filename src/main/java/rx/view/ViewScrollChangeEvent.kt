/*
 * Immutable snapshot of a view's new and previous scroll offsets.
 */
package rx.view

import android.view.View

data class ViewScrollChangeEvent(
    val view: View,
    val scrollX: Int,
    val scrollY: Int,
    val oldScrollX: Int,
    val oldScrollY: Int
)
