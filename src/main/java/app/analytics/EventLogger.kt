/*
 * Records an event, given as a key-value map, under a feature name.
 */
package app.analytics

interface EventLogger {
    fun recordEvent(featureName: String, event: Map<String, Any?>)
}
