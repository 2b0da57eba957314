package de.ixviren.mobile.app.chromecast

/**
 * Direction of an expand or collapse transition, visible only within this file.
 */
private enum class ExpansionState {
    EXPANDING,
    COLLAPSING
}
