/*
 * Declares a registry of analytics features keyed by name. Features are registered, looked up and
 * removed by name, and each name also gets its own listeners and attribute map. Executors are
 * created on request, tagged with a context string.
 */
package app.analytics

import app.download.model.DownloadItem
import app.download.model.a_2
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledExecutorService

interface AnalyticsCore : DownloadItem {
    val contextProvider: a_2

    fun setAnonymousId(anonymousId: UUID)

    fun getFeature(featureName: String): FeatureHandle?

    fun registerFeature(feature: Feature2)

    fun removeFeature(featureName: String)

    fun addListener(featureName: String, receiver: EventReceiver)

    fun getAttributes(featureName: String): Map<String, Any?>

    /**
     * Attributes are changed inside a callback that runs with a mutable map as its receiver.
     */
    fun updateAttributes(featureName: String, updateCallback: MutableMap<String, Any?>.() -> Unit)

    fun newExecutor(executorContext: String): ExecutorService

    fun newScheduledExecutor(executorContext: String): ScheduledExecutorService
}
