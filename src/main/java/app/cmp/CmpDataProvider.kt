/*
 * Supplies the CMP settings map directly from the CMP ids held in CmpStorage.
 */
package app.cmp

import de.ixviren.mobile.cmp.CmpSettingsProvider

class CmpDataProvider(private val cmpDataStore: CmpStorage) : CmpSettingsProvider {
    override fun getSettings(): Map<String, String> = cmpDataStore.getCmpIds()
}
