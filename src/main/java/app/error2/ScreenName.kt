package app.error2

/**
 * The screen an error is reported for: the callers name the values of [ErrorCluster] (detail,
 * pelvetec, player3, …), so this is the same type under the name they import.
 */
typealias ScreenName = ErrorCluster
