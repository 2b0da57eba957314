/*
 * Places an element contentPadding below the parent's top and links only its start, so it aligns
 * to the parent's start edge.
 */
package app.controls2

import androidx.constraintlayout.compose.ConstrainScope

class StartOffsetConstraints(private val breakPointDimensions: BreakPointDimensions) {
    val applyConstraints: ConstrainScope.() -> Unit = {
        top.linkTo(parent.top, margin = breakPointDimensions.contentPadding)
        start.linkTo(parent.start)
    }
}
