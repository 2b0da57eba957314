/*
 * Screen mode, Loading while a session revoke runs and Idle otherwise. Each toString returns the
 * bare name.
 */
package de.ixviren.mobile.app.myaccount.settings.devicemanagement

sealed interface DeviceManagementState {
    data object IdleState : DeviceManagementState {
        override fun toString() = "Idle"
    }

    data object LoadingState : DeviceManagementState {
        override fun toString() = "Loading"
    }
}
