package app.devicemanagement

/** The device management screen's state under the name its screen and view model use. */
typealias DeviceManagementViewState = DeviceManagementState
