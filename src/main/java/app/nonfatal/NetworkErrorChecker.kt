/*
 * Decides whether a throwable, or any cause below it, is one of the listed network or connection
 * exceptions, subclasses included.
 */
package app.nonfatal

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import network.NetworkUnavailableException

object NetworkErrorChecker {
    private val networkExceptionsToIgnore: List<Class<out Throwable>> = listOf(
        NetworkUnavailableException::class.java,
        SocketTimeoutException::class.java,
        UnknownHostException::class.java,
        ConnectException::class.java,
        SSLHandshakeException::class.java,
        SSLException::class.java,
        SocketException::class.java,
        NoInternetConnectionException::class.java,
    )

    fun isNetworkError(throwable: Throwable?): Boolean {
        return when {
            throwable == null -> false
            networkExceptionsToIgnore.any { it.isInstance(throwable) } -> true
            // Recurses down the cause chain, e.g. a RuntimeException caused by
            // UnknownHostException yields true, while a chain ending without a match yields false.
            throwable.cause != null -> isNetworkError(throwable.cause)
            else -> false
        }
    }
}
