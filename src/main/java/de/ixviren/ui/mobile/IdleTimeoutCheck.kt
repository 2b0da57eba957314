package de.ixviren.ui.mobile

import java.util.concurrent.TimeUnit

// True when more than 2.5 seconds passed since the last idle state ended.
internal object IdleTimeoutCheck : (ScrollAwareNestedScrollView.ScrollStateTimes) -> Boolean {
    /**
     * The limit is 2000 + 500 = 2500 ms. For example, idle ended at 10000 and now is 13000: 3000 >
     * 2500, so true.
     */
    override fun invoke(it: ScrollAwareNestedScrollView.ScrollStateTimes) =
        it.current - it.lastIdleEndTime > TimeUnit.SECONDS.toMillis(2) + 500
}
