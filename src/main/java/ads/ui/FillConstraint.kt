package ads.ui

import androidx.constraintlayout.compose.ConstrainScope

// Spans the parent's full width and sticks to its top.
object FillConstraint : (ConstrainScope) -> Unit {
    /**
     * Bottom stays unlinked, so the height comes from the element's modifier.
     */
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
        }
    }
}
