/*
 * Inflates the season lane layout in an AppTheme context on an 800×1280 dp portrait configuration
 * and checks its shimmer placeholders against LaneCardSizer. There must be one placeholder more
 * than the column count, each one card-sized, with the lane card margin on both sides except at
 * the start of the first. The test uses a plain Application, so the app's own start-up does not
 * run.
 */
package de.ixviren.mobile.app.detail.series.format.tabs.folgen

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.SeasonLaneViewBinding
import de.ixviren.mobile.app.legacyui.LaneCardSizer
import de.renmezo.prirodor.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "w800dp-h1280dp-port")
class EpisodesShimmerLayoutTest {

    @Test
    fun seasonLaneShowsOnePlaceholderMoreThanItsColumnsSizedAsLaneCards() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        // The theme wrapper lets the layout's theme attributes resolve when it is inflated.
        val context = ContextThemeWrapper(activity, R.style.AppTheme)
        val lane = SeasonLaneViewBinding.inflate(LayoutInflater.from(context), FrameLayout(context))
        val placeholders = lane.shimmerLayout.findViewById<ViewGroup>(R.id.content_layout)
        // a portrait tablet has 4 columns
        assertEquals(4, LaneCardSizer.columnCountFor(context))
        // 4 columns plus one gives 5 placeholders.
        assertEquals(5, placeholders.childCount)
        // visibleItems = 4 matches the column count asserted above; cardSizePx is a (width,
        // height) pair.
        val cardSize = LaneCardSizer(context, visibleItems = 4).cardSizePx
        val margin = context.resources.getDimensionPixelSize(R.dimen.lane_card_margin)
        (0 until placeholders.childCount).map { placeholders.getChildAt(it).layoutParams as ViewGroup.MarginLayoutParams }
            .forEachIndexed { index, params ->
                assertEquals(cardSize.first, params.width)
                assertEquals(cardSize.second, params.height)
                // The first placeholder sits flush at the start (marginStart 0), and every later
                // one has the lane card margin.
                assertEquals(if (index == 0) 0 else margin, params.marginStart)
                assertEquals(margin, params.marginEnd)
            }
    }
}
