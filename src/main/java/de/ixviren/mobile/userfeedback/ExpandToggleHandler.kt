/*
 * Inverts the shared expanded flag by passing the negation of isExpanded to setExpanded.
 */
package de.ixviren.mobile.userfeedback

import androidx.compose.runtime.MutableState

internal class ExpandToggleHandler(val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expanded.setExpanded(!expanded.isExpanded())
    }
}
