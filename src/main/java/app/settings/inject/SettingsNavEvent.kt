/*
 * Sealed navigation events, with NavigateBack as the only case.
 */
package app.settings.inject

sealed interface SettingsNavEvent {
    data object NavigateBack : SettingsNavEvent
}
