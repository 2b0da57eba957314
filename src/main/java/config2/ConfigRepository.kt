package config2

import config.model.AppConfig
import de.ixviren.config.service.SettingJson
import result.Result2

interface ConfigRepository {

    /**
     * settings is read without suspending (null until fetched or restored); fetchSettings suspends
     * and gives back a Result2.
     */
    val settings: SettingJson?

    suspend fun fetchSettings(): Result2<AppConfig>
}
