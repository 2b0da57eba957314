package ads3

import androidx.test.core.app.ApplicationProvider
import app.ads.AdSdkConfiguration
import app.ads.AdUserContext
import app.useragent.UserAgent
import app.useragent.UserAgentProvider
import javax.inject.Provider
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The ad SDK is created once: the first initializeAdSdk creates it (reading the configuration and the
 * user agent then) and reports how its preparation ended; later calls change nothing and call back nobody.
 */
@RunWith(RobolectricTestRunner::class)
class AdSdkInitializerTest {
    @Test
    fun onlyTheFirstInitializationCreatesAndPreparesTheSdk() {
        var configurationReads = 0
        val userAgents = object : UserAgentProvider {
            override fun get() = UserAgent(webviewUserAgent = null, defaultUserAgent = "app-agent")
            override fun reset() = Unit
        }
        val initializer = AdSdkInitializer(
            ApplicationProvider.getApplicationContext(),
            Provider { configurationReads++; AdSdkConfiguration(initializationTimeout = 1.seconds) },
            { },
            CoroutineScope(Dispatchers.Unconfined),
            AdUserContext(userAgents),
        )
        val outcomes = mutableListOf<String>()

        initializer.initializeAdSdk(onSuccess = { outcomes += "ready" }, onFailure = { outcomes += "failed" })
        val sdk = initializer.getInitializationStatus()
        initializer.initializeAdSdk(onSuccess = { outcomes += "ready again" }, onFailure = { outcomes += "failed again" })

        // No ad SDK serves this host, so its preparation (on the session's own dispatcher) fails; the instance is
        // still handed out.
        val deadline = System.currentTimeMillis() + 10_000
        while (outcomes.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(listOf("failed"), outcomes)
        assertNotNull(sdk)
        assertSame(sdk, initializer.getInitializationStatus())
        assertEquals(1, configurationReads)
    }
}
