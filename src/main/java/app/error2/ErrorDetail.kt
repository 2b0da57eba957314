package app.error2

import de.ixviren.foundation.result.JoynError
import de.ixviren.networking.joynerror.NetworkingJoynError

/**
 * Detailed messages to be used as the errorDetail property of an error2 event.
 */
@JvmInline
value class ErrorDetail(val value: String) {
    /**
     * Each string is reported as errorDetail. fromJoynError maps known JoynError subtypes onto
     * these values and builds one-off details for anything else.
     */
    companion object {
        val timeout = ErrorDetail("Timeout")
        val noConnectivity = ErrorDetail("No Connectivity")
        val lowMemory = ErrorDetail("Low Memory")
        private val layoutError = ErrorDetail("Layout Error")
        val noContent = ErrorDetail("No Content")
        val noData = ErrorDetail("No Data")
        val mappingError = ErrorDetail("Mapping Error")
        /**
         * fromJoynError reports HTTP, ResponseError and UnknownNetworkException all as
         * badResponse, so the detail alone cannot tell them apart.
         */
        val badResponse = ErrorDetail("Bad Response")
        val executionError = ErrorDetail("Execution Error")
        val genericError = ErrorDetail("Generic Error")
        val clientConstraintViolation = ErrorDetail("Client Constraint Violation")
        val serverConstraintViolation = ErrorDetail("Server Constraint Violation")
        private val developerError = ErrorDetail("Developer error")

        /**
         * Generates an ErrorDetail from a JoynError. Be sure that the method recognizes all Errors with an "accurate" value.
         * otherwise it will default to an "Unknown JoynError" detail
         * @param joynError the respective JoynError
         */
        fun fromJoynError(joynError: JoynError): ErrorDetail = when (joynError) {
            is JoynError.NoInternet -> noConnectivity
            is JoynError.MappingError -> mappingError
            is JoynError.EmptyContent -> noContent
            is JoynError.RunCatchingError -> ErrorDetail("Run catching error")
            is NetworkingJoynError.NoData -> noData
            is NetworkingJoynError.HTTP, is NetworkingJoynError.ResponseError, is NetworkingJoynError.UnknownNetworkException -> badResponse
            else -> ErrorDetail("Unknown JoynError: $joynError")
        }
    }
}
