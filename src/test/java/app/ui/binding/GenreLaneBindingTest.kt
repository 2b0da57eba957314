/*
 * Checks in Robolectric that the genre lane layout inflates into a GenreLaneView whose generated
 * binding finds its header and grid, and that the lane keeps only genre covers. Each test builds
 * InjectingLaneActivity, whose component hands the lane a navigator when it is inflated through a
 * context wrapping that activity. Each test then inflates layout_genre_lane under AppTheme. The
 * second test attaches the lane, feeds it a lane container, and idles the main looper before it
 * reads counts, header text and visible items.
 */
package app.ui.binding

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import de.ixviren.mobile.app.editorial.view.HeaderView
import de.ixviren.mobile.app.editorial.view.genre.GenreLaneInjector
import de.ixviren.mobile.app.editorial.view.genre.GenreLaneMembersInjector
import de.ixviren.mobile.app.editorial.view.genre.GenreLaneView
import de.ixviren.mobile.app.legacyui.recyclerview.TrackingAwareGridLayoutManager
import de.ixviren.mobile.app.navigation.BottomNavController
import de.renmezo.pluggable.core.cover.ContentType
import de.renmezo.pluggable.core.cover.CoverText
import de.renmezo.pluggable.core.cover.CoverTextType
import de.renmezo.pluggable.core.cover.GenreItemCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.prirodor.R
import epg.model.Lane
import epg.model.LaneItemsContainer
import featureflags.FeatureFlag
import featureflags.FeatureFlags
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tracking.EventTracker

/** The editorial lane bindings brought in inflate their layouts and bind every view; the genre lane's own rules. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GenreLaneBindingTest {

    /** A bare activity whose component injects the lane, as the app's activity component must. */
    class InjectingLaneActivity : AppCompatActivity(), fx.b_2<Any> {
        /**
         * The component implements only GenreLaneInjector and injects only the navigator. Its
         * feature flags answer false for every flag, and its tracker drops every event, so nothing
         * the lane tracks is recorded here.
         */
        private val component = object : GenreLaneInjector {
            override fun inject(view: GenreLaneView) {
                val flags = object : FeatureFlags { override fun isEnabled(flag: FeatureFlag) = false }
                val events = object : EventTracker { override fun track(event: app.analytics.AnalyticsEvent) {} }
                GenreLaneMembersInjector.injectNavigator(view, BottomNavController(this@InjectingLaneActivity, events, flags))
            }
        }
        override fun generatedComponent(): Any = component
    }

    /**
     * The id also forms the title and path, so genre("a") gets the title "Genre a" and the path
     * "/genre/a". Every other argument is null or false, with SERIES as the content type.
     */
    private fun genre(id: String) = GenreItemCover(
        id, listOf(CoverText("Genre $id", CoverTextType.TITLE)), null, null, null, null, null,
        false, false, false, ContentType.SERIES, null, null, false, "/genre/$id"
    )

    @Test
    fun genreLaneInflatesAndBindsItsViews() {
        // setup() drives the activity through create, start and resume, so the lane inflated below
        // sits in a live activity context.
        val activity = Robolectric.buildActivity(InjectingLaneActivity::class.java).setup().get()
        val themed = ContextThemeWrapper(activity, R.style.AppTheme)

        // With a null parent the inflated root is the lane view itself, which bind() then takes as
        // its own root.
        val lane = LayoutInflater.from(themed).inflate(R.layout.layout_genre_lane, null) as GenreLaneView
        val binding = GenreLaneBinding.bind(lane)

        assertSame(lane, binding.genreLaneView)
        assertEquals(HeaderView::class.java, binding.headerView.javaClass)
        // Phones lay the genres out in two rows.
        assertEquals(2, (binding.recyclerView.layoutManager as TrackingAwareGridLayoutManager).spanCount)
    }

    @Test
    fun onlyGenreCoversAreShownAndCountedForTracking() {
        val activity = Robolectric.buildActivity(InjectingLaneActivity::class.java).setup().get()
        val lane = LayoutInflater.from(ContextThemeWrapper(activity, R.style.AppTheme))
            .inflate(R.layout.layout_genre_lane, null) as GenreLaneView
        activity.setContentView(lane)

        // Three covers go in: genre a, a series cover and genre b. Only the two genre covers are
        // expected to survive.
        val covers = listOf(genre("a"), SeriesCover("series"), genre("b"))
        lane.reportVisible(LaneItemsContainer(Lane("lane-1", headline = "Genres"), covers), 0, "Home")
        // Idling the main looper runs whatever reportVisible posted there, so the counts below are
        // read after the lane has updated.
        shadowOf(Looper.getMainLooper()).idle()

        val binding = GenreLaneBinding.bind(lane)
        assertEquals(2, lane.getItemCount())
        assertEquals("Genres", binding.headerView.findViewById<android.widget.TextView>(R.id.header_title).text.toString())
        // Indices follow the filtered list. b is third in the input but is reported at index 1
        // once the series cover is dropped.
        assertEquals(listOf("a" to 0, "b" to 1), lane.getVisibleItems().map { (cover, index) -> cover.id to index })
    }
}
