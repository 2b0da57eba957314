package de.ixviren.mobile.cmp

interface CmpSettingsProvider {
    /**
     * Returns the CMP settings as key-value pairs.
     */
    fun getSettings(): Map<String, String>?
}
