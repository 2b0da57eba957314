/*
 * Builds a LiveHeaderView inside a themed test activity, binds ChannelCover values with
 * setChannelCover and reads the result through the binding of its inflated layout. The click tests
 * swap the header's navigation controller, tracker and navigator for recording proxies through the
 * generated members injector. A tap on the live button can then be checked as a sequence of method
 * calls. @Config runs the tests on a plain Application, so the app's own application class is not
 * started.
 */
package de.ixviren.mobile.app.pelvetec

import android.view.ContextThemeWrapper
import android.view.View
import app.model2.Stream
import app.model2.Tier
import app.ui.binding.InjectingTestActivity
import app.ui.binding.LiveHeaderBinding
import de.renmezo.pluggable.core.apollo.StreamQuality
import de.renmezo.pluggable.core.apollo.brand.Brand
import de.renmezo.pluggable.core.cover.ChannelCover
import de.renmezo.pluggable.core.cover.ContentType
import de.renmezo.pluggable.core.cover.CoverText
import de.renmezo.pluggable.core.cover.CoverTextType
import de.renmezo.prirodor.R
import epg.model.EpgEntry
import app.analytics.AnalyticsEvent
import app.legacy.navigation.NavigationController
import app.teaser.tracking.TeaserPlayClickEvent
import app.tracking10.LegacyTracker
import de.ixviren.mobile.app.navigation.BottomNavController
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.util.Calendar

/** The channel details' live header: the current programme with its air times, or the logo alone without one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LiveHeaderViewTest {

    private val activity = Robolectric.buildActivity(InjectingTestActivity::class.java).setup().get()
    /**
     * The AppTheme wrapper lets the header's layout resolve its theme attributes.
     */
    private val header = LiveHeaderView(ContextThemeWrapper(activity, R.style.AppTheme))
    /**
     * The header's first child is the root of its inflated layout, and the binding attaches to it.
     */
    private val views = LiveHeaderBinding.bind(header.getChildAt(0))

    /**
     * Returns local time in milliseconds on one fixed day with seconds zeroed, so only the hour
     * and minute reach the formatted air times.
     */
    private fun at(hour: Int, minute: Int) =
        Calendar.getInstance().apply { set(2026, 0, 10, hour, minute, 0) }.timeInMillis

    /**
     * The cover's title text is Channel One, and its single stream carries the given markings.
     */
    private fun channel(epg: EpgEntry?, markings: List<Tier>? = null) = ChannelCover(
        id = "ch-1",
        texts = listOf(CoverText("Channel One", CoverTextType.TITLE)),
        contentType = ContentType.CHANNEL,
        streams = listOf(Stream(id = "s-1", streamMarkings = markings)),
        currentEpgEntry = epg,
    )

    @Test
    fun showsTheCurrentProgrammeWithItsAirTimes() {
        val epg = EpgEntry(
            title = "Evening News", brand = Brand(id = "b-1", channelId = "ch-1"),
            startTime = at(20, 15), endTime = at(21, 45), streamQuality = StreamQuality.HD,
        )
        // The test expects the PLUS marking on the stream to show the premium tag.
        header.setChannelCover(channel(epg, markings = listOf(Tier.PLUS)))

        assertEquals(View.VISIBLE, views.epgViews.visibility)
        assertEquals("Evening News", views.titleText.text.toString())
        // The start and end times are formatted as hours and minutes and joined with a spaced
        // dash: 20:15 and 21:45 give "20:15 - 21:45".
        assertEquals("20:15 - 21:45", views.timeText.text.toString())
        assertEquals(View.VISIBLE, views.premiumTag.visibility)
        assertEquals("Channel One", views.brandLogo.contentDescription)
        assertEquals(activity.getString(R.string.watch_live_tv), views.liveActionButton.findViewById<android.widget.TextView>(R.id.button_text_view).text.toString())
    }

    @Test
    fun withoutAProgrammeOnlyTheLogoIsBound() {
        // Preset so the test can see that a cover without a programme leaves the title text
        // untouched.
        views.titleText.text = "before"
        header.setChannelCover(channel(epg = null))

        assertEquals(View.GONE, views.epgViews.visibility)
        assertEquals("before", views.titleText.text.toString())
        assertEquals("Channel One", views.brandLogo.contentDescription)
    }

    @Test
    fun watchLiveTracksThePlayClickAndOpensTheChannel() {
        val calls = mutableListOf<Pair<String, List<Any?>>>()
        // Records each call as its method name and arguments. Methods returning a primitive
        // boolean get false, because a proxy returning null there would throw; all other methods
        // get null.
        fun <T> recording(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args ->
            calls += m.name to (args?.toList() ?: emptyList()); if (m.returnType == Boolean::class.javaPrimitiveType) false else null
        })
        // The generated injector sets the header's fields directly, in place of dependency
        // injection.
        LiveHeaderViewMembersInjector.injectNavigationController(header, recording(NavigationController::class.java))
        LiveHeaderViewMembersInjector.injectTracker(header, recording(LegacyTracker::class.java))
        LiveHeaderViewMembersInjector.injectNavigator(header, BottomNavController(activity, recording(tracking.EventTracker::class.java), recording(app.features.FeatureFlags::class.java)))
        val epg = EpgEntry(
            title = "Evening News", brand = Brand(id = "b-1", channelId = "ch-7"),
            startTime = at(20, 15), endTime = at(21, 45), streamQuality = StreamQuality.HD,
        )
        header.setChannelCover(channel(epg))
        // Drops whatever binding recorded, so only the click's calls remain.
        calls.clear()

        views.liveActionButton.performClick()

        val event = calls.single { it.first == "track" }.second.single() as AnalyticsEvent
        assertEquals(TeaserPlayClickEvent::class.java, event.javaClass)
        // The lane label joins Hero and the channel title.
        assertEquals("Hero - Channel One", event.properties["laneLabel"])
        assertEquals(activity.getString(R.string.watch_live_tv), event.properties["elementLabel"])
        // The channel id passed is ch-7 from the programme's brand, not the cover's own id ch-1;
        // false and HOME follow it.
        assertEquals("openLiveTv" to listOf("ch-7", false, "HOME"), calls.last())
    }

    @Test
    fun aChannelWithoutTextsOrStreamsStillBindsAndTracksTheClick() {
        val calls = mutableListOf<String>()
        fun <T> recording(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ ->
            calls += m.name; if (m.returnType == Boolean::class.javaPrimitiveType) false else null
        })
        LiveHeaderViewMembersInjector.injectNavigationController(header, recording(NavigationController::class.java))
        LiveHeaderViewMembersInjector.injectTracker(header, recording(LegacyTracker::class.java))
        LiveHeaderViewMembersInjector.injectNavigator(header, BottomNavController(activity, recording(tracking.EventTracker::class.java), recording(app.features.FeatureFlags::class.java)))
        val epg = EpgEntry(
            title = "Evening News", brand = Brand(id = "b-1", channelId = "ch-7"),
            startTime = at(20, 15), endTime = at(21, 45), streamQuality = StreamQuality.HD,
        )
        // No texts and no streams, so the title lookup and the stream markings have nothing to
        // read.
        header.setChannelCover(ChannelCover(id = "ch-1", texts = emptyList(), contentType = ContentType.CHANNEL, streams = emptyList(), currentEpgEntry = epg))

        views.liveActionButton.performClick()

        assertEquals("Evening News", views.titleText.text.toString())
        // The order matters: the play click is tracked before the live channel is opened.
        assertEquals(listOf("track", "openLiveTv"), calls.filter { it == "track" || it == "openLiveTv" })
    }
}
