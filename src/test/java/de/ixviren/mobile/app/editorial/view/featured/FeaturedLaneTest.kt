/*
 * Builds a FeaturedLaneView in a LaneInjectingActivity, feeds it a featured lane of a given number
 * of series covers, and checks both sides of the 20-cover cap: 25 covers and exactly 20.
 */
package de.ixviren.mobile.app.editorial.view.featured

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.ui.binding.LaneInjectingActivity
import de.renmezo.pluggable.core.cover.CoverText
import de.renmezo.pluggable.core.cover.CoverTextType
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.prirodor.R
import epg.model.Lane
import epg.model.LaneItemsContainer
import epg.model.LaneType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The featured lane's rule: it shows at most 20 covers, and offers "See all" only for a lane that has more. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FeaturedLaneTest {

    /**
     * Each call sets up a new activity. The covers are s1…sN titled "Series 1"…"Series N", and
     * idling the main looper applies any posted updates before the caller asserts.
     */
    private fun lane(coverCount: Int): FeaturedLaneView {
        val activity = Robolectric.buildActivity(LaneInjectingActivity::class.java).setup().get()
        val lane = LayoutInflater.from(ContextThemeWrapper(activity, R.style.AppTheme))
            .inflate(R.layout.layout_featured_lane, null) as FeaturedLaneView
        activity.setContentView(lane)
        val covers = (1..coverCount).map { SeriesCover("s$it", texts = listOf(CoverText("Series $it", CoverTextType.TITLE))) }
        // The lane is reported at position 0 on the "Home" screen.
        lane.reportVisible(LaneItemsContainer(Lane("featured", headline = "Featured", type = LaneType.FEATURED_LANE), covers), 0, "Home")
        shadowOf(Looper.getMainLooper()).idle()
        return lane
    }

    /**
     * The "See all" link is the action_title view.
     */
    private fun FeaturedLaneView.seeAll(): TextView = findViewById(R.id.action_title)

    @Test
    fun aLaneOfMoreThanTwentyCoversShowsTwentyAndOffersSeeAll() {
        val lane = lane(25)
        // 25 covers are cut to 20.
        assertEquals(20, lane.getItemCount())
        assertEquals(View.VISIBLE, lane.seeAll().visibility)
        // The link's text is checked as well as its visibility.
        assertEquals("See all", lane.seeAll().text.toString())
    }

    @Test
    fun aLaneOfTwentyCoversOrFewerShowsThemAllWithoutSeeAll() {
        val lane = lane(20)
        assertEquals(20, lane.getItemCount())
        // Exactly 20 is not more than 20, so there is no "See all".
        assertEquals(View.GONE, lane.seeAll().visibility)
    }
}
