package de.ixviren.mobile.app.myaccount.settings.devicemanagement

import uitext.UiText

/**
 * One-off effects the device management view model posts for the screen's handler.
 */
sealed interface DeviceManagementEffect {
    data object NavigateBack : DeviceManagementEffect

    data class ShowError(val message: UiText) : DeviceManagementEffect
}
