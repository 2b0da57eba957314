/*
 * Defines the two actions the device management screen pushes: screen viewed and logout-all
 * clicked.
 */
package de.ixviren.mobile.app.myaccount.settings.devicemanagement

sealed interface DeviceManagementAction {
    data object ScreenViewed : DeviceManagementAction

    data object LogoutAllDevicesClicked : DeviceManagementAction
}
