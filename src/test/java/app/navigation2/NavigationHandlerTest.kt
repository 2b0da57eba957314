/*
 * Drives a NavigationHandler with an action that the current destination does not have, and
 * expects the failure to come out as one non-fatal report and one tracked event rather than as an
 * exception. A Robolectric activity hosts a NavHostFragment whose graph holds a single start
 * destination. The fragment shown for that destination becomes the handler's fragment. Two
 * in-memory sinks collect what the handler reports and what it tracks.
 */
package app.navigation2

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import app.analytics.AnalyticsEvent
import app.nonfatal.NonFatalReport
import app.nonfatal.NonFatalReportSink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tracking.EventTracker

/**
 * Returns a bare View, so the nav host can create and show the destination without any layout.
 */
class ScreenFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        View(requireContext())
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavigationHandlerTest {

    @Test
    fun anActionTheCurrentDestinationLacksIsReportedAndTrackedInsteadOfThrown() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).create()
        val activity = controller.get()
        val host = NavHostFragment()
        // commitNow attaches the host at once, so its navController exists before the graph is set
        // on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        host.navController.graph = host.navController.createGraph(startDestination = "start") {
            fragment<ScreenFragment>("start")
        }
        // Starting and resuming the activity, then running the main looper, lets the start
        // destination's fragment be created, so primaryNavigationFragment is not null below.
        controller.start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = host.childFragmentManager.primaryNavigationFragment!!
        val tracked = mutableListOf<AnalyticsEvent>()
        val reports = mutableListOf<NonFatalReport>()
        val handler = NavigationHandler(
            screen,
            activity,
            object : NonFatalReportSink { override fun report(report: NonFatalReport) { reports += report } },
            object : EventTracker { override fun track(event: AnalyticsEvent) { tracked += event } },
        )

        // This action id is not declared on the start destination, so navigating with it fails;
        // the handler is expected to catch that failure.
        handler.navigate(ActionOnlyNavDirections(0x7f0bfff1), Lifecycle.State.RESUMED, null)

        // single() also asserts that exactly one report was sent; the report carries the original
        // IllegalArgumentException as its cause.
        val report = reports.single()
        assertTrue(report is NavigationException)
        assertTrue(report.cause is IllegalArgumentException)
        assertTrue(report.message!!.startsWith("Error while navigating to null from current destination"))
        val event = tracked.single()
        assertEquals("Mobile Navigation", event.properties["errorCluster"])
        assertEquals("Error triggering navigation action", event.properties["errorLabel"])
    }
}
