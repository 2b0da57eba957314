package app.auth2

import retrofit2.HttpException

/** Tells which refused token refresh ends the registered session. */
object AuthErrorClassifier {
    /** A client error (4xx) means the server no longer accepts the refresh token; server errors do not. */
    fun isForcedLogout(error: HttpException): Boolean = error.code() in 400..499
}
