package app.di2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import build.BuildType
import build.flavor.BuildFlavor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The Datadog config the app's component starts Datadog with: the environment follows the build type,
 * dev mode is on only in debug builds, and tracking starts off until consent is given.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatadogModuleTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun environmentAndDevModeFollowTheBuildType() {
        val flavor = BuildFlavor("deGoogleIntegration")
        val configs = BuildType.entries.associateWith {
            TrackerProvider.provideTracker(DatadogModule(), context, it, flavor)
        }

        assertEquals(
            mapOf(BuildType.DEBUG to "dev", BuildType.QA to "dev", BuildType.STAGING to "stage", BuildType.PRODUCTION to "prod"),
            configs.mapValues { it.value.environment },
        )
        assertEquals(listOf(BuildType.DEBUG), configs.filterValues { it.devModeEnabled }.keys.toList())
        configs.values.forEach {
            assertFalse(it.trackingEnabled)
            assertEquals("deGoogleIntegration", it.appVariant)
        }
    }
}
