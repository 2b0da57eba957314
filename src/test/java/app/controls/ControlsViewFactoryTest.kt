/*
 * Checks ControlsViewFactory.createControlsView, which returns a pair of the requested player mode
 * and a view or null. With enabledCheck answering true, every mode comes back paired with no view.
 * With the default factory, the Loading mode yields a LoadingControlsView sized to fill its
 * parent.
 */
package app.controls

import android.app.Application
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import controls.loading.LoadingControlsView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ControlsViewFactoryTest {

    private val context: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun everyModeGetsNoViewWhileTheCheckIsOn() {
        // The check is replaced with one that answers true.
        val factory = ControlsViewFactory().apply { enabledCheck = { true } }
        OasisControlsView.PlayerMode.values().forEach { mode ->
            val (returnedMode, view) = factory.createControlsView(context, mode)
            assertEquals(mode, returnedMode)
            assertNull(view)
        }
    }

    @Test
    fun aCreatedViewFillsItsParent() {
        // A default factory, with enabledCheck left unchanged.
        val (_, view) = ControlsViewFactory().createControlsView(context, OasisControlsView.PlayerMode.Loading)
        assertTrue(view is LoadingControlsView)
        // The layout params are set by the factory, since the view has no parent yet.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, view!!.layoutParams.width)
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, view.layoutParams.height)
    }
}
