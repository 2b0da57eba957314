/*
 * Ties all four edges to the parent's edges, which centers an element that wraps its content;
 * every caller shares one instance.
 */
package app.controls2

import androidx.constraintlayout.compose.ConstrainScope

object FillConstraints {
    val applyConstraints: ConstrainScope.() -> Unit = {
        start.linkTo(anchor = this.parent.start)
        end.linkTo(anchor = parent.end)
        bottom.linkTo(anchor = parent.bottom)
        top.linkTo(anchor = parent.top)
    }
}
