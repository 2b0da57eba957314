/*
 * One-shot actions for the settings screen: do nothing, or close it.
 */
package de.ixviren.mobile.app.myaccount.settings

sealed interface SettingsAction {

    data object Noop : SettingsAction
    data object CloseScreen : SettingsAction
}
