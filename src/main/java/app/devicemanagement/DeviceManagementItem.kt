package app.devicemanagement

/**
 * Lists eight constants naming screen parts, from ROOT through LOADING_BUTTON.
 */
enum class DeviceManagementItem {
  ROOT,
  TITLE,
  MESSAGE,
  ALL_DEVICES_LOGOUT_TITLE,
  ALL_DEVICES_LOGOUT_MESSAGE,
  ALL_DEVICES_LOGOUT_BUTTON,
  ALL_DEVICES_LOGOUT_BUTTON_TITLE,
  LOADING_BUTTON
}
