/*
 * Runs an interactivity lane inside the real HomeActivity under Robolectric. A RecyclerView whose
 * LaneAdapter holds one InteractiveLayoutItemContainer is added and laid out, so the lane is bound
 * and attached and follows its updates LiveData. The test reads the lane's header, its inner
 * RecyclerView and its InteractiveItemAdapter. The first adapter item is a header built from the
 * lane's description and CTA titles; the rest are the interactivity items of the latest update.
 * idle() alternates looper idling with short sleeps, so posted work finishes between steps.
 */
package de.ixviren.mobile.app.editorial.view.interactive

import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.dalradex.DalraDexClient
import app.lanes.LaneAdapter
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.app.navigation.HomeActivity
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.InteractivityItemCover
import de.renmezo.pluggable.core.cover.InteractivityItemHeader
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.prirodor.R
import epg.model.Lane
import epg.model.LaneType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView

/**
 * The interactive lane in the lane list of the editorial pages: LaneAdapter shows an interactivity
 * lane's item in InteractiveLaneView (layout_interactive_lane), injected by HomeActivity's
 * component. While it is attached it shows the lane's headline and, after a header card made of the
 * lane's texts, the interactivity items its updates bring; covers of any other type are dropped,
 * and a later update replaces the cards.
 */
@RunWith(RobolectricTestRunner::class)
class InteractiveLaneViewTest {
    /** DalraDex keeps one client per process, and each test's application makes its own. */
    @Before
    fun forgetTheEarlierApplicationsDalraDexClient() {
        // The field is static, so set takes a null receiver.
        DalraDexClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()

    /**
     * Only the id and the show title vary. The product interactivity id follows from the id, and
     * each item carries the live marking.
     */
    private fun item(id: String, title: String) = InteractivityItemCover(
        id = id, texts = null, vibrantColor = "#336699", images = null, brands = null, genres = null,
        isPremium = false, isPreview = false, isHD = false, isWithAds = false, contentType = null,
        licenseTypes = null, tracking = null, productInteractivityId = "quiz-$id", headline = "Jetzt",
        showTitle = title, markings = listOf(InteractivityItemCover.LIVE_MARKING),
    )

    /**
     * Five rounds, each running all pending main-looper work and then sleeping 20 ms.
     */
    private fun idle() {
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * It always uses exactly 1080 by 2400, so every call lays the list out the same way.
     */
    private fun RecyclerView.layOut() {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 2400)
    }

    @Test
    fun interactiveLaneShowsItsHeaderCardAndOnlyItsInteractivityItems() {
        // Gives Robolectric's WebView shadow a current package before the activity is built.
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview"; versionName = "120.0" })
        val activity = Robolectric.buildActivity(HomeActivity::class.java).create().start().visible().get()
        idle()

        // A movie sits between the two items; only the items should reach the lane's adapter.
        val updates = MutableLiveData<List<Cover>>(listOf(item("i-1", "Quiz"), MovieCover(id = "m-1"), item("i-2", "Umfrage")))
        // The description and the two CTA titles become the header card, and the headline becomes
        // the lane's title.
        val lane = InteractiveLayoutItemContainer(
            Lane("l-mitmachen", headline = "Mitmachen", type = LaneType.INTERACTIVITY_LANE, description = "Spiel mit",
                ctaTitle = "Alle Spiele", ctaCompactTitle = "Alle"),
            updates = updates,
        )
        val lanes = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = LaneAdapter("Home").apply { setLanes(listOf(lane), false) }
        }
        activity.addContentView(lanes, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        lanes.layOut()
        idle()

        val view = lanes.getChildAt(0) as InteractiveLaneView
        assertEquals("Mitmachen", view.findViewById<TextView>(R.id.header_title).text.toString())
        val cards = view.findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = cards.adapter as InteractiveItemAdapter
        // The header card, then the two interactivity items; the movie is dropped.
        assertEquals(3, view.getItemCount())
        assertEquals(InteractivityItemHeader("Spiel mit", "Alle Spiele", "Alle"), adapter.getItems()[0])
        assertEquals(listOf("i-1", "i-2"), adapter.getItems().drop(1).map { (it as InteractivityItemCover).id })
        // A second layout pass lets the inner list lay out the cards its adapter received after
        // the first pass.
        lanes.layOut()
        idle()
        // Child 0 is the header card, so child 1 is the first interactivity item, showing its show
        // title.
        assertTrue(cards.childCount > 1)
        assertEquals("Quiz", cards.getChildAt(1).findViewById<TextView>(R.id.interactivity_title).text.toString())

        // A new update replaces the earlier items instead of adding to them, while the header
        // stays first.
        updates.value = listOf(item("i-3", "Tippspiel"))
        idle()
        assertEquals(listOf("i-3"), adapter.getItems().drop(1).map { (it as InteractivityItemCover).id })
    }
}
