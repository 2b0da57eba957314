/*
 * Pins the constrained element's top edge to its parent's top edge when invoked.
 */
package de.ixviren.mobile.userfeedback

import androidx.constraintlayout.compose.ConstrainScope

internal object ParentConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(anchor = constrainAs.parent.top)
    }
}
