/*
 * Inflates the EPG fragment and now-view bindings inside an EpgHostActivity and checks that both
 * bind the same five ids, in the same order, as direct children of their roots, with the expected
 * view types. A second test removes the list from an inflated layout and binds it, expecting bind
 * to fail with a message that names the missing id.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import de.ixviren.mobile.app.epg.EpgNestedScrollAwareRecyclerView
import de.ixviren.mobile.app.epg.channeltab.EpgHostActivity
import de.ixviren.mobile.app.epg.channeltab.NewEpgChannelSwitchView
import de.renmezo.prirodor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The EPG screen's bindings inflate their layouts and bind every view, the channel switch injected by the app's
 * activity component; a layout that lacks a bound view fails bind, naming it.
 */
@RunWith(RobolectricTestRunner::class)
class EpgBindingsTest {

    @Test
    fun epgBindingsInflateTheirLayoutsAndBindEveryView() {
        // setup() creates, starts and resumes the activity before any layout is inflated.
        val activity = Robolectric.buildActivity(EpgHostActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(activity)

        val fragment = EpgFragmentBinding.inflate(inflater, FrameLayout(activity), false)
        val now = EpgNowViewBinding.inflate(inflater, FrameLayout(activity), false)
        // The two layouts share these ids though their binding fields are named differently, so
        // one list checks both.
        val ids = listOf(
            R.id.epg_channel_tabswitch_bar, R.id.epg_channel_tabswitch_new, R.id.epg_now_list,
            R.id.epg_vibrant_bottom_gradient, R.id.guideline,
        )
        val fragmentViews = listOf(
            fragment.epgChannelTabswitchBar, fragment.channelSwitchView, fragment.epgNowList,
            fragment.vibrantBottomGradient, fragment.guideline,
        )
        val nowViews = listOf(now.channelTabswitchBar, now.channelTabswitchNew, now.nowList, now.vibrantBottomGradient, now.guideline)
        assertEquals(ids, fragmentViews.map { it.id })
        assertEquals(ids, nowViews.map { it.id })
        assertTrue(fragmentViews.all { it.parent === fragment.root } && nowViews.all { it.parent === now.root })
        assertTrue(fragment.epgNowList is EpgNestedScrollAwareRecyclerView && fragment.vibrantBottomGradient is AppCompatImageView)
        // The channel switch was injected by the activity's component: its dialog goes to the activity's fragments.
        for (switch in listOf<NewEpgChannelSwitchView>(fragment.channelSwitchView, now.channelTabswitchNew)) {
            assertSame(activity.supportFragmentManager, switch.fragmentManager)
        }
    }

    @Test
    fun aLayoutWithoutTheListFailsBindNamingIt() {
        val activity = Robolectric.buildActivity(EpgHostActivity::class.java).setup().get()
        val root = EpgNowViewBinding.inflate(LayoutInflater.from(activity), FrameLayout(activity), false).root
        // Removing epg_now_list from the now-view root leaves every other id the fragment binding
        // needs in place, so bind fails on that view alone.
        root.removeView(root.findViewById(R.id.epg_now_list))

        val error = runCatching { EpgFragmentBinding.bind(root) }.exceptionOrNull()
        // The message carries the full resource name, package:id/name.
        assertEquals("Missing required view with ID: de.renmezo.prirodor:id/epg_now_list", error?.message)
    }
}
