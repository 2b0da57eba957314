package app.devicemanagement

import de.ixviren.mobile.app.myaccount.settings.devicemanagement.DeviceManagementEffect as DeviceManagementEvent

/**
 * Declares one callback that receives a DeviceManagementEffect, imported under the alias
 * DeviceManagementEvent.
 */
interface DeviceManagementListener {
  fun onEvent(event: DeviceManagementEvent)
}
