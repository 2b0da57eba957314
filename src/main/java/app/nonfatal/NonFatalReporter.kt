/*
 * Contract for one reporting backend: a type used for registry lookup, an optional event logger,
 * and the report calls. The older path calls shouldIgnore before reportError, and its network
 * check looks only at the root cause.
 */
package app.nonfatal

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

interface NonFatalReporter {
    fun report(report: NonFatalReport)

    @Deprecated("Use report(NonFatalReport)")
    fun shouldIgnore(error: Throwable): Boolean {
        if (isNetworkFailure(error)) return true
        (error as? ReportTarget)?.let { return type !in it.reporters }
        return false
    }

    @Deprecated("Use report(NonFatalReport)")
    fun reportError(error: Throwable, message: String?)

    val type: ReporterType
    val eventLogger: EventLogger?

    private fun isNetworkFailure(e: Throwable): Boolean {
        val root = e.rootCause()
        return root is TimeoutException ||
                root is ConnectException ||
                root is SocketTimeoutException ||
                root is UnknownHostException ||
                root is NoInternetConnectionException
    }
}
