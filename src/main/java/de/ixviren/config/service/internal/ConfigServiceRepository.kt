/*
 * Implements ConfigRepository by preferring remote settings and falling back to the locally saved
 * copy. A remote value is saved locally and cached first; on failure, the local copy is cached
 * instead, even when it is null. The chosen settings go to AppConfigFiller and are then mapped to
 * an AppConfig. Missing settings and failed mapping both return a successful empty AppConfigImpl
 * rather than an error.
 */
package de.ixviren.config.service.internal

import app.logging.loggerDelegate
import app.result.Result2
import config.model.AppConfig
import config.model.AppConfigImpl
import config2.ConfigRepository
import de.ixviren.config.service.SettingJson
import de.ixviren.config.service.SettingMapper
import de.ixviren.foundation.result.JoynError
import device2.DevicePlatform

internal class ConfigServiceRepository(
    platform: DevicePlatform,
    private val localDataSource: ConfigServiceLocalDataSource,
    private val remoteDataSource: ConfigServiceRemoteDataSource,
    private val appStoreConfigFiller: AppConfigFiller,
) : ConfigRepository {

    private val logger by loggerDelegate()
    private val settingsMapper = SettingMapper(platform)
    private var cachedSettings: SettingJson? = null

    override suspend fun fetchSettings(): Result2<AppConfig> {
        val remoteResult = remoteDataSource.load()

        remoteResult.valueOrNull()?.let { remoteSettings ->
            localDataSource.saveSettings(remoteSettings)
            cachedSettings = remoteSettings
        }

        // A failed remote load overwrites cachedSettings even with null, so settings can turn null
        // after a failed refresh.
        val settings: SettingJson? = if (remoteResult.isSuccess) {
            remoteResult.value.also { logger.warning { "Remote config successfully loaded: $it" } }
        } else {
            localDataSource.loadSettings().also { savedConfig ->
                logger.warning { "Take saved config as remote fetching failed: $savedConfig" }
                cachedSettings = savedConfig
            }
        }
        // fill runs before the null check, so null settings are only logged inside the filler and
        // leave the store as it was.
        appStoreConfigFiller.fill(settings)

        if (settings == null) {
            logger.error { "No config found, returning empty config" }
            return Result2.success(AppConfigImpl())
        }

        logger.warning { "Loaded config: $settings" }

        val mappedAppConfig: AppConfig? = settingsMapper.toAppConfig(settings)
        if (mappedAppConfig == null) {
            // The MappingError is built only for logging and is never returned, so callers still
            // see success.
            JoynError.MappingError(Error("Failed to map settings")).also {
                logger.info { "Failed to map config options: $it" }
            }
            return Result2.success(AppConfigImpl())
        }
        return Result2.success(mappedAppConfig)
    }

    /**
     * Holds the last settings chosen by fetchSettings and is null before the first fetch.
     */
    override val settings: SettingJson?
        get() = cachedSettings
}
