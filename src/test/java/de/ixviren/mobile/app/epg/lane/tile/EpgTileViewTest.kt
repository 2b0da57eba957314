/*
 * Tests EpgTileView through the binding that inflates its layout under the app theme, in an
 * activity of a plain Application. Each test calls applyState with a TileState and then reads the
 * bound views. One covers a programme and an on-demand programme's duration; the other covers the
 * texts shown when there is no data.
 */
package de.ixviren.mobile.app.epg.lane.tile

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.EpgTileViewBinding
import de.ixviren.mobile.app.epg.EpgData
import de.ixviren.mobile.app.epg.TileState
import de.renmezo.pluggable.core.apollo.brand.Brand
import de.renmezo.prirodor.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An EPG tile shows its programme (an on-demand channel's as its duration), or a no-data text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EpgTileViewTest {

    /**
     * An AppCompatActivity set up by Robolectric; it supplies the context for the themed inflation
     * and the strings expected.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    // The binding inflates the tile's layout; the tile binds its views itself when inflation finishes.
    private val views = ContextThemeWrapper(activity, R.style.AppTheme).let { EpgTileViewBinding.inflate(LayoutInflater.from(it), android.widget.FrameLayout(it), false) }
    /**
     * The binding's root is the tile itself, so the tile and views share one set of views.
     */
    private val tile: EpgTileView = views.root
    private val brand = Brand(id = "b-1", channelId = "ch-1")

    @Test
    fun showsTheProgrammeOrItsDurationOnAnOnDemandChannel() {
        // Title, time and progress 40 with instant restart: the restart mark shows and the no-data
        // title is hidden.
        tile.applyState(TileState(false, EpgData("News", "20:15", 40, hasInstantRestart = true, brand = brand)))
        assertEquals("News", views.epgTitle.text.toString())
        assertEquals("20:15", views.epgTime.text.toString())
        assertEquals(View.VISIBLE, views.epgInstantRestart.visibility)
        assertEquals(View.GONE, views.noEpgDataTitle.visibility)

        // 150 000 ms are two whole minutes.
        tile.applyState(TileState(false, EpgData("Film", "20:15", 0, duration = 150_000, isOnDemandChannel = true, brand = brand)))
        // 150,000 ms replace the start time with "2 min".
        assertEquals("2 min", views.epgTime.text.toString())
        // The restart mark hides because this data does not set hasInstantRestart.
        assertEquals(View.GONE, views.epgInstantRestart.visibility)
    }

    @Test
    fun withoutDataOnlyAnEventStreamShowsTheBreakText() {
        // No data on an event stream shows the break text and hides the programme title.
        tile.applyState(TileState(false, null, isEventStream = true))
        assertEquals(activity.getString(R.string.live_epg_break), views.noEpgDataTitle.text.toString())
        assertEquals(View.GONE, views.epgTitle.visibility)

        // With isEventStream null instead, the no-info text is shown.
        tile.applyState(TileState(false, null, isEventStream = null))
        assertEquals(activity.getString(R.string.live_epg_no_info), views.noEpgDataTitle.text.toString())
    }
}
