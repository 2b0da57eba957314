/*
 * Inflates the highlight lane on its own in a LaneInjectingActivity, which records what the lane
 * opens and tracks and supplies its bookmarks. show() inflates the layout under AppTheme, sets it
 * as content and hands it a container with the covers. It then idles the main looper and lays the
 * lane out, so its cards are bound. card() reaches a card's view holder through the lane's
 * binding. The tests expect a card to be watchable only when its cover has watchNext metadata, and
 * its button to open the player for the cover's playableContent.
 */
package de.ixviren.mobile.app.editorial.view.highlight

import android.os.Looper
import android.os.Parcel
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import app.cover.holder.DetailsCoverViewHolder
import app.teaser.tracking.TeaserPlayClickEvent
import app.teaser2.PlaybackMetadata
import app.ui.binding.HighlightLaneBinding
import app.ui.binding.LaneInjectingActivity
import de.renmezo.pluggable.core.cover.CoverText
import de.renmezo.pluggable.core.cover.CoverTextType
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.data.VideoProgress
import de.renmezo.prirodor.R
import de.renmezo.tracking.event.playback.VodPlaybackRequestedEvent
import epg.model.Lane
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The highlight lane's rules: its cards' watch button starts the cover's playable content, and bookmarks follow the user's. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HighlightLaneTest {

    /**
     * Minimal watch-next metadata that makes a cover watchable, with registration not required. It
     * writes nothing to a parcel.
     */
    private object WatchNext : PlaybackMetadata {
        override val duration: Long? = null
        override val label: String? = null
        override val isBuzzContent: Boolean? = null
        override val isRegistrationRequired: Boolean? = false
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {}
    }

    /**
     * Each cover's content has its own id, playable id and resume position. The player key is
     * expected to take the asset id, the playable id and the 30_000 position from this content,
     * not from the outer cover.
     */
    private fun movie(id: String, watchable: Boolean) = MovieCover(
        id = id,
        texts = listOf(CoverText("Movie $id", CoverTextType.TITLE)),
        playableContent = MovieCover(id = "$id-content", playableId = "$id-playable", resumePosition = VideoProgress(100_000, 30_000, 30)),
        watchNext = if (watchable) WatchNext else null,
    )

    private fun show(vararg covers: MovieCover): Pair<LaneInjectingActivity, HighlightLaneView> {
        val activity = Robolectric.buildActivity(LaneInjectingActivity::class.java).setup().get()
        val lane = LayoutInflater.from(ContextThemeWrapper(activity, R.style.AppTheme))
            .inflate(R.layout.layout_highlight_lane, null) as HighlightLaneView
        activity.setContentView(lane)
        // Hands over the container with position 1 and page name "Home". Idling afterwards lets
        // posted work bind the cards.
        lane.reportVisible(HighlightLayoutItemContainer(Lane("hl", headline = "Highlights"), items = covers.toList()), 1, "Home")
        shadowOf(Looper.getMainLooper()).idle()
        // The width is exactly 1080 and the height at most 1920; the lane is then laid out at
        // whatever height it measured.
        lane.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        lane.layout(0, 0, 1080, lane.measuredHeight)
        return activity to lane
    }

    private fun HighlightLaneView.card(position: Int) =
        HighlightLaneBinding.bind(this).highlightRecyclerView.findViewHolderForAdapterPosition(position) as DetailsCoverViewHolder

    @Test
    fun watchButtonStartsTheCoversPlayableContentAndOnlyCardsWithSomethingToWatchShowIt() {
        val (activity, lane) = show(movie("a", watchable = true), movie("b", watchable = false))
        // Cover b has no watchNext, so its play button is gone.
        assertEquals(View.GONE, lane.card(1).binding.playButton.visibility)
        assertEquals(View.VISIBLE, lane.card(0).binding.playButton.visibility)

        lane.card(0).binding.playButton.performClick()

        // single() fails unless the click opened exactly one player.
        val key = activity.playersOpened.single()
        assertEquals("a-content", key.assetId)
        assertEquals("a-playable", key.vasId.value)
        assertEquals(30_000L, key.position)
        assertEquals("Highlights", key.listName)
        val requested = activity.tracked.filterIsInstance<VodPlaybackRequestedEvent>().single()
        // The key carries the very tracking event that was recorded, and that event's rail name is
        // the lane's headline.
        assertEquals(requested, key.videoRequestedTrackingEvent)
        assertEquals("Highlights", requested.toProperties()["rail_name"])
        // Tracking counts the cards from 1, the player's key from 0.
        assertEquals(1, requested.toProperties()["tile_position"])
        assertEquals(0, key.assetPosition)
        // The play-click event's lane label is "Hero - " followed by the cover's title.
        assertEquals("Hero - Movie a", activity.tracked.filterIsInstance<TeaserPlayClickEvent>().single().properties["laneLabel"])
    }

    @Test
    fun cardsFollowTheUsersBookmarks() {
        val (activity, lane) = show(movie("a", watchable = true), movie("b", watchable = true))
        assertFalse(lane.card(0).binding.bookmark.isActivated)

        // The bookmark list holds a new cover that shares only its id with cover b, so cards match
        // bookmarks by id. Idling delivers the change, and laying out again rebinds the cards.
        activity.bookmarks.value = listOf(MovieCover(id = "b"))
        shadowOf(Looper.getMainLooper()).idle()
        lane.layout(0, 0, 1080, lane.measuredHeight)

        assertFalse(lane.card(0).binding.bookmark.isActivated)
        assertTrue(lane.card(1).binding.bookmark.isActivated)
    }
}
