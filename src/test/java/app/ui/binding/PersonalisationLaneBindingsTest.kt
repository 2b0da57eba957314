/*
 * Tests, under Robolectric, the bindings and behaviour of the bookmark, start-personalisation and
 * sports-selection lanes. InjectingLaneActivity's component injects each lane as it is inflated
 * through an AppTheme wrapper around that activity. The activity exposes the bookmark flow and the
 * selection manager, so tests can drive the lanes' data directly. Behaviour tests attach the lane
 * and give it its lane through reportVisible. They push data, then call idle() before asserting,
 * because list updates reach the views only after the main looper has run.
 */
package app.ui.binding

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.bookmarks.BookmarkRepository
import app.bookmarks.model.BookmarkResult
import app.catalog.PersonalizationRepository
import app.coroutines.DefaultDispatcherProvider
import app.cover.holder.TitleCoverViewHolder
import app.session2.UserManager
import de.ixviren.mobile.app.editorial.view.HeaderView
import de.ixviren.mobile.app.editorial.view.bookmark.BookmarkLaneInjector
import de.ixviren.mobile.app.editorial.view.bookmark.BookmarkLaneMembersInjector
import de.ixviren.mobile.app.editorial.view.bookmark.BookmarkLaneView
import de.ixviren.mobile.app.editorial.view.bookmark.BookmarkLayoutItemContainer
import de.ixviren.mobile.app.editorial.view.personalization.SportsSelectionLaneInjector
import de.ixviren.mobile.app.editorial.view.personalization.SportsSelectionLaneMembersInjector
import de.ixviren.mobile.app.editorial.view.personalization.SportsSelectionLaneView
import de.ixviren.mobile.app.navigation.BottomNavController
import de.ixviren.mobile.app.personalization.PersonalizationSelectionManager
import de.ixviren.mobile.app.sport.personalisation.StartPersonalisationLaneView
import de.ixviren.mobile.app.sport.personalisation.StartPersonalisationLaneViewComponent
import de.ixviren.mobile.app.sport.personalisation.StartPersonalisationLaneView_MembersInjector
import de.renmezo.pluggable.core.cover.ChannelCover
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.ContentType
import de.renmezo.pluggable.core.cover.DetailsCover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.SelectableSportsCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.prirodor.R
import epg.model.Lane
import epg.model.LaneItemsContainer
import epg.model.LaneType
import epg.model.PersonalisationLaneInfo
import featureflags.FeatureFlag
import featureflags.FeatureFlags
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import lane.LaneViewState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import personalization.PersonalizationInteractor
import tracking.EventTracker
import uihelpers.AdsMarkingGate
import uihelpers.IntegerEventSource

/** The bookmark, start-personalisation and sports-selection lane bindings, and the rules of those lanes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PersonalisationLaneBindingsTest {

    /** A bare activity whose component injects the lanes, as the app's activity component must. */
    class InjectingLaneActivity : AppCompatActivity(), fx.b_2<Any> {
        /**
         * The bookmark lane reads this flow through its repository. Tests assign value to change
         * what the lane shows.
         */
        val bookmarks = MutableStateFlow<List<DetailsCover>>(emptyList())
        /**
         * One selection manager is shared with the sports lane, so the test can seed selections
         * and query canSelectMore on the same instance the lane toggles. It is built on a real
         * interactor, repository and Apollo client configured with a local server URL.
         */
        val selections = PersonalizationSelectionManager(
            PersonalizationInteractor(
                PersonalizationRepository(
                    apollo.ApolloClient(com.apollographql.apollo3.ApolloClient.Builder().serverUrl("http://127.0.0.1:9/graphql").build())
                )
            )
        )
        /**
         * Every flag is off. The comment below relies on this for the ads gate.
         */
        private val flags = object : FeatureFlags { override fun isEnabled(flag: FeatureFlag) = false }
        private val events = object : EventTracker { override fun track(event: app.analytics.AnalyticsEvent) {} }
        // Not reached by these tests: the ads tag is off by flag before the user is asked.
        private val user = java.lang.reflect.Proxy.newProxyInstance(
            UserManager::class.java.classLoader, arrayOf(UserManager::class.java)
        ) { _, _, _ -> throw UnsupportedOperationException() } as UserManager

        /**
         * One object covers all three injectors. The bookmark lane gets a repository whose
         * getCovers returns bookmarks, whose writes do nothing and whose toggleBookmark throws.
         */
        private val component = object : BookmarkLaneInjector, StartPersonalisationLaneViewComponent, SportsSelectionLaneInjector {
            override fun inject(view: BookmarkLaneView) {
                BookmarkLaneMembersInjector.injectNavigator(view, BottomNavController(this@InjectingLaneActivity, events, flags))
                BookmarkLaneMembersInjector.injectContentRepository(view, DefaultDispatcherProvider())
                BookmarkLaneMembersInjector.injectLaneDataSource(view, AdsMarkingGate(flags, user))
                BookmarkLaneMembersInjector.injectPreferences(view, object : BookmarkRepository {
                    override suspend fun toggleBookmark(cover: DetailsCover): BookmarkResult = throw UnsupportedOperationException()
                    override fun getCovers(): StateFlow<List<DetailsCover>> = bookmarks
                    override fun addCover(cover: DetailsCover) {}
                    override fun setCovers(covers: List<DetailsCover>) {}
                    override fun removeBookmark(assetId: String) {}
                })
            }

            // The start-personalisation lane needs only a fresh integer event source.
            override fun inject(view: StartPersonalisationLaneView) {
                StartPersonalisationLaneView_MembersInjector.setIntegerEventSource(view, IntegerEventSource())
            }

            // The sports lane receives the shared selections manager through injectPreferences.
            override fun injectSportsSelection(view: SportsSelectionLaneView) {
                SportsSelectionLaneMembersInjector.injectPreferences(view, selections)
            }
        }

        /**
         * Returns the same component on every call, so every lane inflated through this activity
         * uses the same bookmarks and selections.
         */
        override fun generatedComponent(): Any = component
    }

    /**
     * Each test builds its own activity through setup(), so bookmarks start empty and selections
     * start unseeded in every test.
     */
    private fun activity() = Robolectric.buildActivity(InjectingLaneActivity::class.java).setup().get()

    /**
     * Inflates under AppTheme with a null parent, so the lane itself is the root. The cast to T is
     * unchecked, so a wrong type fails with ClassCastException where the caller uses the result.
     */
    private fun <T : View> InjectingLaneActivity.inflate(layout: Int): T =
        @Suppress("UNCHECKED_CAST")
        (LayoutInflater.from(ContextThemeWrapper(this, R.style.AppTheme)).inflate(layout, null) as T)

    /** Runs the main looper until the lists' background diffing has been delivered. */
    private fun idle() = repeat(20) {
        // Twenty rounds of draining the looper with a 5 ms sleep after each give roughly 100 ms
        // for diffing on another thread to post its result. A result that arrives later is not
        // seen by the assertions.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }

    @Test
    fun eachBindingInflatesItsLayoutAndBindsItsViews() {
        val activity = activity()

        // Inflating the layout runs the bookmark injector. bind() then has to find the lane view
        // as root, a HeaderView header, and a list with both adapter and layout manager set.
        val bookmarkLane = activity.inflate<BookmarkLaneView>(R.layout.layout_bookmark_lane)
        val bookmark = BookmarkLaneBinding.bind(bookmarkLane)
        assertSame(bookmarkLane, bookmark.bookmarkLaneView)
        assertEquals(HeaderView::class.java, bookmark.headerView.javaClass)
        assertTrue(bookmark.recyclerView.adapter != null && bookmark.recyclerView.layoutManager != null)

        // The start-personalisation lane's binding must expose the lane as laneView and its first
        // variant as a ConstraintLayout Group.
        val personalisationLane = activity.inflate<StartPersonalisationLaneView>(R.layout.layout_personalisation_lane)
        val personalisation = StartPersonalisationLaneBinding.bind(personalisationLane)
        assertSame(personalisationLane, personalisation.laneView)
        assertTrue(personalisation.firstVariantGroup is androidx.constraintlayout.widget.Group)

        // For the sports lane the lane view is the binding's root itself, and its list must
        // already carry an adapter.
        val sportsLane = activity.inflate<SportsSelectionLaneView>(R.layout.layout_sports_selection_lane)
        val sports = SportsSelectionLaneBinding.bind(sportsLane)
        assertSame(sportsLane, sports.root)
        assertEquals(HeaderView::class.java, sports.header.javaClass)
        assertTrue(sports.selectableSportsRecyclerView.adapter != null)
    }

    @Test
    fun bookmarkLaneShowsOnlyDetailCoversItHasCardsForAndHidesWithoutThem() {
        val activity = activity()
        // The lane is attached to the activity and given its bookmark lane before any bookmarks
        // are pushed.
        val lane = activity.inflate<BookmarkLaneView>(R.layout.layout_bookmark_lane)
        activity.setContentView(lane)
        lane.reportVisible(BookmarkLayoutItemContainer(Lane("bookmarks", headline = "My list", type = LaneType.BOOKMARK_LANE)), 0, "Home")

        // A bookmarked channel has no card in the lane.
        activity.bookmarks.value = listOf(
            MovieCover("m1"), ChannelCover("c1", contentType = ContentType.LIVE), SeriesCover("s1"), CompilationCover("k1")
        )
        // Four bookmarks go in and the live channel is dropped, leaving movie, series and
        // compilation for 3 items.
        idle()
        assertEquals(View.VISIBLE, lane.visibility)
        assertEquals(3, lane.getItemCount())
        val header = BookmarkLaneBinding.bind(lane).headerView
        assertEquals("My list", header.findViewById<android.widget.TextView>(R.id.header_title).text.toString())

        // More than 20 bookmarks: the lane shows 20 of them.
        activity.bookmarks.value = (1..25).map { MovieCover("m$it") }
        // Twenty-five movie bookmarks are capped at 20 items.
        idle()
        assertEquals(20, lane.getItemCount())

        // Nothing the lane can show: it hides, with its header.
        activity.bookmarks.value = listOf(ChannelCover("c1", contentType = ContentType.LIVE))
        // A list holding only the live channel leaves nothing to show, so both the lane and its
        // header go.
        idle()
        assertEquals(View.GONE, lane.visibility)
        // header was bound before this update, so this checks the same header view the lane hid.
        assertEquals(View.GONE, header.visibility)
    }

    @Test
    fun personalisationLaneShowsTheSecondVariantOnlyOnceTheUserHasSelected() {
        val activity = activity()
        val lane = activity.inflate<StartPersonalisationLaneView>(R.layout.layout_personalisation_lane)
        activity.setContentView(lane)
        // Bound once, before any state, so every assertion reads the same views as the states
        // change.
        val binding = StartPersonalisationLaneBinding.bind(lane)

        fun state(selected: Boolean?) = LaneViewState(
            Lane("p", headline = "Your sports", personalisationInfo = PersonalisationLaneInfo("Pick your sports", "Start", selected))
        )

        // Not known yet counts as nothing selected.
        lane.reportVisible(state(null), 0, "Home")
        // A null selection shows the first variant: title, subtitle and button text all come from
        // the lane and its personalisation info.
        assertTrue(binding.firstVariantGroup.visibility == View.VISIBLE && binding.secondVariantGroup.visibility == View.GONE)
        assertEquals("Your sports", binding.personalisationTitleFirst.text.toString())
        assertEquals("Pick your sports", binding.personalisationSubtitle.text.toString())
        assertEquals("Start", binding.personalisationButton.text.toString())

        // Once selected is true, the groups swap. The headline moves to the second title, and the
        // info's first text fills the selection line.
        lane.reportVisible(state(true), 0, "Home")
        assertTrue(binding.firstVariantGroup.visibility == View.GONE && binding.secondVariantGroup.visibility == View.VISIBLE)
        assertEquals("Your sports", binding.personalisationTitleSecond.text.toString())
        assertEquals("Pick your sports", binding.personalisationSelection.text.toString())

        // Without personalisation info the variant shown stays.
        lane.reportVisible(LaneViewState(Lane("p", headline = "Other")), 0, "Home")
        // A lane without personalisation info leaves the groups and texts exactly as the previous
        // state set them.
        assertEquals(View.VISIBLE, binding.secondVariantGroup.visibility)
        assertEquals("Your sports", binding.personalisationTitleSecond.text.toString())
    }

    @Test
    fun sportsLaneTogglesSelectionsUpToTheLimit() {
        val activity = activity()
        val lane = activity.inflate<SportsSelectionLaneView>(R.layout.layout_sports_selection_lane)
        activity.setContentView(lane)
        lane.reportVisible(LaneItemsContainer(Lane("sports", headline = "Sports", type = LaneType.SPORTS_SELECTION_LANE)), 0, "Home")
        // The limit is 2 and football starts selected, so exactly one more sport can be picked.
        activity.selections.setInitialSelections(
            listOf(SelectableSportsCover("football", isSelected = true, title = "Football"),
                SelectableSportsCover("tennis", isSelected = false, title = "Tennis"),
                SelectableSportsCover("golf", isSelected = false, title = "Golf")),
            2
        )
        idle()
        val list = SportsSelectionLaneBinding.bind(lane).selectableSportsRecyclerView
        // Measuring and laying the list out at 1080 px wide and at most 1920 px tall creates view
        // holders, which findViewHolderForAdapterPosition needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)
        assertEquals(3, lane.getItemCount())

        fun selected(): List<String> =
            (list.adapter as androidx.recyclerview.widget.ListAdapter<*, *>).currentList
                .map { it as SelectableSportsCover }.filter { it.isSelected }.map { it.id }
        fun tap(position: Int) {
            // Laying out again before each tap picks up the list submitted after the previous tap,
            // so the holder at this position shows the current item.
            list.layout(0, 0, 1080, 1920)
            (list.findViewHolderForAdapterPosition(position) as TitleCoverViewHolder).binding.text.performClick()
            idle()
        }

        // Tennis joins (2 of 2), golf is refused at the limit, football leaves.
        tap(1)
        // Tapping tennis brings the selection to 2 of 2.
        assertEquals(listOf("football", "tennis"), selected())
        // Tapping golf at the limit is refused.
        tap(2)
        // The list is unchanged after the refused tap.
        assertEquals(listOf("football", "tennis"), selected())
        // The manager reports the limit reached.
        assertFalse(activity.selections.canSelectMore())
        // Tapping football deselects it.
        tap(0)
        // Only tennis remains selected.
        assertEquals(listOf("tennis"), selected())
        // With 1 of 2 selected, room opens again.
        assertTrue(activity.selections.canSelectMore())
    }
}
