package authimpl

import auth.AuthRepository
import auth.TokenAuthenticator
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Answers a 401 by fetching a new access token ([AuthRepository.fetchAccessToken], which refreshes
 * once for all callers waiting at the same time) and sending the request again with it. When the
 * fetch fails, or the request already went out again once, OkHttp gets no new request and the 401
 * stands.
 */
class TokenAuthenticatorImpl(private val authRepository: AuthRepository) : TokenAuthenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        if (response.priorResponse != null) return null
        val token = runBlocking { authRepository.fetchAccessToken() }.getOrNull() ?: return null
        return response.request.newBuilder().header(AUTHORIZATION_HEADER, "Bearer $token").build()
    }

    private companion object {
        const val AUTHORIZATION_HEADER = "Authorization"
    }
}
