// Stand-in for the minified transport errors network.errors.*: what a GraphQL call fails with when the
// server answers with an HTTP error (HttpException, code() = the status) or cannot be reached
// (NetworkException). The call of stubs/apollo/Client.kt turns Apollo Kotlin 3's errors into these.
package network.errors

class HttpException(private val statusCode: Int, message: String?, cause: Throwable? = null) : Exception(message, cause) {
    fun code(): Int = statusCode
}

class NetworkException(message: String?, cause: Throwable? = null) : java.io.IOException(message, cause)
