/*
 * Places an element mediumSpacing below the parent's top and links its start and end to the
 * parent's edges.
 */
package app.controls2

import androidx.constraintlayout.compose.ConstrainScope

class EndOffsetConstraints(private val breakPointDimensions: BreakPointDimensions) {
    val applyConstraints: ConstrainScope.() -> Unit = {
        top.linkTo(parent.top, margin = breakPointDimensions.mediumSpacing)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
}
