/*
 * Builds a CoverAdapter with a 300 by 450 cell size, a span count of 3, a flag lambda returning
 * false and a click callback that ignores clicks. One test reads the item count and span sizes
 * directly. The other lays the adapter out in a real RecyclerView so a holder is bound and its
 * card view can be inspected.
 */
package app.cover.lane

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import de.renmezo.pluggable.core.cover.ContentType
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.SportsMatchCover
import de.renmezo.prirodor.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The legacy grid's adapter: the covers, then one progress cell spanning the row; a sports match card
 * without a stage shows the fallback label.
 */
@RunWith(RobolectricTestRunner::class)
class CoverAdapterRulesTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Wraps the application in the theme declared in its manifest so the inflated cards can
     * resolve theme attributes.
     */
    private val context = ContextThemeWrapper(app, app.applicationInfo.theme)

    /**
     * Every optional field is null; no stage information is given, which is what triggers the
     * fallback label.
     */
    private fun match() = SportsMatchCover(
        id = "sm-1", texts = null, vibrantColor = null, images = null, brands = null, genres = null, isPremium = false,
        isHD = false, isWithAds = false, isPreview = false, contentType = ContentType.SPORTS_MATCH, playableId = "v-sm-1",
        duration = null, resumePosition = null, availabilityEndsAt = null, parentAssetId = null, licenseTypes = null,
        tracking = null, path = null, videoQuality = null,
    )

    @Test
    fun theCoversAreFollowedByAProgressCellThatSpansTheRow() {
        val adapter = CoverAdapter(300 to 450, 3, { false }) { _, _ -> }
        adapter.setItems(listOf(MovieCover("m-1"), match()))

        // Two covers plus the trailing progress cell make 3 items.
        assertEquals(3, adapter.itemCount)
        // Each cover spans 1 column. The progress cell spans 3, the span count passed to the
        // adapter, so it fills a whole row.
        assertEquals(listOf(1, 1, 3), (0 until adapter.itemCount).map(adapter::getSpanSize))
    }

    @Test
    fun aSportsMatchWithoutAStageShowsTheFallbackLabel() {
        val adapter = CoverAdapter(300 to 450, 3, { false }) { _, _ -> }
        adapter.setItems(listOf(match()))
        val grid = RecyclerView(context).apply { layoutManager = GridLayoutManager(context, 3); this.adapter = adapter }
        // Measuring and laying out at an exact 1080 by 1920 makes the RecyclerView create and bind
        // holders. Without a layout pass, findViewHolderForAdapterPosition finds none.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1920)

        val card = grid.findViewHolderForAdapterPosition(0)!!.itemView
        // The expected text is read from resources, so the test does not depend on the label's
        // wording.
        assertEquals(app.getString(R.string.sport_card_stage_info_fallback_label), card.findViewById<TextView>(R.id.sports_stage).text.toString())
    }
}
