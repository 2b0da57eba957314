/*
 * Receives category and event strings; the registry sends untracked-cancellation messages through
 * logMessage.
 */
package app.nonfatal

interface EventLogger {
    fun logMessage(category: String, event: String)
    fun logEvent(category: String, event: String)
}
