package connectivity

/** The device's connectivity under the name its callers import; the type is [app.connectivity.ConnectivityState]. */
typealias ConnectivityState = app.connectivity.ConnectivityState
