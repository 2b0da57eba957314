/*
 * Drives PipControllerImpl on a Host activity that records the params it is asked to enter PiP
 * with, instead of entering PiP. hostWith builds the host, flags PiP support on the device and
 * configures the controller with a feature-flag stub. Each test sets a 1600x900 source rect,
 * reports video sizes, calls enterPipMode, and then reads the aspect ratio and source hint the
 * host received.
 */
package app.pip

import android.app.PictureInPictureParams
import android.content.pm.PackageManager
import android.graphics.Rect
import android.util.Rational
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import app.locator.ServiceLocator as ComponentLocator
import app.tracking.events.EventTracker
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.player.core.models.VideoSize
import featureflags.FeatureFlag
import featureflags.FeatureFlags
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pluggableflags.PluggableFeatureFlag

/**
 * The player host's picture-in-picture window (JoynPlayerActivity hands it to PipControllerImpl): it takes the
 * video's aspect ratio within the accepted bounds and a source hint cropped to it.
 */
@RunWith(RobolectricTestRunner::class)
class PipControllerImplTest {
    /**
     * enterPictureInPictureMode is overridden to keep the params and return true, so the test sees
     * exactly what the controller built; entered stays null if the controller never calls it.
     */
    class Host : ComponentActivity() {
        var entered: PictureInPictureParams? = null
        override fun enterPictureInPictureMode(params: PictureInPictureParams): Boolean {
            entered = params
            return true
        }
    }

    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    private val services = ComponentLocator.get(app, AppComponent::class.java).services

    /**
     * Reports a flag as enabled only when on is true and the flag is ENABLE_PIP_MODE; every other
     * flag reads as disabled.
     */
    private fun pipFlag(on: Boolean) = object : FeatureFlags {
        override fun isEnabled(flag: FeatureFlag) = on && flag == PluggableFeatureFlag.ENABLE_PIP_MODE
    }

    private fun hostWith(flags: FeatureFlags): Pair<Host, PipControllerImpl> {
        // PiP support is declared on the shadow package manager before the activity is built.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val controller = PipControllerImpl()
        // configure is an extension on the activity declared inside PipControllerImpl, so it is
        // reachable only in the controller's scope, which with provides.
        with(controller) { host.configure(flags, services[EventTracker::class.java]) }
        return host to controller
    }

    @Test
    fun pipWindowTakesTheVideosAspectRatioWithinBounds() {
        val (host, controller) = hostWith(pipFlag(on = true))
        controller.setPipSourceRect(Rect(0, 0, 1600, 900))
        controller.updateVideoSize(VideoSize(800, 600))
        // 3000 / 1000 = 3.0 is above 2.39, so the last accepted size stays 800x600, that is 4:3.
        controller.updateVideoSize(VideoSize(3000, 1000)) // wider than 2.39: ignored

        assertTrue(controller.enterPipMode(stayInApp = false))
        // With a 4:3 ratio at the full height of 900 the crop is 1200 wide, which leaves (1600 -
        // 1200) / 2 = 200 on each side: left 200, right 1400.
        assertEquals(Rational(4, 3), host.entered!!.aspectRatio)
        assertEquals(Rect(200, 0, 1400, 900), host.entered!!.sourceRectHint)
    }

    @Test
    fun eachVideoSizeCropsTheSourceRectAsGiven() {
        val (host, controller) = hostWith(pipFlag(on = true))
        controller.setPipSourceRect(Rect(0, 0, 1600, 900))
        controller.updateVideoSize(VideoSize(800, 600))
        // 1920x1080 is 16:9, the same as the 1600x900 rect, so this later size replaces 4:3 and
        // the hint covers the whole rect.
        controller.updateVideoSize(VideoSize(1920, 1080))

        assertTrue(controller.enterPipMode(stayInApp = false))
        assertEquals(Rect(0, 0, 1600, 900), host.entered!!.sourceRectHint)
    }

    @Test
    fun noPipWhileTheFlagIsOff() {
        val (host, controller) = hostWith(pipFlag(on = false))
        // With the flag off, enterPipMode returns false and the host is never asked to enter PiP.
        assertFalse(controller.enterPipMode(stayInApp = false))
        assertEquals(null, host.entered)
    }
}
