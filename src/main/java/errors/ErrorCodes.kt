/*
 * Maps a Throwable to an ErrorDetail by testing its type in a fixed order.
 */
package errors

import app.error2.ErrorDetail
import app.nonfatal.NoInternetConnectionException
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException

/** Turns a failure into the errorDetail value of an error event. */
object ErrorCodes {
    /**
     * SocketTimeoutException is an IOException, so it must be tested first. An unmatched error
     * retries with its cause: RuntimeException(SocketTimeoutException()) yields timeout.
     */
    fun from(error: Throwable): ErrorDetail = when (error) {
        is SocketTimeoutException, is TimeoutException -> ErrorDetail.timeout
        is NoInternetConnectionException -> ErrorDetail.noConnectivity
        is IOException -> ErrorDetail.badResponse
        else -> error.cause?.takeIf { it !== error }?.let(::from) ?: ErrorDetail.genericError
    }
}
