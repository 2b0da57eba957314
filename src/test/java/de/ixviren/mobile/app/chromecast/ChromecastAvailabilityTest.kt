/*
 * Checks when the cast button is reported active, first through the app's own service graph and
 * then through ChromecastAvailability objects built by hand. availability() pairs a chosen
 * NEW_CHROMECAST flag value with a given cast controller and a device-type detector backed by the
 * Robolectric app. controllerIn() supplies a controller frozen in one CastState. Every check reads
 * only the first value observeActive() emits, so it tests the current answer and not later
 * changes.
 */
package de.ixviren.mobile.app.chromecast

import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import app.chromecast2.ChromecastButtonController
import app.di2.AppComponent
import app.locator.ServiceLocator as ComponentLocator
import cast.player.CastController
import cast.player.CastState
import cast.player.PlayerAction
import cast.session.IdleCastPlayer
import chromecast2.ChromecastActiveSource
import de.ixviren.mobile.app.MobileApplication
import device.DeviceTypeDetector
import device.PackageFeatureCheckerImpl
import device.ScreenSizeProviderImpl
import device2.BuildInfoProvider
import featureflags.FeatureFlags
import flags.FeatureFlag
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Whether the cast button shows (HomeActivity's media route button). */
@RunWith(RobolectricTestRunner::class)
class ChromecastAvailabilityTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()

    /** With the new Cast controller (on for this tenant), the button shows while the cast session is disconnected. */
    @Test
    fun theAppsCastButtonFollowsTheCastController() = runBlocking {
        val services = ComponentLocator.get(app, AppComponent::class.java).services
        // With the app's own wiring, the first emitted value must be true.
        assertEquals(true, services[ChromecastActiveSource::class.java].observeActive().first())
    }

    /**
     * Both controllers are handed over inside lazy, so they are created only if
     * ChromecastAvailability reads them; the detector reads the shadowed screen, package features
     * and build of the test app.
     */
    private fun availability(newChromecast: Boolean, controller: CastController) = ChromecastAvailability(
        lazy { ChromecastButtonController() },
        lazy { controller },
        DeviceTypeDetector(ScreenSizeProviderImpl(app), PackageFeatureCheckerImpl(app), BuildInfoProvider().readDeviceBuild()),
        object : FeatureFlags {
            // The stub enables NEW_CHROMECAST only when newChromecast is true and reports every
            // other flag as off.
            override fun isEnabled(flag: featureflags.FeatureFlag) = newChromecast && flag == FeatureFlag.NEW_CHROMECAST
        },
    )

    /**
     * A controller whose state stays at the given one, that is never ready and that drops every
     * action.
     */
    private fun controllerIn(state: CastState) = object : CastController {
        override val state = MutableStateFlow(state)
        override val isReady = false
        override fun dispatch(action: PlayerAction) = Unit
    }

    @Test
    fun aFailedCastControllerOrNoDeviceHideItAndACarNeverShowsIt() = runBlocking {
        assertEquals(false, availability(true, controllerIn(CastState.Error(IllegalStateException()))).observeActive().first())
        // The old cast view follows its device state: no device, no button.
        assertEquals(false, availability(false, IdleCastPlayer()).observeActive().first())

        // Marks the Robolectric device as automotive through the shadowed package manager; the
        // detector built in the next availability() call reads it.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_AUTOMOTIVE, true)
        assertEquals(false, availability(true, IdleCastPlayer()).observeActive().first())
    }
}
