/*
 * Inflates the live lane on its own in a LaneInjectingActivity, with the activity's country set
 * before the lane is created. show() hands the lane its container, attaches it, and only then
 * posts the covers; after idling and layout the cards are bound. The tests compare German and
 * Austrian cards. They tap cards and read what the activity recorded as opened and tracked. They
 * scroll the lane to check which card LaneSnapHelper snaps and by how much.
 */
package de.ixviren.mobile.app.editorial.view.live

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.cover.holder.LiveCoverListViewHolder
import app.cover.holder.LiveCoverWideViewHolder
import app.teaser.tracking.TeaserClickEvent
import app.ui.binding.LaneInjectingActivity
import app.ui.binding.LiveLaneBinding
import de.renmezo.pluggable.core.cover.ContentType
import de.renmezo.pluggable.core.cover.CoverBrand
import de.renmezo.pluggable.core.cover.CoverText
import de.renmezo.pluggable.core.cover.CoverTextType
import de.renmezo.pluggable.core.cover.LiveCover
import de.renmezo.prirodor.R
import de.renmezo.tracking.event.playback.LiveStreamPlaybackRequestedEvent
import epg.model.Lane
import epg.model.LaneType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import py.Country
import snapping.LaneSnapHelper
import java.util.Date

/** The live lane's rules: its cards per tenant, what a card's tap starts and tracks, and how the lane snaps. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LiveLaneTest {

    /**
     * A null channelId gives a cover with no brands, hence no channel. The airing runs from 0 to
     * 90 minutes, which tracking reports as a playback length of 5,400 seconds.
     */
    private fun cover(id: String, channelId: String?) = LiveCover(
        id = id, texts = listOf(CoverText("Show $id", CoverTextType.TITLE)), vibrantColor = null, images = null,
        brands = channelId?.let { listOf(CoverBrand("brand-$it", null, "Channel $it", channelId = it)) },
        genres = null, contentType = ContentType.LIVE, licenseTypes = null, playableId = "play-$id",
        availabilityEndsAt = null, duration = null, parentAssetId = null, resumePosition = null, tracking = null,
        isPremium = false, startTime = Date(0), endTime = Date(90 * 60 * 1000L),
    )

    /**
     * Keeps the updates LiveData, so a test can post to it after the lane is detached.
     */
    private class Shown(val activity: LaneInjectingActivity, val lane: LiveLaneView, val updates: MutableLiveData<List<LiveCover>>)

    private fun show(country: Country, covers: List<LiveCover>): Shown {
        val activity = Robolectric.buildActivity(LaneInjectingActivity::class.java).setup().get()
        // It is set before the layout is inflated, so the lane is created for this tenant.
        activity.country = country
        val lane = LayoutInflater.from(ContextThemeWrapper(activity, R.style.AppTheme))
            .inflate(R.layout.layout_live_lane, null) as LiveLaneView
        val updates = MutableLiveData<List<LiveCover>>()
        // The lane observes its item's updates from the next time it is attached.
        lane.reportVisible(LiveLaneLayoutItemContainer(Lane("live", headline = "Live TV"), updates, LaneType.LIVE_LANE), 2, "Home")
        activity.setContentView(lane)
        // Posted after the lane is attached and observing, so the covers arrive.
        updates.value = covers
        shadowOf(Looper.getMainLooper()).idle()
        lane.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        lane.layout(0, 0, 1080, lane.measuredHeight)
        return Shown(activity, lane, updates)
    }

    @Test
    fun germanLaneShowsWideCardsOverItsBackgroundAndAustrianLaneSmallerCardsWithoutIt() {
        val german = show(Country.GERMANY, listOf(cover("a", "1")))
        val germanBinding = LiveLaneBinding.bind(german.lane)
        // The German lane shows its background layout and wide cards.
        assertEquals(View.VISIBLE, germanBinding.backgroundLayout.visibility)
        assertTrue(germanBinding.laneRecyclerView.findViewHolderForAdapterPosition(0) is LiveCoverWideViewHolder)

        val austrian = show(Country.AUSTRIA, listOf(cover("a", "1")))
        val austrianBinding = LiveLaneBinding.bind(austrian.lane)
        // Both activities stay alive, so the Austrian card's height can be compared with the
        // German wide card's.
        assertEquals(View.GONE, austrianBinding.backgroundLayout.visibility)
        val card = austrianBinding.laneRecyclerView.findViewHolderForAdapterPosition(0) as LiveCoverListViewHolder
        val wideCard = germanBinding.laneRecyclerView.findViewHolderForAdapterPosition(0)!!
        assertTrue(card.itemView.layoutParams.height < wideCard.itemView.layoutParams.height)
    }

    @Test
    fun tappingACardOpensItsChannelAndTracksTheRequestButACardWithoutChannelDoesNothing() {
        val shown = show(Country.GERMANY, listOf(cover("a", "ch-1"), cover("b", null)))
        val recycler = LiveLaneBinding.bind(shown.lane).laneRecyclerView
        assertEquals(2, shown.lane.getItemCount())

        // The card at adapter position 0, in a lane reported at position 2, is tracked with
        // position 1 and display position 3.
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(listOf("ch-1"), shown.activity.liveTvOpened)
        val request = shown.activity.tracked.filterIsInstance<LiveStreamPlaybackRequestedEvent>().single().toProperties()
        assertEquals(5400L, request["playback_length"])
        assertEquals(1, request["position"])
        assertEquals(3, request["display_position"])
        assertEquals("Live TV", request["context"])
        assertEquals("ch-1", shown.activity.tracked.filterIsInstance<TeaserClickEvent>().single().properties["channelId"])

        // The card without a channel opens nothing and tracks nothing. The two tracked events are
        // the request and the click from the first tap.
        recycler.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(listOf("ch-1"), shown.activity.liveTvOpened)
        assertEquals(2, shown.activity.tracked.size)

        // Detached, the lane no longer follows its item's updates.
        shown.activity.setContentView(View(shown.activity))
        shown.updates.value = listOf(cover("c", "ch-3"))
        // The count stays at two, the covers from before the detach.
        assertEquals(2, shown.lane.getItemCount())
    }

    @Test
    fun theCardNearestTheLaneStartSnapsToTheLaneOffset() {
        // Six cards give the lane room to scroll.
        val shown = show(Country.GERMANY, (1..6).map { cover("$it", "ch-$it") })
        val recycler = LiveLaneBinding.bind(shown.lane).laneRecyclerView
        // The lane's snap helper is the RecyclerView's fling listener.
        val snapHelper = recycler.onFlingListener as LaneSnapHelper
        val layoutManager = recycler.layoutManager as LinearLayoutManager
        val offset = shown.lane.resources.getDimensionPixelOffset(R.dimen.lane_card_offset)

        // After a 37 px scroll, card 0 is still the one nearest the start, with its left edge at
        // offset − 37. Its snap distance of −37 scrolls it back until its left edge sits at the
        // offset.
        recycler.scrollBy(37, 0)
        val snapView = snapHelper.findSnapView(layoutManager)!!
        assertEquals(0, recycler.getChildAdapterPosition(snapView))
        assertEquals(-37, snapHelper.calculateDistanceToFinalSnap(layoutManager, snapView)!![0])
        assertEquals(offset - 37, snapView.left)
    }
}
