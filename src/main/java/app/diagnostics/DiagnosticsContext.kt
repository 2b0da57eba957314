/*
 * Declares the diagnostics context as an extension of AnalyticsCore that adds session timing, a
 * storage directory, serialization, a background executor, an upload switch and sinks. It also
 * adds two write operations, one for raw payload bytes and one for ANR timestamps.
 */
package app.diagnostics

import app.analytics.AnalyticsCore
import app.analytics.FeatureHandle
import app.consent.ConsentLevel
import app.datadog.DatadogContext
import app.datadog.NetworkInfo2
import app.hosts.UrlHostMatcher
import com.google.gson.m_2
import java.io.File
import java.util.concurrent.ExecutorService

interface DiagnosticsContext : AnalyticsCore {
    /**
     * Nullable, unlike sessionStartMillis, so callers must handle its absence.
     */
    val appStartTime: Long?
    val sessionStartMillis: Long
    val config: NetworkInfo2
    val storageDir: File
    val gson: m_2
    val executor: ExecutorService
    val isUploadEnabled: Boolean
    val eventSink: DatadogContext
    val breadcrumbs: List<FeatureHandle>
    val sessionStore: ConsentLevel
    val deviceInfo: UrlHostMatcher

    fun writePayload(data: ByteArray)
    fun recordAnr(anrTimestamp: Long)
}
