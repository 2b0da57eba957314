package config2

import config.model.AppConfig
import de.ixviren.config.service.SettingJson
import result.Result2

interface ConfigRepository {

    /**
     * getSettings returns without suspending; fetchSettings suspends and gives back a Result2.
     */
    fun getSettings(): SettingJson

    suspend fun fetchSettings(): Result2<AppConfig>
}
