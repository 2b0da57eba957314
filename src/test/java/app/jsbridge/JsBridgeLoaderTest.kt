package app.jsbridge

import ads4.AdSdkException
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The ad SDK's bridge: without a bundled ads-sdk script no bridge is made, and the bundle is reported missing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JsBridgeLoaderTest {
    @Test
    fun missingAdSdkScriptIsABundleFailure() = runBlocking {
        val result = JsBridgeLoader(jsBridgeUserAgent = "agent")
            .createJsBridge(ApplicationProvider.getApplicationContext())

        assertTrue(result.exceptionOrNull() is AdSdkException.AdBundleException)
    }
}
