/*
 * Settings list rows: a separator, a titled switch row whose checked flag can change in place, or
 * a titled environment info row.
 */
package de.ixviren.mobile.app.myaccount.settings

sealed class SettingsListItem {

    object SeparatorItem : SettingsListItem()

    data class SwitchViewInfoItem(
        val title: String,
        val description: String,
        var checked: Boolean
    ): SettingsListItem()

    data class EnvironmentInfoItem(
        val title: String,
        val description: String,
    ) : SettingsListItem()

}
