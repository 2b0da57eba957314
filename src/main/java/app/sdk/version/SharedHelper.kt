package app.sdk.version

/**
 * Declares no members and holds no state.
 */
object SharedHelper
