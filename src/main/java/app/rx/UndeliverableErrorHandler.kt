package app.rx

import app.nonfatal.ErrorReportRegistry
import app.nonfatal.NonFatalReport
import java.io.IOException
import io.reactivex.exceptions.UndeliverableException
import retrofit2.HttpException
import io.reactivex.functions.Consumer
import com.apollographql.apollo3.exception.ApolloException

/**
 * Only UndeliverableException errors are logged and reported as minor. All other throwables go to the current
 * thread's uncaught handler.
 */
object UndeliverableErrorHandler : Consumer<Throwable> {
    override fun accept(throwable: Throwable?) {
        // If the wrapper has no cause, the wrapper itself is reported, so every swallowed error
        // leaves a record.
        when (throwable) {
            is UndeliverableException -> when (val cause = throwable.cause) {
                is IOException, is HttpException, is ApolloException -> {
                    // irrelevant network problem or API that throws on cancellation
                    logAndReport(cause, "Swallowing exception, reason: irrelevant network problem or API that throws on cancellation")
                }

                is InterruptedException -> {
                    // some blocking code was interrupted by a dispose call
                    logAndReport(cause, "Swallowing exception, reason: some blocking code was interrupted by a dispose call")
                }

                else -> {
                    // some other error
                    logAndReport(cause ?: throwable, "Swallowing exception, reason: some exception occurred but observer has unsubscribed")
                }
            }

            else -> {
                // not an undeliverable error: hand it to the thread's uncaught exception handler
                rethrowUncaught(throwable)
            }
        }
    }

    private fun logAndReport(cause: Throwable, message: String) {
        br0.a_2.a.q(cause, message)
        // It is reported as minor and not fatal, so it stays visible without crashing.
        ErrorReportRegistry.report(UndeliverableException(cause))
    }

    private fun rethrowUncaught(throwable: Throwable?) {
        val uncaughtThread = Thread.currentThread()
        val handler = uncaughtThread.uncaughtExceptionHandler
        // With a null throwable or no handler on the thread, the error is dropped.
        if (throwable != null && handler != null) {
            handler.uncaughtException(uncaughtThread, throwable)
        }
    }


    /**
     * This subclass marks reports that come from this handler.
     */
    private class UndeliverableException(cause: Throwable) : NonFatalReport.MinorReport(cause)
}
