/*
 * Drives HeaderLaneView through HeaderLaneState objects whose data is a MutableLiveData of
 * HeaderLaneData. The tests check which header the view shows for a sports competition cover and
 * for a sport type cover. They also check that it follows the data only while attached, and that a
 * newly reported state replaces the old one. A cover of another kind must make attaching throw.
 * Views are inflated detached and attached with setContentView, and the bindings bind the same
 * view tree to read its header views by id. No looper idling is needed, because updates are
 * expected to show as soon as a value is set.
 */
package de.ixviren.mobile.app.editorial.view.header

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import app.ui.binding.CompetitionHeaderBinding
import app.ui.binding.DetailHeaderBinding
import app.ui.binding.HeaderLaneBinding
import de.renmezo.pluggable.core.cover.ChannelCover
import de.renmezo.pluggable.core.cover.ContentType
import de.renmezo.pluggable.core.cover.CoverText
import de.renmezo.pluggable.core.cover.CoverTextType
import de.renmezo.pluggable.core.cover.SportTypeCover
import de.renmezo.pluggable.core.cover.SportsCompetitionCover
import de.renmezo.prirodor.R
import epg.model.Lane
import epg.model.LaneType
import headerlane.HeaderLaneData
import headerlane.HeaderLaneState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The header lane shows the header of its cover's kind, and follows the lane's data only while attached. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HeaderLaneViewTest {

    /**
     * One activity per test instance, which every header lane in that test is attached to.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * A cover's texts: its title plus the description "About <title>".
     */
    private fun texts(title: String) =
        listOf(CoverText(title, CoverTextType.TITLE), CoverText("About $title", CoverTextType.DESCRIPTION))

    /**
     * A competition with no images, so no logo.
     */
    private fun competition(title: String) = SportsCompetitionCover(
        id = "c-$title", texts = texts(title), vibrantColor = null, images = null, brands = null,
        contentType = ContentType.SPORTS_COMPETITION,
    )

    /**
     * The state is reported while the view is still detached; each caller attaches it afterwards.
     * The lane type is simply the first LaneType constant.
     */
    private fun headerLane(data: MutableLiveData<HeaderLaneData>): HeaderLaneView {
        val themed = ContextThemeWrapper(activity, R.style.AppTheme)
        val view = LayoutInflater.from(themed).inflate(R.layout.layout_header_lane, null) as HeaderLaneView
        view.reportVisible(HeaderLaneState(Lane("header"), data, LaneType.values().first()), 0, "Sport")
        return view
    }

    @Test
    fun showsTheHeaderOfItsCoverKindWhileAttached() {
        val data = MutableLiveData(HeaderLaneData(competition("Bundesliga")))
        val view = headerLane(data)
        // Attaching is what makes the view show the reported data; the assertions below come after
        // it.
        activity.setContentView(view)
        val lane = HeaderLaneBinding.bind(view)
        val competitionHeader = CompetitionHeaderBinding.bind(view)
        val typeHeader = DetailHeaderBinding.bind(view)

        // A competition without a logo shows its title instead.
        assertEquals(View.VISIBLE, lane.sportsCompetitionLayout.visibility)
        assertEquals(View.GONE, lane.sportsTypeLayout.visibility)
        assertEquals("Bundesliga", competitionHeader.competitionFallbackTitle.text.toString())
        assertEquals("About Bundesliga", competitionHeader.competitionDescription.text.toString())
        assertEquals(View.GONE, competitionHeader.competitionArtLogo.visibility)

        // Setting a sport type cover swaps the competition header for the type header. The
        // assertions follow immediately, so the update must reach the view synchronously.
        data.value = HeaderLaneData(SportTypeCover(
            id = "t-tennis", texts = texts("Tennis"), vibrantColor = null, images = null, brands = null,
            contentType = ContentType.SPORTS_TYPE,
        ))
        assertEquals(View.GONE, lane.sportsCompetitionLayout.visibility)
        assertEquals(View.VISIBLE, lane.sportsTypeLayout.visibility)
        assertEquals("Tennis", typeHeader.fallbackTitle.text.toString())
        // Keywords become INVISIBLE, not GONE, so the view keeps its space.
        assertEquals(View.INVISIBLE, typeHeader.headerKeywords.visibility)

        // Detached, the view stops following the lane's data.
        (view.parent as ViewGroup).removeView(view)
        data.value = HeaderLaneData(competition("Pokal"))
        // The type layout still shows, so the competition set while detached was not applied.
        assertEquals(View.VISIBLE, lane.sportsTypeLayout.visibility)
    }

    @Test
    fun aViewGivenAnotherLaneStopsFollowingTheFirstLanesData() {
        val first = MutableLiveData(HeaderLaneData(competition("Bundesliga")))
        val view = headerLane(first)
        activity.setContentView(view)

        // A second state arrives while attached. The view is then detached and reattached, and
        // only after that is the first state's data changed.
        view.reportVisible(HeaderLaneState(Lane("header"), MutableLiveData(HeaderLaneData(competition("Pokal"))), LaneType.values().first()), 0, "Sport")
        (view.parent as ViewGroup).removeView(view)
        activity.setContentView(view)
        first.value = HeaderLaneData(competition("Liga 3"))

        // The view still shows Pokal from the second state, so it no longer follows the first
        // LiveData.
        assertEquals("Pokal", CompetitionHeaderBinding.bind(view).competitionFallbackTitle.text.toString())
    }

    @Test
    fun aViewGivenAnotherLaneWhileAttachedShowsThatLaneAtOnce() {
        val view = headerLane(MutableLiveData(HeaderLaneData(competition("Bundesliga"))))
        activity.setContentView(view)

        // No reattach and no idling follow, so the new state must show at once.
        view.reportVisible(HeaderLaneState(Lane("header"), MutableLiveData(HeaderLaneData(competition("Pokal"))), LaneType.values().first()), 0, "Sport")

        assertEquals("Pokal", CompetitionHeaderBinding.bind(view).competitionFallbackTitle.text.toString())
    }

    @Test
    fun anotherCoverKindFails() {
        // A ChannelCover is neither a competition nor a sport type. Building the view and
        // reporting it succeed, and only attaching throws.
        val view = headerLane(MutableLiveData(HeaderLaneData(ChannelCover(id = "ch", contentType = ContentType.CHANNEL))))
        assertThrows(IllegalStateException::class.java) { activity.setContentView(view) }
    }
}
