/*
 * A fun interface, so a lambda can handle each SettingsNavEvent.
 */
package app.settings.inject

fun interface SettingsNavEventListener {
    fun onEvent(event: SettingsNavEvent)
}
