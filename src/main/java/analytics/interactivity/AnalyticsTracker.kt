/*
 * A process-wide hub: callers hand it events and screen views, and it forwards each call
 * synchronously, on the caller's thread, to every registered listener.
 */
package analytics.interactivity

object AnalyticsTracker
{
    // Because this is a set, registering the same listener twice still delivers each call to it
    // only once.
    private val listeners = mutableSetOf<AnalyticsListener2>()

    fun addListener(listener: AnalyticsListener2)
    {
        listeners.add(listener)
    }

    fun removeListener(listener: AnalyticsListener2)
    {
        listeners.remove(listener)
    }

    fun trackEvent(eventName: String, properties: Map<String, Any>)
    {
        listeners.forEach { it.onEventTracked(eventName, properties) }
    }

    fun trackScreen(screenName: String, properties: Map<String, Any>)
    {
        listeners.forEach { it.onScreenTracked(screenName, properties) }
    }
}
