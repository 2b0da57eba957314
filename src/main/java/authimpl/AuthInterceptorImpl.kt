package authimpl

import auth.AuthInterceptor
import auth.AuthRepository
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the user's access token with the requests that ask for it: a service call marked with the
 * header `authentication_required: true` goes out without that marker and with the token of
 * [AuthRepository.userToken] as bearer authorization. Other requests pass unchanged.
 */
class AuthInterceptorImpl(private val authRepository: AuthRepository) : AuthInterceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header(AUTHENTICATION_REQUIRED_HEADER) != true.toString()) return chain.proceed(request)
        val authorized = request.newBuilder().removeHeader(AUTHENTICATION_REQUIRED_HEADER)
        // Without a token the request goes out unauthorized; its 401 lets the authenticator fetch one.
        authRepository.userToken()?.let { authorized.header(AUTHORIZATION_HEADER, "Bearer $it") }
        return chain.proceed(authorized.build())
    }

    private companion object {
        const val AUTHENTICATION_REQUIRED_HEADER = "authentication_required"
        const val AUTHORIZATION_HEADER = "Authorization"
    }
}
