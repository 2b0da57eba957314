/*
 * Feeds UiStateData snapshots into CustomUiView and checks two reactions. One is the progress
 * percent passed to the update listener; the other is the age rating text shown once playback
 * starts. The second rating check uses a separate view, so nothing carries over from the first.
 */
package de.ixviren.interactivity.eve.ui.playback

import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import de.ixviren.interactivity.eve.R
import de.renmezo.oasisplayer.oasisui.UiStateData
import de.renmezo.oasisplayer.player_api.ContentResource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The JS player's UI over a battle video: the progress it reports and the age rating it shows. */
@RunWith(RobolectricTestRunner::class)
class CustomUiViewTest {

    private val view = CustomUiView(ApplicationProvider.getApplicationContext())

    @Test
    fun progressIsARoundedPercentReportedOnlyWhilePlayingAndWhenThePositionMoved() {
        val reported = mutableListOf<Int>()
        // Collects every percent the view reports, in order.
        view.setUpdateListener { reported += it }

        view.setState(UiStateData(isPlaying = true, position = 1.0, duration = 3.0))
        view.setState(UiStateData(isPlaying = true, position = 1.0, duration = 3.0))
        view.setState(UiStateData(isPaused = true, position = 1.5, duration = 3.0))
        view.setState(UiStateData(isPlaying = true, position = 2.0, duration = 3.0))
        view.setState(UiStateData(isPlaying = true, position = 0.0, duration = 3.0))

        // 1.0 of 3.0 rounds to 33, and the repeat at the same position adds nothing. The paused
        // state at 1.5 adds nothing either. 2.0 of 3.0 rounds to 67, and the playing state at 0.0
        // adds nothing, giving exactly [33, 67].
        assertEquals(listOf(33, 67), reported)
    }

    @Test
    fun startingToPlayShowsTheContentsAgeRatingAndTwelveWhenItHasNone() {
        val ageInfo = view.findViewById<TextView>(R.id.ui_age_rating)

        // The shown rating comes from the ageRestriction of the playlist's content.
        view.setState(UiStateData(isPlaying = true, playlist = listOf(ContentResource(ageRestriction = 16))))
        assertEquals(View.VISIBLE, ageInfo.visibility)
        assertEquals("16", ageInfo.text.toString())

        val other = CustomUiView(ApplicationProvider.getApplicationContext())
        // Content without an ageRestriction shows 12.
        other.setState(UiStateData(isPlaying = true, playlist = listOf(ContentResource())))
        assertEquals("12", other.findViewById<TextView>(R.id.ui_age_rating).text.toString())
    }
}
