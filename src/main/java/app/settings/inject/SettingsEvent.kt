/*
 * Events are either a click carrying its SettingEntry or a display signal with no data.
 */
package app.settings.inject

import benefits.SettingEntry

sealed interface SettingsEvent {
    data class MenuItemClicked(val settingItemType: SettingEntry) : SettingsEvent
    data object ScreenDisplayed : SettingsEvent
}
