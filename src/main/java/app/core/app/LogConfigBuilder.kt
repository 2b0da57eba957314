/*
 * Provides a logging facade whose calls all return at once. The chaining methods and the instance
 * and uiConfig getters hand back the same object. Status queries report logging as off with no
 * listener. Callers can therefore chain and query it without any setup or required call order.
 */
package app.core.app

/**
 * Logging configuration entry point.
 *
 * Every method is currently a no-op; the builder-style methods return this instance unchanged.
 */
@Suppress("unused")
object LogConfigBuilder {
    /**
     * The tag is ignored; apply {} returns this object so calls can be chained.
     */
    fun setTag(tag: String): LogConfigBuilder = apply {}

    fun enableAll(): LogConfigBuilder = apply {}

    @Deprecated("Use the inlined function to avoid allocating large strings in memory", ReplaceWith("this.d {message}"))
    fun logMessage(message: String) {}

    fun logError(t: Throwable) {}

    /**
     * Configures which categories of logs to collect.
     */
    @Suppress("UNUSED_PARAMETER", "unused")
    fun configure(
        enableUiLogs: Boolean = false,
        enableJsUiLogs: Boolean = false,
        enableNativeLogs: Boolean = false,
        enablePositionLogs: Boolean = false,
        enableBufferedPositionLogs: Boolean = false,
        enableJsBridgeLogs: Boolean = false,
        enableOkHttpLogs: Boolean = false,
        enablePerformanceLogs: Boolean = false,
        enableCustomLogs: Boolean = false,
        enableErrorLogs: Boolean = true,
        enableTrackingLogs: Boolean = false,
    ) {
    }

    fun enableTracing(): LogConfigBuilder = apply {}

    /**
     * Always null, so callers must handle a missing listener.
     */
    fun getListener(): Listener? = null

    /**
     * Check if logging is enabled
     */
    fun isEnabled(): Boolean = false

    interface Listener

    fun enableNetwork(): LogConfigBuilder = apply {}

    fun enableStorage(): LogConfigBuilder = apply {}

    fun enableUi(): LogConfigBuilder = apply {}

    fun enableDiagnostics(): LogConfigBuilder = apply {}

    fun enableVerbose(): LogConfigBuilder = apply {}

    fun enableMetrics(): LogConfigBuilder = apply {}

    fun logger(): LogConfigBuilder = apply {}

    fun log() {}

    fun build() {}

    fun config(): LogConfigBuilder = apply {}

    fun record() {}

    fun debugLog() {}

    fun metadataLogger(): LogConfigBuilder = apply {}

    fun playerControl(): LogConfigBuilder = apply {}

    fun positionUpdates(): LogConfigBuilder = apply {}

    /**
     * Returns the object itself, so it can stand wherever a chainable instance is expected.
     */
    val instance: LogConfigBuilder get() = this

    fun uiActionLogger(): LogConfigBuilder = apply {}

    fun interactionTracker(): LogConfigBuilder = apply {}

    fun telemetry(): LogConfigBuilder = apply {}

    fun onUserInteraction() {}

    val uiConfig: LogConfigBuilder get() = this

    /**
     * Reports false, like isEnabled, so guarded logging paths are skipped.
     */
    val enableLogging: Boolean get() = false

    fun send() {}

    /**
     * Accepts any value, null included, and ignores it. The replacement suggested by logMessage
     * passes a lambda here, which is taken as Any? and never invoked.
     */
    fun d(message: Any?) {}
}
