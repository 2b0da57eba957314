/*
 * Declares a listener interface that receives DiscoveryEvent objects through onEvent.
 */
package app.navigation.editorial

import de.ixviren.mobile.discovery.DiscoveryEvent

interface DiscoveryEventListener {

    fun onEvent(event: DiscoveryEvent)

}
