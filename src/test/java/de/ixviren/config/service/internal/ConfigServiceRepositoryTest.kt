/*
 * Builds a ConfigServiceRepository from a local source that returns saved settings and a remote
 * source whose API always throws, and checks that fetchSettings falls back to the saved settings.
 * The repository combines the device platform, the local and remote data sources and
 * AppConfigFiller. The failed fetch is reported once through the non-fatal sink, and the saved
 * update alert becomes the config's update notice.
 */
package de.ixviren.config.service.internal

import app.coroutines.DispatcherProvider
import app.nonfatal.NonFatalReport
import app.nonfatal.NonFatalReportSink
import app.time.TimeProvider
import app.version.AppVersion
import config.model.UpdateNotice
import config2.ConfigOverrides
import de.ixviren.config.service.SettingJson
import device2.DevicePlatform
import device2.DeviceType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import py.Country
import java.io.IOException

/** When the config service cannot be reached, the settings saved from an earlier fetch are used. */
class ConfigServiceRepositoryTest {
    /**
     * Saved alert: active, titled, with allowAppStart false; the fallback has to turn exactly
     * these settings into the config.
     */
    private val saved = SettingJson(updateAlert = SettingJson.UpdateAlertJson(active = true, title = "Please update", allowAppStart = false))
    private val reports = mutableListOf<NonFatalReport>()
    /**
     * Counts the non-fatal reports for the assertion at the end.
     */
    private val sink = object : NonFatalReportSink {
        override fun report(report: NonFatalReport) { reports += report }
    }
    /**
     * Always hands back the same saved settings and discards whatever is saved.
     */
    private val storage = object : ConfigServiceStorage {
        override suspend fun loadSettings() = PersistedSettingsJson(fetchedAt = 0L, settingJson = saved)
        override suspend fun saveSettings(settingJson: PersistedSettingsJson) = Unit
    }
    /**
     * Every call throws an IOException, as when the service cannot be reached.
     */
    private val unreachableApi = object : ConfigServiceApi {
        override suspend fun getAppConfig(platform: String, version: String, tenant: String): SettingJson =
            throw IOException("offline")
    }
    /**
     * All dispatchers are Unconfined, so the repository's coroutine work runs in place inside
     * runBlocking.
     */
    private val dispatchers = object : DispatcherProvider {
        override fun mainDispatcher() = Dispatchers.Unconfined
        override fun defaultDispatcher() = Dispatchers.Unconfined
        override fun immediateDispatcher() = Dispatchers.Unconfined
        override fun ioDispatcher() = Dispatchers.Unconfined
    }
    /**
     * A phone, the platform the repository is built for here.
     */
    private val phone = object : DevicePlatform {
        override val isFireTablet = false
        override val isTablet = false
        override val isPhone = true
        override val isMobile = true
        override val isTv = false
        override val isFireTv = false
        override val deviceType = DeviceType.PHONE
    }

    @Test
    fun savedSettingsAreUsedWhenTheServiceFails() = runBlocking {
        // The remote source gets the app version, the tenant Country.GERMANY, the sink, the string
        // AOS and the dispatchers above.
        val repository = ConfigServiceRepository(
            phone,
            ConfigServiceLocalDataSource(storage, object : TimeProvider { override fun now() = 1_000L }),
            ConfigServiceRemoteDataSource(
                unreachableApi,
                AppVersion(1, 2, 3, "android", 123L, "", "1.2.3-android-123"),
                Country.GERMANY,
                sink,
                "AOS",
                dispatchers,
            ),
            AppConfigFiller(ConfigOverrides(), sink),
        )

        // The fetch does not throw; value holds the config built from the saved settings.
        val config = repository.fetchSettings().value

        // An alert that does not allow the app to start is a forced update.
        assertEquals(UpdateNotice(message = "Please update", forcedUpdate = true), config.updateNotice)
        // The repository keeps the saved settings as its current ones.
        assertEquals(saved, repository.settings)
        // One non-fatal report is expected, from the failed fetch.
        assertEquals(1, reports.size)
    }
}
