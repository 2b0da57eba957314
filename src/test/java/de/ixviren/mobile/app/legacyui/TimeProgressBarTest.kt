/*
 * Checks that setTimeRange shows a hidden TimeProgressBar and sets its progress to the elapsed
 * share of the range.
 */
package de.ixviren.mobile.app.legacyui

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TimeProgressBarTest {

    @Test
    fun timeRangeShowsTheBarWithTheElapsedShare() {
        val bar = TimeProgressBar(RuntimeEnvironment.getApplication()).apply { visibility = View.GONE }
        val now = System.currentTimeMillis()

        // 60 s of a 120 s range have passed, and 60/120 gives 50.
        bar.setTimeRange(now - 60_000, now + 60_000)

        assertEquals(View.VISIBLE, bar.visibility)
        assertEquals(50, bar.progress)
    }
}
