/*
 * Saves the tracking switch as a boolean under a fixed key in a named store. When no value has
 * been saved, reads return true.
 */
package app.gate

import preferences.PreferencesProvider
import preferences.Storage2

internal class SharedPrefsToggleStore( private val storageFactory: PreferencesProvider ) :
    TrackingToggle.ToggleStore {

    private val prefs: Storage2 = storageFactory.getNamedStore("DefaultSharedPrefs")

    override fun setEnabled(isEnabled: Boolean)
    {
        prefs.putBoolean("SWITCH_STATUS_TRACKING", isEnabled)
    }

    override fun get(): Boolean
    {
        return prefs.getBoolean("SWITCH_STATUS_TRACKING", true)
    }
}
