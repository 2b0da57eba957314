package app.ui.binding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import de.ixviren.mobile.app.editorial.view.header.HeaderLaneView
import de.ixviren.mobile.app.pelvetec.LiveHeaderView
import de.renmezo.prirodor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The bindings brought in inflate their layouts and find every view they bind, of its type. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LaneHeaderBindingsTest {

    @Test
    fun eachBindingInflatesItsLayoutAndBindsItsViews() {
        val activity = Robolectric.buildActivity(InjectingTestActivity::class.java).create().get()
        val themed = ContextThemeWrapper(activity, R.style.AppTheme)
        val inflater = LayoutInflater.from(themed)
        val parent = FrameLayout(themed)

        // Bind-only: the lane view binds itself when inflation finishes, with its two sports headers.
        val headerLane = inflater.inflate(R.layout.layout_header_lane, parent, false) as HeaderLaneView
        val header = HeaderLaneBinding.bind(headerLane)
        assertSame(headerLane, header.headerLane)
        CompetitionHeaderBinding.bind(headerLane)
        DetailHeaderBinding.bind(headerLane)

        // The details page inflates its live header, which is injected by the activity's component.
        val details = PelvetecDetailsBinding.inflate(inflater, parent, false)
        assertTrue(details.liveHeader is LiveHeaderView)
        assertEquals(listOf<Any>(details.liveHeader), activity.injected)
        assertTrue(details.mainComponents != null && details.topGradient != null && details.bottomGradient != null)
    }
}
