/*
 * Keeps the selected EPG channel tab in a named preferences store, reading it once at construction
 * and writing it back on every assignment, so the choice survives restarts.
 */
package de.ixviren.mobile.app.live

import de.ixviren.mobile.app.epg.channeltab.EpgChannelTab
import preferences.PreferencesProvider

/**
 * Stores the currently selected tab
 *
 * @param storageFactory The storage backend
 */
class ChannelTabStore(storageFactory: PreferencesProvider) {

    private val prefs = storageFactory.getNamedStore("DefaultSharedPrefs")

    /**
     * Falls back to ALL_CHANNELS when nothing is stored or when fromSerializedName does not
     * recognise the stored name.
     */
    var selectedTab: EpgChannelTab = loadSavedTab()
        set(value) {
            field = value
            persistTab(value)
        }

    private fun persistTab(epgChannelTab: EpgChannelTab) =
        prefs.putString(KEY_LAST_SELECTED_TAB, epgChannelTab.serializedName)

    private fun loadSavedTab() =
        EpgChannelTab.fromSerializedName(
            prefs.getString(KEY_LAST_SELECTED_TAB, EpgChannelTab.ALL_CHANNELS.serializedName)
        ) ?: EpgChannelTab.ALL_CHANNELS


    companion object {
        private const val KEY_LAST_SELECTED_TAB = "KEY_LAST_SELECTED_TAB"
    }
}
