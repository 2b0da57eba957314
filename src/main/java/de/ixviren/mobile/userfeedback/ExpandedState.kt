package de.ixviren.mobile.userfeedback

import androidx.compose.runtime.MutableState

/** Whether the category drop-down is open, as the feedback screen's handlers read it. */
internal fun MutableState<Boolean>.isExpanded(): Boolean = value

/** Opens or closes the category drop-down. */
internal fun MutableState<Boolean>.setExpanded(expanded: Boolean) {
    value = expanded
}
