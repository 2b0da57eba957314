/*
 * Supplies the current ad information, or null when there is none.
 */
package analytics4

import de.ixviren.player.core.models.js.AdInfo

interface AdInfoProvider {
    fun getAdInfo(): AdInfo?
}
