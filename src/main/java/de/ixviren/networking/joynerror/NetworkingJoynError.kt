/*
 * Sorts networking failures into a closed set of JoynError cases, so callers can branch over them
 * with an exhaustive when.
 */
package de.ixviren.networking.joynerror

import de.ixviren.foundation.result.JoynError

sealed interface NetworkingJoynError : JoynError {

    /**
     * Every case must supply the non-null exception that caused it.
     */
    override val cause: Throwable

    data class HTTP(
        val code: Int,
        val message: String,
        override val cause: Throwable,
    ) : NetworkingJoynError

    data class NoData(
        override val cause: Throwable,
    ) : NetworkingJoynError

    data class UnknownNetworkException(
        override val cause: Throwable,
    ) : NetworkingJoynError

    data class ResponseError(
        val metadata: List<Metadata>,
        override val cause: Throwable,
    ) : NetworkingJoynError {

        data class Metadata(val message: String, val extensions: Map<String, Any>)
    }
}
