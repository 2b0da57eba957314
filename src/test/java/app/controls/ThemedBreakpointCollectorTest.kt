/*
 * Tests ThemedBreakpointCollector under Robolectric. Each test pushes one breakpoint through a
 * collector built from a recording FlowCollector and the application context, then checks the pair
 * that reaches the downstream collector. TV arrives with the base context itself. MEDIUM arrives
 * with a different context that carries a different theme.
 */
package app.controls

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThemedBreakpointCollectorTest {

    private val base: Context = ApplicationProvider.getApplicationContext()

    /**
     * Runs emit inside runBlocking, so it completes before the result is read. single() fails the
     * test if one emit forwards no pair or more than one pair.
     */
    private fun emitted(breakpoint: OasisControlsView.ScreenBreakpoint): Pair<OasisControlsView.ScreenBreakpoint, Context> {
        val got = mutableListOf<Pair<OasisControlsView.ScreenBreakpoint, Context>>()
        runBlocking {
            ThemedBreakpointCollector<OasisControlsView.ScreenBreakpoint>(FlowCollector { got.add(it) }, base)
                .emit(breakpoint)
        }
        return got.single()
    }

    @Test
    fun tvKeepsTheBaseContext() {
        val (breakpoint, context) = emitted(OasisControlsView.ScreenBreakpoint.TV)
        assertEquals(OasisControlsView.ScreenBreakpoint.TV, breakpoint)
        // assertSame checks identity, not equality: TV must get the very context passed to the
        // collector, not a copy or wrapper.
        assertSame(base, context)
    }

    @Test
    fun otherBreakpointsGetAThemedContextOfTheirOwn() {
        val (breakpoint, context) = emitted(OasisControlsView.ScreenBreakpoint.MEDIUM)
        assertEquals(OasisControlsView.ScreenBreakpoint.MEDIUM, breakpoint)
        assertNotSame(base, context)
        // Comparing the themes as well as the contexts catches a wrapper that is a new object but
        // still hands out the base theme.
        assertNotSame(base.theme, context.theme)
    }
}
