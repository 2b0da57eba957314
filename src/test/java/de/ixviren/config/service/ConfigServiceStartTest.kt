/*
 * Starts the app's own StandInBackend at the config API URL and runs the real AppStartupController
 * from the app's service locator against it. The first test checks that start-up loads the remote
 * config, with the player's playback URL under the config URL, and loads the translations. The
 * second rewrites the backend's catalog so the minimum version is above the app's and expects a
 * forced update notice. Each test starts its own backend, and the After hook shuts it down.
 */
package de.ixviren.config.service

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import app.locator.ServiceLocator
import backend.StandInBackend
import config.model.RemoteConfigOptions
import config.model.UpdateNotice
import config2.ConfigServiceFactory
import de.ixviren.mobile.app.splash.AppStartupController
import environment.Environment2
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.nio.file.Files

/**
 * The start-up's settings, through the app's own services (AppStartupController as AppComponentImpl
 * builds it): the config service and the translations at the config_api_* setting, answered by the
 * stand-in backend for the app's platform, version and tenant.
 */
@RunWith(RobolectricTestRunner::class)
class ConfigServiceStartTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val services = ServiceLocator.get(context, AppComponent::class.java).services
    /**
     * The same URL the app's config service uses, so the backend answers where the app will ask.
     */
    private val configUrl = ConfigServiceFactory.getConfigApiUrl(context, services[Environment2::class.java])
    /**
     * Null until a test starts one, so stop() only shuts down a backend that was started.
     */
    private var backend: StandInBackend? = null

    @After
    fun stop() {
        backend?.shutdown()
    }

    @Test
    fun startUpLoadsItsSettingsAndTranslations() = runBlocking {
        backend = StandInBackend().start(configUrl)
        val startup = services[AppStartupController::class.java]

        // The default catalog yields RemoteConfigOptions; the cast fails the test if another type
        // comes back.
        val config = startup.loadAppConfig().getOrThrow() as RemoteConfigOptions

        assertNull(config.updateNotice)
        assertEquals(mapOf("app_start" to 100), config.performanceMetricsConfigs)
        // The playback API URL is expected to be the config URL plus playout/, so both are served
        // by this backend.
        assertEquals(configUrl + "playout/", config.playerRemoteConfig?.urls?.playbackApiBaseUrl)
        assertTrue(startup.isLocalizationLoaded())
    }

    /** An app older than the service's minimum version is told to update before it may start. */
    @Test
    fun outdatedAppGetsTheForcedUpdate() = runBlocking {
        // A private copy of the backend files, so the stock catalog stays untouched.
        val dir = Files.createTempDirectory("backend").toFile()
        // The stock files come from the backend.dir system property, or from stubs/backend
        // relative to the working directory.
        val stock = File(System.getProperty("backend.dir", "stubs/backend"))
        File(stock, "schema.graphqls").copyTo(File(dir, "schema.graphqls"))
        val catalog = JSONObject(File(stock, "catalog.json").readText())
        // Both the minimum and the recommended version are raised above the app's version.
        catalog.getJSONObject("config").put("minimumVersion", "99.0.0").put("recommendedVersion", "99.0.0")
        File(dir, "catalog.json").writeText(catalog.toString())
        backend = StandInBackend(dir).start(configUrl)
        // The directory is deleted right after start, so the backend must have read the files by
        // then.
        dir.deleteRecursively()

        val config = services[AppStartupController::class.java].loadAppConfig().getOrThrow()

        // The notice's title is read back from the same edited catalog rather than repeated.
        assertEquals(UpdateNotice(catalog.getJSONObject("config").getString("forcedUpdateTitle"), forcedUpdate = true), config.updateNotice)
    }
}
