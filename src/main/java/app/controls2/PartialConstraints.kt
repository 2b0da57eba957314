/*
 * Ties start, end and bottom to the parent and leaves the top free, so the element rests on the
 * parent's bottom edge.
 */
package app.controls2

import androidx.constraintlayout.compose.ConstrainScope

object PartialConstraints {
    val applyConstraints: ConstrainScope.() -> Unit = {
        start.linkTo(anchor = this.parent.start)
        end.linkTo(anchor = parent.end)
        bottom.linkTo(anchor = parent.bottom)
    }
}
