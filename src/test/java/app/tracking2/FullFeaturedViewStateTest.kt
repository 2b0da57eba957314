/*
 * Writes view and ad view times into a JSONObject, builds a FullFeaturedViewState from it, and
 * checks that saveState writes the same values back, so the times survive a save-and-restore round
 * trip.
 */
package app.tracking2

import app.teaser2.JalveRixMetadata
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FullFeaturedViewStateTest {
    private val metadata = JalveRixMetadata(resumePosition = 0L, isLivestream = false, clipLength = 100, isAutoplay = false)

    @Test
    fun savedViewTimesAreRestoredByTheNextState() {
        val saved = JSONObject().put(FullFeaturedViewState.VIEW_TIME_KEY, 12).put(FullFeaturedViewState.AD_VIEW_TIME_KEY, 3)

        val output = JSONObject()
        FullFeaturedViewState(metadata, saved).saveState(output)

        assertEquals(12, output.getInt(FullFeaturedViewState.VIEW_TIME_KEY))
        assertEquals(3, output.getInt(FullFeaturedViewState.AD_VIEW_TIME_KEY))
    }
}
