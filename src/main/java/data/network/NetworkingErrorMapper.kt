package data.network

import de.ixviren.foundation.result.JoynError
import de.ixviren.networking.joynerror.NetworkingJoynError
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import network.errors.HttpException
import network.errors.NetworkException

/**
 * Maps networking [Throwable]s to [JoynError] types.
 *
 * This class [toJoynError] converts a [Throwable] into a specific [JoynError] type based on the
 * nature of the error. It handles common network errors such as connectivity issues and HTTP
 * exceptions, providing a consistent error representation across the [Throwable].
 *
 * Example usage:
 * ```
 * val errorMapper = NetworkingErrorMapper()
 * try {
 *     // Execute a network operation
 * } catch (e: Throwable) {
 *     val joynError = errorMapper.toJoynError(e)
 *     // Handle the mapped error
 * }
 * ```
 *
 * @see JoynError
 */
class NetworkingErrorMapper
{
    /**
     * Converts a [Throwable] to a specific [JoynError] type.
     *
     * This function takes a [Throwable] and returns a corresponding [JoynError] based on the type of
     * exception. It handles specific error types related to network issues and HTTP errors,
     * providing appropriate error representations.
     *
     * @param error The [Throwable] to be converted into a [JoynError].
     * @return A [JoynError] instance corresponding to the input [Throwable].
     */
    fun toJoynError(error: Throwable) : JoynError
    {
        // Every transport-level failure, including TLS errors, is reported as NoInternet. Any
        // throwable not listed here becomes UnknownNetworkException, including ones unrelated to
        // networking. An HTTP error without a message gets a fixed fallback text.
        return when (error)
        {
            is NetworkException,
            is SocketTimeoutException,
            is UnknownHostException,
            is ConnectException,
            is SSLHandshakeException,
            is SSLException,
            is SocketException,
                -> JoynError.NoInternet(error)

            is HttpException -> NetworkingJoynError.HTTP(
                error.code(),
                error.message ?: "Unknown HTTP Error",
                error
            )
            else -> NetworkingJoynError.UnknownNetworkException(error)
        }
    }
}
