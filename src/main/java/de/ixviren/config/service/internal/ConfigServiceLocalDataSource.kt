/*
 * Stores config service settings together with the time they were fetched, and returns them only
 * while they are at most 21 days old. saveSettings stamps the current TimeProvider time.
 * loadSettings returns null both when nothing is stored and when the stored copy is stale, so
 * callers cannot tell these cases apart.
 */
package de.ixviren.config.service.internal

import app.logging.loggerDelegate
import app.time.TimeProvider
import de.ixviren.config.service.SettingJson
import java.util.concurrent.TimeUnit

class ConfigServiceLocalDataSource(
    private val configServiceStorage: ConfigServiceStorage,
    private val timeProvider: TimeProvider
) {

    private val logger by loggerDelegate()

    /**
     * An age of exactly MAX_AGE_MILLIS still counts as fresh; one millisecond more is stale.
     */
    private fun isStale(savedConfigServiceSettings: PersistedSettingsJson): Boolean =
        timeProvider.now() - savedConfigServiceSettings.fetchedAt > MAX_AGE_MILLIS

    suspend fun loadSettings(): SettingJson? {
        val settingsJson = configServiceStorage.loadSettings()

        if (settingsJson == null) {
            logger.warning { "No saved settings found" }
            return null
        }

        logger.warning { "Loaded saved settings: $settingsJson" }

        if (isStale(settingsJson)) {
            logger.warning { "Config is stale (older than ${TimeUnit.MILLISECONDS.toHours(MAX_AGE_MILLIS)} hours), returning null" }
            return null
        }

        return settingsJson.settingJson
    }

    suspend fun saveSettings(settingJson: SettingJson) {
        val settings = PersistedSettingsJson(
            fetchedAt = timeProvider.now(),
            settingJson = settingJson
        )
        configServiceStorage.saveSettings(settings)
    }

    companion object {
        private val MAX_AGE_MILLIS: Long = TimeUnit.DAYS.toMillis(21L) // 3 weeks
    }
}
