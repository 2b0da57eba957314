/*
 * Links the constrained element's top edge to the bottom edge of the given anchor reference when
 * invoked.
 */
package de.ixviren.mobile.userfeedback

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class AnchorConstraintB(val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(anchor = anchor.bottom)
    }
}
