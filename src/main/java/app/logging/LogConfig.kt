/*
 * Mutable per-logger settings. applyGlobalConfig hands the config to Logger's global listener,
 * which may rewrite it in place.
 */
package app.logging

class LogConfig {
    var tag: String? = null
    var className: String? = null
    var loggable: Boolean = false
        private set
    var backend: LogBackend = LogBackend.TIMBER
    var verbose: Boolean = false

    fun applyGlobalConfig() = apply { Logger.configListener?.invoke(this) }
}
