/*
 * Reads per-view session replay data from the session-replay entry of a DatadogContext's features
 * context. It returns false or 0 when that entry is absent, or when the view's map or the
 * requested value is missing or has another type.
 */
package app.rum

import com.datadog.android.api.context.DatadogContext

class SessionReplayContext {
    fun hasSessionReplay(datadogContext: DatadogContext, viewId: String): Boolean {
        val sessionReplayMap = datadogContext.featuresContext["session-replay"] as Map<String, Any>?
        val recordMap = sessionReplayMap?.get(viewId) as? Map<String, Any>
        return (recordMap?.get("has_replay") as? Boolean) ?: false
    }

    fun getRecordsCount(datadogContext: DatadogContext, viewId: String): Long {
        val sessionReplayMap = datadogContext.featuresContext["session-replay"] as Map<String, Any>?
        val recordMap = sessionReplayMap?.get(viewId) as? Map<String, Any>
        // The value counts only if it is a Long; anything else yields 0.
        return (recordMap?.get("records_count") as? Long) ?: 0
    }

    companion object
}
