/*
 * Folds each new scroll state into a snapshot and stamps the time whenever the previous snapshot
 * was idle. As a result, lastIdleEndTime marks the moment idle was left and carries through later
 * non-idle states.
 */
package de.ixviren.ui.mobile

import app.core2.DateUtils2

internal object ScrollStateReducer :
    (ScrollAwareNestedScrollView.ScrollStateTimes, ScrollAwareNestedScrollView.ScrollState) -> ScrollAwareNestedScrollView.ScrollStateTimes {

    override fun invoke(
        previous: ScrollAwareNestedScrollView.ScrollStateTimes,
        state: ScrollAwareNestedScrollView.ScrollState
    ) = ScrollAwareNestedScrollView.ScrollStateTimes(
        scrollState = state,
        lastIdleEndTime = if (previous.isIdle) DateUtils2.now().time else previous.lastIdleEndTime
    )
}
