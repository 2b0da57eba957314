package app.devicemanagement

import app.action.BraroRa
import de.ixviren.mobile.app.myaccount.settings.devicemanagement.DeviceManagementAction
import de.ixviren.mobile.app.myaccount.settings.devicemanagement.DeviceManagementState as DeviceManagementUiState

/**
 * Pairs the imported UI state, aliased because it shares this class's simple name, with a BraroRa
 * typed on DeviceManagementAction.
 */
data class DeviceManagementState(
  val uiState: DeviceManagementUiState,
  val braroRa: BraroRa<DeviceManagementAction>
)
