/*
 * Callback contract that receives each tracked screen view and event with its properties.
 */
package analytics.interactivity

interface AnalyticsListener2
{
    fun onScreenTracked(screenName: String, properties: Map<String, Any>)
    fun onEventTracked(eventName: String, properties: Map<String, Any>)
}
