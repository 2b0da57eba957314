/*
 * A single-method callback that delivers DiscoveryAction values to whoever implements it.
 */
package live.discovery.ui

import de.ixviren.mobile.live.discovery.page.DiscoveryAction

interface PageEventListener {
    fun onPageEvent(event: DiscoveryAction)
}
