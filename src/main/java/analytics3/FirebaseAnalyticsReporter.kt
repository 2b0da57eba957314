package analytics3

import app.nonfatal.NonFatalReportSink
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

class FirebaseAnalyticsReporter(
    private val analytics: FirebaseAnalytics,
    private val nonFatalReporter: NonFatalReportSink,
) {
    suspend fun fetchAppInstanceId(): String? {
        val result = runCatching {
            analytics.appInstanceId.await()
        }
        // A failed lookup is reported as non-fatal and turned into null, so callers never see the
        // exception; a cancellation is passed on.
        result.exceptionOrNull()?.let {
            if (it is CancellationException) throw it
            nonFatalReporter.report(AppInstanceIdException(it))
        }
        return result.getOrNull()
    }

    /**
     * Same contract as fetchAppInstanceId, but reports a SessionIdException.
     */
    suspend fun fetchSessionId(): Long? {
        val result = runCatching {
            analytics.sessionId.await()
        }
        result.exceptionOrNull()?.let {
            if (it is CancellationException) throw it
            nonFatalReporter.report(SessionIdException(it))
        }
        return result.getOrNull()
    }
}
