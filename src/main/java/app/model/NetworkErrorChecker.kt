/*
 * Decides whether a throwable, or anything in its cause chain, is one of the listed socket, DNS,
 * connection or TLS exceptions.
 */
package app.model

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException

object NetworkErrorChecker {
    fun isNetworkError(throwable: Throwable?): Boolean {
        // Subclasses match too. Null returns false. A throwable that is not a network error and
        // has no cause ends the recursion with false.
        return when (throwable) {
            is SocketTimeoutException,
            is UnknownHostException,
            is ConnectException,
            is SSLHandshakeException,
            is SSLException,
            is SocketException,
            -> true

            else -> {
                // Check the cause chain
                throwable?.cause?.let { isNetworkError(it) } ?: false
            }
        }
    }
}
