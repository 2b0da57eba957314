/*
 * ConfigServiceLocalDataSource treats a null load as no saved settings.
 */
package de.ixviren.config.service.internal

interface ConfigServiceStorage {

    suspend fun loadSettings(): PersistedSettingsJson?
    suspend fun saveSettings(settingJson: PersistedSettingsJson)
}
