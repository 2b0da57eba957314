/*
 * Decides whether a failed request may be retried. HTTP errors with 5xx codes and network errors
 * caused by a socket timeout are refused. Every other throwable is allowed, including 4xx
 * responses.
 */
package data.graphql

import java.net.SocketTimeoutException
import retrofit2.HttpException
import exceptions.ApiHttpException
import exceptions.NetworkException

/*
* Server errors (5xx) and network timeouts are not retried, every other error is
*/
val retryCondition: (Throwable) -> Boolean = { throwable -> isRetryableError(throwable) }

private fun isRetryableError(throwable: Throwable): Boolean =
    when (throwable) {
        is HttpException -> !isServerErrorCode(throwable.code())
        is ApiHttpException -> !isServerErrorCode(throwable.code())
        is NetworkException -> throwable.cause !is SocketTimeoutException
        else -> true
    }

private val serverErrorRange = 500..599

private fun isServerErrorCode(code: Int) = code in serverErrorRange
