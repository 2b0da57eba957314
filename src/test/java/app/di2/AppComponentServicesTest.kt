package app.di2

import androidx.test.core.app.ApplicationProvider
import app.locator.ServiceLocator
import app.player.config.ConfigProvider
import app.player.config.PlayerConfigListener
import app.player.config.PlayerDynamicConfig
import de.ixviren.mobile.app.MobileApplication
import featureflags.FeatureFlags
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pluggableflags.PluggableFeatureFlag
import kotlin.time.Duration.Companion.seconds

/** The application-wide values the splash screen reads, as the app's own component builds them. */
@RunWith(RobolectricTestRunner::class)
class AppComponentServicesTest {
    private val component: AppComponent
        get() = ServiceLocator.get(ApplicationProvider.getApplicationContext<MobileApplication>(), AppComponent::class.java)

    @Test
    fun featureFlagsFollowTheBuildAndTenantRules() {
        val flags = component.services[FeatureFlags::class.java]

        // Fixed by the build type, whatever the flag service says.
        assertEquals(!component.buildType.isProduction(), flags.isEnabled(PluggableFeatureFlag.NON_PRODUCTION_ONLY))
        // Dynamic and unset everywhere else: the German tenant's default, on.
        assertTrue(flags.isEnabled(PluggableFeatureFlag.ENABLE_SPORTS_HOME))
    }

    @Test
    fun playerTimeoutsSetAtStartReachThePlayer() {
        val config = PlayerDynamicConfig(readTimeout = 5.seconds, connectTimeout = 3.seconds)

        component.services[PlayerConfigListener::class.java].onConfigChanged(config)

        assertEquals(config, component.services[ConfigProvider::class.java].config)
    }
}
