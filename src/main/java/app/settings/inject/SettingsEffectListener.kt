/*
 * A single-method fun interface, so a lambda can receive each SettingsEffect.
 */
package app.settings.inject

fun interface SettingsEffectListener {
    fun onEffect(event: SettingsEffect)
}
