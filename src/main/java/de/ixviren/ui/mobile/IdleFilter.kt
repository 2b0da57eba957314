/*
 * Keeps only scroll state snapshots that are in the idle state.
 */
package de.ixviren.ui.mobile

internal object IdleFilter : (ScrollAwareNestedScrollView.ScrollStateTimes) -> Boolean {
    override fun invoke(it: ScrollAwareNestedScrollView.ScrollStateTimes) = it.isIdle
}
