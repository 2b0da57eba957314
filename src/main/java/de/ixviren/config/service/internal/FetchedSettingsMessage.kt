/*
 * Log message text for a fetched response; the string is built only when invoked.
 */
package de.ixviren.config.service.internal

import de.ixviren.config.service.SettingJson

internal class FetchedSettingsMessage(private val settingJson: SettingJson) : () -> String {
    override operator fun invoke(): String = "Remotely fetched settings from config service: $settingJson"
}
