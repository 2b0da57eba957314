/*
 * Tests EpgLanesAdapter on a fixed list of five items, with callbacks that record what the adapter
 * reports. Holders are created with a FrameLayout of EpgHostActivity as parent, so injected views
 * find the app's component. One test maps each item to its holder and clicks the header and
 * footer. The other calls a tiles lane's tile click listener directly and checks the eight values
 * the adapter passes on.
 */
package de.ixviren.mobile.app.epg.lane

import android.widget.FrameLayout
import android.widget.TextView
import app.teaser2.VideoKind
import app.tracking5.TrackingEpgData
import de.ixviren.mobile.app.epg.EpgFavouritesHeaderItem
import de.ixviren.mobile.app.epg.EpgHeaderItem
import de.ixviren.mobile.app.epg.EpgSpacerItem
import de.ixviren.mobile.app.epg.TileState
import de.ixviren.mobile.app.epg.TilesLaneState
import de.ixviren.mobile.app.epg.channeltab.EpgHostActivity
import de.renmezo.pluggable.core.apollo.StreamQuality
import de.renmezo.pluggable.core.apollo.brand.Brand
import de.renmezo.prirodor.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.UUID

/**
 * The EPG's lanes adapter, in an activity with the app's component: each item gets its holder (favourites header,
 * spacer, footer, a channel's tiles lane), the header and footer report which of them asked to add favourites, and a
 * tile click names the lane among the tiles lanes only, with the programme the tile shows.
 */
@RunWith(RobolectricTestRunner::class)
class EpgLanesAdapterTest {

    /**
     * Only the title varies, so equality of two TrackingEpgData shows which programme a click
     * reported.
     */
    private fun tracking(title: String) = TrackingEpgData("Channel", "c", title, null, null, null, null, null)

    /**
     * A channel's tiles lane state whose current and next tiles carry distinct tracking titles
     * ("<id> now" and "<id> next").
     */
    private fun lane(channelId: String) = TilesLaneState(
        isFavouriteChannel = false, brandValue = Brand(id = "brand-$channelId", channelId = channelId),
        streamQuality = StreamQuality.values().first(), vibrantColor = 0,
        currentProgram = TileState(selected = false, epgData = null, trackingEpgData = tracking("$channelId now")),
        nextProgram = TileState(selected = false, epgData = null, trackingEpgData = tracking("$channelId next")),
        isSelected = false, logo = null,
    )

    /**
     * Each tile click is recorded as the list of all eight callback arguments, in callback order.
     */
    private val clicks = mutableListOf<List<Any?>>()
    /**
     * The flag the favourites callback receives: false from the header, true from the footer.
     */
    private val favouriteAsks = mutableListOf<Boolean>()
    private val adapter = EpgLanesAdapter(
        mutableSetOf(),
        { channelId, contentId, data, index, count, title, kind, upcoming -> clicks += listOf(channelId, contentId, data, index, count, title, kind, upcoming) },
        {},
        { fromFooter -> favouriteAsks += fromFooter },
    ).apply {
        // Five items: a favourites header with count 2, lane "a", a spacer, lane "b" and an
        // EpgHeaderItem, which is expected to get a FooterViewHolder. Only the two tiles lanes are
        // counted in clicks (count 2).
        lanes = listOf(EpgFavouritesHeaderItem(2, "Favoriten"), lane("a"), EpgSpacerItem(), lane("b"), EpgHeaderItem())
    }

    @Test
    fun eachItemGetsItsHolderAndTheHeaderAndFooterReportWhichAsked() {
        val activity = Robolectric.buildActivity(EpgHostActivity::class.java).setup().get()
        // Creates each position's holder from its view type and binds every holder except the
        // tiles lanes.
        val holders = (0 until adapter.itemCount).map { position ->
            adapter.onCreateViewHolder(FrameLayout(activity), adapter.getItemViewType(position))
                .also { if (it !is EpgTilesLaneViewHolder) adapter.onBindViewHolder(it, position) }
        }
        assertEquals(
            listOf(HeaderViewHolder::class, EpgTilesLaneViewHolder::class, EmptyLaneViewHolder::class, EpgTilesLaneViewHolder::class, FooterViewHolder::class),
            holders.map { it::class },
        )
        // The header text joins the count and the title: 2 and "Favoriten" give "2 Favoriten".
        assertEquals("2 Favoriten", holders[0].itemView.findViewById<TextView>(R.id.header_title_text).text.toString())

        // The header's edit text reports false; the footer's click reports true.
        holders[0].itemView.findViewById<TextView>(R.id.header_bearbeiten_text).performClick()
        holders[4].itemView.performClick()
        assertEquals(listOf(false, true), favouriteAsks)
    }

    @Test
    fun aTileClickNamesItsLaneAmongTheTilesLanesWithTheProgrammeItShows() {
        val activity = Robolectric.buildActivity(EpgHostActivity::class.java).setup().get()
        // The holder made for position 1 (lane "a"), but its listener resolves whatever channel id
        // it is given.
        val laneView = (adapter.onCreateViewHolder(FrameLayout(activity), adapter.getItemViewType(1)) as EpgTilesLaneViewHolder).view
        val content = UUID.randomUUID()

        // Lane "b" sits at adapter position 3 but is expected at index 1 of the 2 tiles lanes;
        // with the last argument 1 the data is b's next programme.
        laneView.tileClickListener("b", content, "Lane", VideoKind.LIVESTREAM, false, 1)
        // For "a" with last argument 0 the data is a's current programme, and the flag true is
        // passed through as the last value.
        laneView.tileClickListener("a", null, null, null, true, 0)
        // An unknown channel gives index -1 and no tracking data, while the count stays 2.
        laneView.tileClickListener("unknown", null, null, null, false, 0)

        assertEquals(
            listOf(
                listOf("b", content, tracking("b next"), 1, 2, "Lane", VideoKind.LIVESTREAM, false),
                listOf("a", null, tracking("a now"), 0, 2, null, null, true),
                listOf("unknown", null, null, -1, 2, null, null, false),
            ),
            clicks,
        )
    }
}
