/*
 * Closed set of effects: ShowMessage carries a UiText to display, and every other case is an
 * argument-free object, so a when that covers all cases needs no else branch.
 */
package app.settings.inject

import text.UiText

sealed interface SettingsEffect {
    data class ShowMessage(val text: UiText) : SettingsEffect
    data object OpenSettings : SettingsEffect
    data object OpenAccount : SettingsEffect
    data object OpenLogin : SettingsEffect
    data object OpenAccessibility : SettingsEffect
    data object OpenYoungProtectionSettings : SettingsEffect
    data object OpenDeviceManagement : SettingsEffect
    data object OpenBenefits : SettingsEffect
    data object OpenFeedback : SettingsEffect
    data object OpenLegalAndTerms : SettingsEffect
    data object OpenHelpAndContact : SettingsEffect
    data object NavigateBack : SettingsEffect
}
