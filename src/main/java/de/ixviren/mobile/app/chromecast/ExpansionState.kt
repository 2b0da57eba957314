package de.ixviren.mobile.app.chromecast

/**
 * Direction of an expand or collapse transition of ChromecastExpandableController.
 */
internal enum class ExpansionState {
    EXPANDING,
    COLLAPSING
}
